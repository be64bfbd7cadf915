/*
 * Dismisses the given bottom sheet on click; the item sheet is built non-cancelable, so this close
 * icon is one of its few ways to close.
 */
package app.preview;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {
    public final BottomSheetDialog bottomSheetDialog;

    public DismissClickListener(BottomSheetDialog dialog) {
        this.bottomSheetDialog = dialog;
    }

    @Override
    public void onClick(View view) {
        BottomSheetDialog dialog = this.bottomSheetDialog;
        dialog.dismiss();
    }
}
