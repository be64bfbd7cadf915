/*
 * Type 0 starts the controller's scroll animator; every other type runs a tap-to-erase step on the
 * eraser activity. If fillPending is set, that step first reverts a pending mode-6 history entry.
 * It then clears the mask region around the touch point to transparent and records each cleared
 * pixel in currentPoints. When hasChanges is set it commits those points as a new history entry,
 * and in all cases it posts a DelayedRunnable of type 2 after 100 ms.
 */
package app.editor.callbacks;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Handler;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EraserActivity;

import app.editor.tasks.DelayedRunnable;

import java.util.LinkedList;
import java.util.Vector;

/**
 * Type 0 starts the controller's animator; any other type erases the
 * colour region around the eraser's touch point.
 */
public final class FloodFillTask implements Runnable {

    public final int type;
    public final Object target;

    public FloodFillTask(Object target, int type) {
        this.type   = type;
        this.target = target;
    }

    @Override
    public void run()
    {

        switch (type) {

            case 0: {
                ClickActions controller =
                        (ClickActions) target;

                controller.scrollAnimator.start();
                break;
            }

            default: {
                EraserActivity activity =
                        (EraserActivity) target;

                // Revert the last mode-6 entry by restoring its pixels from the scaled bitmap
                if (activity.fillPending) {

                    // paths, modes, pointLists and strokeWidths are read and trimmed at this one
                    // index, so they must hold the same number of entries, and at least one while
                    // fillPending is set.
                    int lastIndex =
                            activity
                                    .paths
                                    .size()
                                    - 1;

                    if (((Number)
                            activity.modes.get(lastIndex))
                            .intValue() == 6) {

                        Vector<Point>
                                oldStrokes =
                                activity.pointLists
                                        .get(lastIndex);

                        int strokeCount =
                                oldStrokes.size();

                        for (int i = 0;
                             i < strokeCount;
                             i++) {

                            Point point =
                                    oldStrokes.get(i);

                            Bitmap mask =
                                    activity.maskBitmap;

                            int x = point.x;

                            int y = point.y;

                            Bitmap orig =
                                    activity.scaledBitmap;

                            // Each recorded point is copied back from scaledBitmap into the mask,
                            // so both bitmaps must cover these coordinates.
                            mask.setPixel(
                                    x,
                                    y,
                                    orig.getPixel(
                                            point.x,
                                            point.y));
                        }

                        // All four lists drop the same index, so they stay aligned for later undo
                        // and redo.
                        activity.pointLists
                                .remove(lastIndex);

                        activity.paths
                                .remove(lastIndex);

                        activity.modes
                                .remove(lastIndex);

                        activity.strokeWidths
                                .remove(lastIndex);
                    }
                }

                Bitmap  fillBitmap = activity.maskBitmap;
                Point   origin     = new Point(activity.touchX, activity.touchY);
                Bitmap  maskBitmap = activity.maskBitmap;

                // The seed colour is read from the mask itself, so the fill spreads over pixels
                // similar to whatever lies under the touch point.
                int sourceColor = maskBitmap.getPixel(activity.touchX, activity.touchY);

                // Only an exact 0 pixel skips the fill; hasChanges is then cleared, so no empty
                // history entry is committed below.
                if (sourceColor == 0) {
                    // Already transparent — nothing to fill
                    activity.hasChanges = false;
                } else {
                    // Queue-based scanline flood fill
                    LinkedList<Point> queue = new LinkedList<>();
                    queue.add(origin);

                    while (true) {
                        if (queue.size() <= 0) break;

                        // Every dequeued point is tested again, because a scan may have cleared it
                        // after it was queued.
                        Point current = queue.poll();

                        if (!activity.isColorSimilar(
                                fillBitmap.getPixel(current.x, current.y), sourceColor)) {
                            continue;
                        }

                        // Scan left
                        Point right = new Point(current.x + 1, current.y);
                        // The bound is checked before getPixel, so x never goes below 0. For
                        // example, from x=5 in a row similar on 2..8, this scan clears 5, 4, 3 and
                        // 2, and the right scan, seeded at 6, clears 6, 7 and 8.
                        while (current.x >= 0 &&
                                activity.isColorSimilar(
                                        fillBitmap.getPixel(current.x, current.y), sourceColor)) {

                            fillBitmap.setPixel(current.x, current.y, Color.TRANSPARENT);

                            Vector<Point> fillPoint = activity.currentPoints;
                            fillPoint.add(new Point(current.x, current.y));

                            // Neighbours are queued without being marked, so a point may be queued
                            // several times. The row bounds are checked first, so y always stays
                            // within 0..height-1.
                            if (current.y > 0 &&
                                    activity.isColorSimilar(
                                            fillBitmap.getPixel(current.x, current.y - 1), sourceColor)) {
                                queue.add(new Point(current.x, current.y - 1));
                            }
                            if (current.y < fillBitmap.getHeight() - 1 &&
                                    activity.isColorSimilar(
                                            fillBitmap.getPixel(current.x, current.y + 1), sourceColor)) {
                                queue.add(new Point(current.x, current.y + 1));
                            }
                            current.x--;
                        }

                        // Scan right
                        while (right.x < fillBitmap.getWidth() &&
                                activity.isColorSimilar(
                                        fillBitmap.getPixel(right.x, right.y), sourceColor)) {

                            fillBitmap.setPixel(right.x, right.y, Color.TRANSPARENT);

                            Vector<Point> fillPoint = activity.currentPoints;
                            fillPoint.add(new Point(right.x, right.y));

                            if (right.y > 0 &&
                                    activity.isColorSimilar(
                                            fillBitmap.getPixel(right.x, right.y - 1), sourceColor)) {
                                queue.add(new Point(right.x, right.y - 1));
                            }
                            if (right.y < fillBitmap.getHeight() - 1 &&
                                    activity.isColorSimilar(
                                            fillBitmap.getPixel(right.x, right.y + 1), sourceColor)) {
                                queue.add(new Point(right.x, right.y + 1));
                            }
                            right.x++;
                        }
                    }
                }

                // A committed edit clears the redo history, enables undo and disables redo, since
                // nothing is left to redo.
                if (activity.hasChanges) {
                    activity.commitCurrentPath();
                    activity.clearRedoHistory();
                    View undoButton = activity.undoBtn;
                    undoButton.setEnabled(true);
                    View redoButton = activity.redoBtn;
                    redoButton.setEnabled(false);
                }

                // The follow-up is posted even when nothing was filled. new Handler() binds to the
                // calling thread's Looper, so that thread must have one.
                new Handler().postDelayed(
                        new DelayedRunnable(activity, 2),
                        100L);
                break;
            }

        }
    }

}
