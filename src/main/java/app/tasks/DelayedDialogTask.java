/*
 * Runs on the editor once its dialog is up. The dialog is dismissed, the main frame is drawn into
 * a new bitmap, and the bitmap is written as a PNG. A FileProvider Uri to the file then goes to
 * ShareActivity. The dialog arrives through a Kotlin Ref, so the task sees the one the editor
 * created.
 */
package app.tasks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.rs.newphotosuiteditor.activity.EditorActivity;
import com.rs.newphotosuiteditor.activity.ShareActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.jvm.internal.Ref;
import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * Runs once the editor's loading dialog has shown (action 1, the editor's save, is its one use):
 * closes the dialog, saves the photo and suit layers as the screen shows them into a PNG in
 * Pictures/<app_name>, and opens the share screen with that picture.
 */
public final class DelayedDialogTask implements Runnable {
    public final EditorActivity activity;
    /**
     * Ref.ObjectRef is Kotlin's holder for a captured variable. Its element is read when run
     * executes.
     */
    public final Ref.ObjectRef<Dialog> dialog;
    public final int action;

    public DelayedDialogTask(EditorActivity editorActivity, Ref.ObjectRef<Dialog> objectRef, int i) {
        this.activity = editorActivity;
        this.dialog = objectRef;
        this.action = i;
    }

    @Override
    public final void run() {
        dialog.element.dismiss();
        View frame = activity.binding.mainFrame;
        // The frame must already be laid out, because createBitmap throws IllegalArgumentException
        // for a width or height of 0.
        Bitmap bitmap = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the frame onto the canvas captures its views as they appear on screen, at the
        // frame's own size.
        frame.draw(new Canvas(bitmap));
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), activity.getString(R.string.app_name));
        dir.mkdirs();
        // The file name is the current time in milliseconds followed by .png.
        File file = new File(dir, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(activity, "Could not save the picture", Toast.LENGTH_SHORT).show();
            // On a write error the user sees a toast and the share screen does not open.
            return;
        }
        // A content Uri of the app's FileProvider, so the apps it is shared with can read it.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        // getUriForFile above needs a FileProvider declared under the package name plus .provider;
        // without one it throws IllegalArgumentException.
        Intent intent = new Intent(activity, ShareActivity.class);
        intent.putExtra("imageUri", uri.toString());
        activity.startActivity(intent);
    }
}
