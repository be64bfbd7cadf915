/*
 * A stateless dialog button listener whose onClick does nothing; one shared static instance serves
 * every caller.
 */
package app.activity.listeners;

import android.content.DialogInterface;

import com.rs.newphotosuiteditor.activity.EraserActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public static final EmptyDialogClickListener instance = new EmptyDialogClickListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
