/*
 * Dialog button handler that returns the eraser to its starting state. It clears the history and
 * repaints the mask canvas from the scaled image. It replaces the drawing bitmap with a fresh
 * editable copy of that image, disables undo and redo, clears hasChanges and selects the eraser
 * tab.
 */
package app.activity.listeners;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class EraserResetClickListener implements DialogInterface.OnClickListener {
    public final EraserActivity activity;

    public EraserResetClickListener(EraserActivity eraserActivity) {
        this.activity = eraserActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        EraserActivity eraserActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eraserActivity, "this$0");
        eraserActivity.clearHistory();
        Canvas canvas = eraserActivity.maskCanvas;
        kotlin.jvm.internal.Intrinsics.checkNotNull(canvas);
        Bitmap bitmap = eraserActivity.scaledBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap);
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, null);
        Bitmap bitmap2 = eraserActivity.drawingBitmap;
        // The old drawing bitmap is recycled to free its pixel memory before the field is
        // replaced; a null field means there is nothing to release.
        if (bitmap2 != null) {
            bitmap2.recycle();
            eraserActivity.drawingBitmap = null;
        }
        Bitmap bitmap3 = eraserActivity.scaledBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap3);
        Bitmap bitmap4 = eraserActivity.scaledBitmap;
        kotlin.jvm.internal.Intrinsics.checkNotNull(bitmap4);
        // The true argument makes the copy mutable, so later drawing can change it without
        // touching scaledBitmap.
        eraserActivity.drawingBitmap = bitmap3.copy(bitmap4.getConfig(), true);
        View view = eraserActivity.drawingImageView;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view);
        view.invalidate();
        View view2 = eraserActivity.undoBtn;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view2);
        view2.setEnabled(false);
        View view3 = eraserActivity.redoBtn;
        kotlin.jvm.internal.Intrinsics.checkNotNull(view3);
        view3.setEnabled(false);
        eraserActivity.hasChanges = false;
        com.google.android.material.bottomnavigation.BottomNavigationView navigationView = eraserActivity.bottomNavigation;
        kotlin.jvm.internal.Intrinsics.checkNotNull(navigationView);
        // setSelectedItemId runs the navigation view's item-selected listener as a tap would, so
        // the eraser tab's own handler also executes.
        navigationView.setSelectedItemId(R.id.menu_eraser);
    }
}
