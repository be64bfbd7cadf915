/*
 * Type 0 passes the clicked view to ClickActions.handleClick with the target as controller. Every
 * other type dismisses the CollectionActivity's bottom sheet dialog. The target must be of the
 * class its type expects, or the cast throws ClassCastException.
 */
package app.editor.callbacks;

import android.view.View;

import com.rs.newphotosuiteditor.activity.CollectionActivity;

import androidx.appcompat.app.AppCompatDialog;

public final class DialogClickListener
        implements View.OnClickListener {

    public final int type;
    public final Object target;

    public DialogClickListener(
            Object target,
            int type) {

        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View view) {

        switch (type) {

            case 0: {

                ClickActions actions =
                        (ClickActions) target;

                ClickActions.handleClick(actions, view);

                break;
            }

            default: {

                CollectionActivity activity =
                        (CollectionActivity) target;

                AppCompatDialog bottomSheetDialog =
                        activity.bottomSheetDialog;

                bottomSheetDialog.dismiss();

                break;
            }
        }
    }

}
