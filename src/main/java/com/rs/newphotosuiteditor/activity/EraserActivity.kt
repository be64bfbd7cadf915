/*
 * Lets the user cut out part of a picture. It loads a bitmap, fits it to the view area and shows
 * an editable copy in maskBitmap, which brush strokes, colour erases, fills and path clips change.
 * Each edit is one entry across four parallel lists, with matching redo lists. redrawPaths
 * rebuilds maskBitmap by copying drawingBitmap and replaying every entry, so undo and redo only
 * move entries between lists and replay. Once history reaches historyLimit, commitCurrentPath
 * bakes the oldest entry into drawingBitmap. createMask carries the mask's alpha back onto the
 * full-size originalBitmap as backupBitmap, which SaveImageTask writes to temp.png in filesDir,
 * the same file onCreate loads.
 */
package com.rs.newphotosuiteditor.activity

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.net.Uri
import android.os.AsyncTask
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView

import app.activity.listeners.EmptyDialogClickListener
import app.activity.listeners.EraserApplyClickListener
import app.activity.listeners.EraserBackClickListener
import app.activity.listeners.EraserModeClickListener
import app.activity.listeners.EraserPanModeClickListener
import app.activity.listeners.EraserRedoClickListener
import app.activity.listeners.EraserResetClickListener
import app.activity.listeners.EraserShareClickListener
import app.activity.listeners.EraserUndoClickListener
import app.activity.listeners.ImageTouchListener
import app.activity.listeners.TransparentStatusBarActivity
import app.ads2.AdManager
import app.editor.callbacks.ActionClickListener
import app.editor.callbacks.FloodFillTask
import app.editor.callbacks.RedoClickListener
import app.editor.callbacks.ResetClickListener
import app.editor.callbacks.ToolClickListener
import navigation.NavigationItemListener
import navigation.BackPressedCallback
import saving.SaveCallback
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.rs.newphotosuiteditor.utils.BrushView
import com.rs.newphotosuiteditor.utils.TouchImageView

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.util.ArrayList
import java.util.Vector
import java.util.concurrent.Executors

import women.men.army.photo.suite.dresses.editor.suit.police.R

class EraserActivity : TransparentStatusBarActivity() {
    /**
     * Read by the threshold seek bar, which reruns the last mode 3 or 4 action only while this is
     * true; undo and redo reset it to false.
     */
    @JvmField
    var hasChanges: Boolean = false
    /**
     * Used as a pixel position in scaledBitmap when mode 3 rereads the source colour on a
     * threshold change, so it must lie inside that bitmap.
     */
    @JvmField
    var touchX: Int = 0
    @JvmField
    var touchY: Int = 0
    /**
     * Set just before showProgress when mode 4 reruns its fill after the threshold changes.
     */
    @JvmField
    var fillPending: Boolean = false
    var isLocked = false
    var zoomBtn: ImageButton? = null
    lateinit var bottomNavigation: BottomNavigationView
    lateinit var brushView: BrushView
    @JvmField
    var drawingImageView: TouchImageView? = null
    var backBtn: ImageView? = null
    lateinit var fitBtn: ImageButton
    lateinit var resetBtn: ImageButton
    lateinit var undoBtn: ImageView
    lateinit var redoBtn: ImageView
    lateinit var shareBtn: ImageView
    lateinit var restoreBtn: ImageButton
    lateinit var lassoBtn: ImageButton
    lateinit var eraseBtn: ImageView
    lateinit var targetAreaBtn: ImageView
    /**
     * Current tool. 1 erases with the brush, 2 restores from scaledBitmap and shows the green
     * overlay, 3 erases by colour at the touch point, 4 runs FloodFillTask through showProgress,
     * and 7 keeps only what lies inside a path. commitCurrentPath maps these to the modes stored
     * in history.
     */
    @JvmField
    var mode = 1
    @JvmField
    var panMode = false
    /**
     * While this is non-zero, fitImage, undo and redo return at once.
     */
    @JvmField
    var busy = 0
    /**
     * Stroke diameter, set from widthSeekBar as progress + 20, so it runs from 20 to 170; the
     * brush indicator is given half of it.
     */
    @JvmField
    var brushWidth = 70f
    var topBar: LinearLayout? = null
    @JvmField
    var widthContainer: LinearLayout? = null
    @JvmField
    var thresholdContainer: LinearLayout? = null
    val screenSize = Point()
    var density = 0
    var viewHeight = 0
    var viewWidth = 0
    var bottomBar: LinearLayout? = null
    var bottomBar1: LinearLayout? = null
    var imageViewContainer: RelativeLayout? = null
    var adContainer: LinearLayout? = null
    /**
     * paths, modes, strokeWidths and pointLists are read by the same index, so one edit is one
     * entry in each. Every add, removal and move to or from the redo lists touches all four
     * together.
     */
    @JvmField
    val strokeWidths = Vector<Int>()
    @JvmField
    var strokeWidth: Int = 0
    @JvmField
    val paths = ArrayList<Path?>()
    @JvmField
    var currentPath: Path? = null
    /**
     * Pixels cleared by the edit in progress. eraseColor appends to it, and commitCurrentPath
     * stores it and starts a new vector.
     */
    @JvmField
    var currentPoints: Vector<Point>? = null
    @JvmField
    val pointLists = ArrayList<Vector<Point>?>()
    /**
     * Redo counterparts: undo appends to their ends and redo takes from their ends.
     */
    val redoPaths = ArrayList<Path?>()
    val redoPointLists = ArrayList<Vector<Point>?>()
    /**
     * Draws into maskBitmap; setBitmap recreates it whenever the bitmaps are rebuilt.
     */
    @JvmField
    var maskCanvas: Canvas? = null
    /**
     * Full-size source. scaledBitmap is this same object when setBitmap does not shrink it, and
     * isScaled is then false.
     */
    var originalBitmap: Bitmap? = null
    @JvmField
    var scaledBitmap: Bitmap? = null
    /**
     * The bitmap the view shows, and the one every edit changes.
     */
    @JvmField
    var maskBitmap: Bitmap? = null
    /**
     * Baseline that every replay starts from: a mutable copy of scaledBitmap that absorbs the
     * entries dropped from history.
     */
    @JvmField
    var drawingBitmap: Bitmap? = null
    /**
     * Full-resolution result built by createMask and written by SaveImageTask.
     */
    var backupBitmap: Bitmap? = null
    var scaledSize = 0f
    var offsetX = 0f
    var offsetY = 0f
    var flagUnused = false
    var isScaled = false
    var padding = 20
    /**
     * Distance passed to the brush indicator, 0 to 350 through offsetSeekBar, starting at 250.
     */
    @JvmField
    var offset = 250
    var imageUri: Uri? = null
    lateinit var progressBar: ProgressBar
    lateinit var offsetSeekBar: SeekBar
    lateinit var widthSeekBar: SeekBar
    lateinit var thresholdSeekBar: SeekBar
    var pixelCount: Int = 0
    @JvmField
    val modes = Vector<Int>()
    val redoStrokeWidths = Vector<Int>()
    val redoModes = Vector<Int>()
    /**
     * Largest per-channel difference isColorSimilar accepts. It starts at 50 and is replaced by
     * the threshold bar's 0 to 50 value when the bar is released in mode 3 or 4.
     */
    var colorTolerance = 50
    /**
     * Most history entries kept before commitCurrentPath bakes the oldest one into drawingBitmap.
     */
    var historyLimit = 10

    /**
     * Rebuilds maskBitmap: clears it, copies drawingBitmap in, then replays each entry in order,
     * so later entries act on the result of earlier ones. With export true it stops there.
     * Otherwise it adds the mode 2 overlay and repaints the view.
     */
    fun redrawPaths(export: Boolean) {
        maskCanvas!!.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        maskCanvas!!.drawBitmap(drawingBitmap!!, 0f, 0f, null)
        for (i in paths.indices) {
            val width = strokeWidths[i]
            val currentMode = modes[i]
            val paint = Paint()
            when (currentMode) {
                // Erase: a transparent stroke drawn with SRC replaces the pixels under it with
                // full transparency instead of blending over them.
                1 -> {
                    paint.color = Color.TRANSPARENT
                    paint.style = Paint.Style.STROKE
                    paint.isAntiAlias = true
                    paint.strokeJoin = Paint.Join.ROUND
                    paint.strokeCap = Paint.Cap.ROUND
                    paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC))
                    paint.strokeWidth = width.toFloat()
                    maskCanvas!!.drawPath(paths[i]!!, paint)
                }

                // Restore: a stroke painted with a shader over scaledBitmap copies back the source
                // pixels under it. Both bitmaps have the same size, so each pixel comes from the
                // same position.
                2 -> {
                    paint.strokeWidth = width.toFloat()
                    paint.style = Paint.Style.STROKE
                    paint.isAntiAlias = true
                    paint.strokeJoin = Paint.Join.ROUND
                    paint.strokeCap = Paint.Cap.ROUND
                    val shader = BitmapShader(scaledBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    paint.color = Color.WHITE
                    paint.shader = shader
                    maskCanvas!!.drawPath(paths[i]!!, paint)
                }

                // Colour erase or fill: clears exactly the pixels recorded at the time, so the
                // replay gives the same result whatever the current tolerance is.
                6 -> {
                    val points = pointLists[i]!!
                    for (j in points.indices) {
                        val point = points[j]
                        maskBitmap!!.setPixel(point.x, point.y, Color.TRANSPARENT)
                    }
                }

                // Path clip: the path is drawn filled with a default opaque paint on the cleared
                // mask, then the saved copy is drawn with SRC_IN. This keeps mask pixels only
                // inside the path and leaves everything outside transparent.
                7-> {
                    val newBitmap = maskBitmap!!.copy(maskBitmap!!.config, true)
                    val newCanvas = Canvas(newBitmap)
                    newCanvas.drawBitmap(maskBitmap!!, 0f, 0f, null)
                    val clearCanvas = Canvas(maskBitmap!!)
                    clearCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                    val paint1 = Paint()
                    clearCanvas.drawPath(paths[i]!!, paint1)
                    paint1.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                    clearCanvas.drawBitmap(newBitmap, 0f, 0f, paint1)
                }
            }
        }
        if (!export) {
            // While restoring, erased areas show the source under a translucent green tint. A copy
            // of the mask is taken, scaledBitmap and the tint are painted, and the copy goes back
            // on top, so the tint shows only where the mask is transparent. Only maskBitmap is
            // touched, and the next replay starts over from drawingBitmap.
            if (mode == 2) {
                val baseBitmap =
                    maskBitmap!!.copy(maskBitmap!!.config, false)
                maskCanvas!!.drawBitmap(scaledBitmap!!, 0f, 0f, null)
                maskCanvas!!.drawColor(Color.argb(150, 0, 255, 20))
                maskCanvas!!.drawBitmap(baseBitmap, 0f, 0f, null)
            }
            drawingImageView!!.invalidate()
        }
    }

    fun getTransform(): PointF {
        return drawingImageView!!.transForm
    }

    val zoom: Float
        get() = drawingImageView!!.currentZoom

    /**
     * Appends the edit in progress to history and starts a fresh path and point list. If history
     * already holds historyLimit entries, the oldest is first drawn into drawingBitmap as
     * redrawPaths would draw it, then removed, so it can no longer be undone. With a limit of 10,
     * the eleventh commit bakes entry 0 and the lists stay at 10.
     */
    fun commitCurrentPath() {
        println("dhaka addDrawingPathToArrayList")
        if (paths.size >= historyLimit) {
            val canvas = Canvas(drawingBitmap!!)
            // Only index 0, the oldest entry, is baked.
            for (i in 0..0) {
                val width = strokeWidths[i]
                val currentMode = modes[i]
                val paint = Paint()
                when (currentMode) {
                    1 -> {
                        paint.color = Color.TRANSPARENT
                        paint.style = Paint.Style.STROKE
                        paint.isAntiAlias = true
                        paint.strokeJoin = Paint.Join.ROUND
                        paint.strokeCap = Paint.Cap.ROUND
                        paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC))
                        paint.strokeWidth = width.toFloat()
                        canvas.drawPath(paths[i]!!, paint)
                    }

                    2 -> {
                        paint.strokeWidth = width.toFloat()
                        paint.style = Paint.Style.STROKE
                        paint.isAntiAlias = true
                        paint.strokeJoin = Paint.Join.ROUND
                        paint.strokeCap = Paint.Cap.ROUND
                        val shader = BitmapShader(scaledBitmap!!, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                        paint.color = Color.WHITE
                        paint.shader = shader
                        canvas.drawPath(paths[i]!!, paint)
                    }

                    6 -> {
                        val points = pointLists[i]!!
                        for (j in points.indices) {
                            val point = points[j]
                            drawingBitmap!!.setPixel(point.x, point.y, Color.TRANSPARENT)
                        }
                    }

                    7 -> {
                        val newBitmap = drawingBitmap!!.copy(drawingBitmap!!.getConfig(), true)
                        val newCanvas = Canvas(newBitmap)
                        newCanvas.drawBitmap(drawingBitmap!!, 0f, 0f, null)
                        val clearCanvas = Canvas(drawingBitmap!!)
                        clearCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                        val paint1 = Paint()
                        paint1.isAntiAlias = true
                        clearCanvas.drawPath(paths[i]!!, paint1)
                        paint1.setXfermode(PorterDuffXfermode(PorterDuff.Mode.SRC_IN))
                        clearCanvas.drawBitmap(newBitmap, 0f, 0f, paint1)
                    }
                }
            }
            pointLists.removeAt(0)
            paths.removeAt(0)
            modes.removeAt(0)
            strokeWidths.removeAt(0)
        }

        // Before the first entry is added, undo is enabled and redo is disabled.
        if (paths.size == 0) {
            undoBtn.isEnabled = true
            redoBtn.isEnabled = false
        }
        // Tool modes 3 and 4 are both stored as 6, since both are replayed from their recorded
        // pixel list; modes 1, 2 and 7 are stored as they are.
        if (mode == 1) {
            modes.add(1)
        } else if (mode == 2) {
            modes.add(2)
        } else if (mode == 4 || mode == 3) {
            modes.add(6)
        } else if (mode == 7) {
            modes.add(7)
        }
        strokeWidths.add(strokeWidth)
        paths.add(currentPath)
        // New objects replace the stored ones, so later drawing cannot alter a committed entry.
        currentPath = Path()
        pointLists.add(currentPoints)
        currentPoints = Vector<Point>()
    }

    /**
     * Starts the mode 4 fill. It hides the threshold controls, shows the spinner, stops the window
     * from taking touches and disables the threshold bar. It then posts FloodFillTask through a
     * Handler on the calling thread's looper, to run 100 ms later.
     */
    fun showProgress() {
        thresholdContainer!!.visibility = View.GONE
        progressBar.visibility = View.VISIBLE
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        thresholdSeekBar.isEnabled = false
        Handler().postDelayed(FloodFillTask(this, 1), 100)
    }

    /**
     * Compares red, green and blue separately against colorTolerance and ignores alpha. Only the
     * value 0 counts as transparent, so pixels already cleared never match and are not recorded
     * twice. With tolerance 50, (100,100,100) and (140,60,100) differ by 40, 40 and 0 and match;
     * (160,100,100) differs by 60 in red and does not.
     */
    fun isColorSimilar(color1: Int, color2: Int): Boolean {
        // Handle transparent colors
        if (color1 == Color.TRANSPARENT || color2 == Color.TRANSPARENT) {
            return false
        }

        // First try exact match
        if (color1 == color2) {
            return true
        }

        // Then try tolerance-based matching
        val redDiff = Math.abs(Color.red(color1) - Color.red(color2))
        val greenDiff = Math.abs(Color.green(color1) - Color.green(color2))
        val blueDiff = Math.abs(Color.blue(color1) - Color.blue(color2))

        return redDiff <= colorTolerance && greenDiff <= colorTolerance && blueDiff <= colorTolerance
    }

    /**
     * Writes backupBitmap, which createMask must set first, while the window takes no touches.
     * Afterwards it shows an interstitial whose SaveCallback continues, whatever the write
     * returned.
     */
    inner class SaveImageTask : AsyncTask<String?, String?, Boolean>()
    {

        override fun doInBackground(vararg params: String?): Boolean {
            val bitmap = backupBitmap
            // Writes the result as a PNG over temp.png, where SaveCallback hands it back; false if
            // the write fails.
            try
            {
                // use closes the stream even when compress throws. A null backupBitmap throws here
                // too and yields false.
                FileOutputStream(File(filesDir, "temp.png")).use { bitmap!!.compress(Bitmap.CompressFormat.PNG, 100, it) }
                return true
            }
            catch (e: Exception)
            {
                e.printStackTrace()
                return false
            }
        }
        override fun onPreExecute() {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        }

        override fun onPostExecute(result: Boolean)
        {
            val adManager = AdManager.getInstance(this@EraserActivity)
            adManager.showInterstitial(true, SaveCallback(this@EraserActivity))
        }
    }

    /**
     * Switches to brush erase. When leaving restore with history present, mode is set to 1 before
     * the replay so redrawPaths skips the green overlay. Pan is turned off in both the view and
     * panMode.
     */
    fun setEraseMode() {
        widthContainer!!.visibility = View.VISIBLE
        thresholdContainer!!.visibility = View.GONE
        if (mode == 2) {
            mode = 1
            if (paths.size > 0) {
                redrawPaths(false)
            }
        }
        drawingImageView!!.pan = false
        panMode = false
        mode = 1
        brushView.setMode(1)
        brushView.invalidate()
    }

    /**
     * Resets the view to scale 1 and fits the image, unless busy is set.
     */
    fun fitImage() {
        if (busy != 0) {
            println("bangladesh: fitBtnClicked return")
            return
        }
        drawingImageView!!.normalizedScale = 1f
        drawingImageView!!.resetToFit()
    }

    /**
     * Builds backupBitmap at the size of originalBitmap, keeping its pixels only where maskBitmap
     * is still opaque.
     */
    fun createMask()
    {
        // Without scaling, maskBitmap already has the full size, so a copy is the result.
        if (!isScaled)
        {
            backupBitmap = null
            backupBitmap = maskBitmap!!.copy(maskBitmap!!.getConfig(), true)
        }
        else
        {
            // temp holds the inverse of the mask's alpha at full size: first opaque white, then
            // the mask scaled up and drawn with DST_OUT. This leaves temp opaque where the mask
            // was cleared. A 540 by 720 mask over a 1080 by 1440 original maps each mask pixel to
            // 2 by 2 pixels.
            val temp = Bitmap.createBitmap(originalBitmap!!.getWidth(), originalBitmap!!.getHeight(), originalBitmap!!.getConfig())
            val tempCanvas = Canvas(temp)
            val whitePaint : Paint = Paint()
            whitePaint.setColor(Color.argb(255,255,255,255))
            val fromRect = Rect(0, 0, maskBitmap!!.getWidth(), maskBitmap!!.getHeight())
            val toRect = Rect(0, 0, originalBitmap!!.getWidth(), originalBitmap!!.getHeight())

            tempCanvas.drawRect(toRect, whitePaint)
            whitePaint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            tempCanvas.drawBitmap(maskBitmap!!, fromRect, toRect, whitePaint)

            backupBitmap = null
            backupBitmap = Bitmap.createBitmap(originalBitmap!!.getWidth(), originalBitmap!!.getHeight(), originalBitmap!!.getConfig())
            // originalBitmap is drawn, then temp is cut out of it with DST_OUT. Kept areas
            // therefore have full-resolution colours, and only the alpha comes from the mask.
            val backupCanvas = Canvas(backupBitmap!!)
            backupCanvas.drawBitmap(originalBitmap!!, 0f, 0f, null)

            val paint = Paint()
            paint.setXfermode(PorterDuffXfermode(PorterDuff.Mode.DST_OUT))
            backupCanvas.drawBitmap(temp, 0f, 0f, paint)
        }
    }

    /**
     * Clears every pixel of bitmap that is similar to color, column by column, and records each
     * one in currentPoints so the change can be replayed as a mode 6 entry. getPixel and setPixel
     * run once per pixel, so the time grows with width times height.
     */
    fun eraseColor(bitmap: Bitmap, color: Int) {
        var x = 0
        while (x < bitmap.width) {
            var y = 0
            while (y < bitmap.height) {
                val pixelColor = bitmap.getPixel(x, y)
                if (isColorSimilar(pixelColor, color)) {
                    bitmap.setPixel(x, y, Color.TRANSPARENT)
                    currentPoints!!.add(Point(x, y))
                }
                y++
            }
            x++
        }
        drawingImageView!!.invalidate()
    }

    /**
     * Empties history and redo lists and disables both buttons; drawingBitmap is untouched, so
     * entries already baked stay in the image.
     */
    fun clearHistory() {
        undoBtn.setEnabled(false)
        redoBtn.setEnabled(false)
        pointLists.clear()
        redoPointLists.clear()
        paths.clear()
        strokeWidths.clear()
        modes.clear()
        redoPaths.clear()
        redoStrokeWidths.clear()
        redoModes.clear()
    }

    /**
     * Drops only the redo side and disables its button.
     */
    fun clearRedoHistory() {
        redoBtn.setEnabled(false)
        redoPointLists.clear()
        redoPaths.clear()
        redoStrokeWidths.clear()
        redoModes.clear()
    }

    /**
     * Rebuilds the working bitmaps from originalBitmap, fitted to viewWidth by viewHeight, then
     * resets history and the tool. originalBitmap must be non-null, and onCreate must have set
     * both bounds first.
     */
    fun setBitmap() {
        println("dhaka setBitMap start")
        isScaled = false
        if (scaledBitmap != null) {
            scaledBitmap!!.recycle()
            scaledBitmap = null
        }
        if (maskBitmap != null) {
            maskBitmap!!.recycle()
            maskBitmap = null
        }
        maskCanvas = null
        val viewWidthF = originalBitmap!!.getWidth().toFloat()
        val viewHeightF = originalBitmap!!.getHeight().toFloat()
        var newWidth: Float
        var newHeight = 0f
        // A wider image is fitted to the view width, otherwise to the view height. For example,
        // 2000 by 1500 in a 1080 wide view becomes 1080 by 810.
        if (viewWidthF > viewHeightF) {
            newWidth = viewWidth.toFloat()
            newHeight = newWidth * viewHeightF / viewWidthF
        } else {
            newHeight = viewHeight.toFloat()
            newWidth = newHeight * viewWidthF / viewHeightF
        }
        // An image smaller than the fitted size is used as it is, not enlarged, so scaledBitmap is
        // then originalBitmap itself.
        if (newWidth > viewWidthF || newHeight > viewHeightF) {
            scaledBitmap = originalBitmap
        } else {
            scaledBitmap = Bitmap.createBitmap(
                newWidth.toInt(),
                newHeight.toInt(),
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(scaledBitmap!!)
            // In the example above, scale is 0.54 and the vertical shift, (810 - 1500 × 0.54) / 2,
            // is 0; the shift only makes up for rounding. preScale after postTranslate still
            // scales first and shifts afterwards.
            val scale = newWidth / viewWidthF
            val matrix = Matrix()
            matrix.postTranslate(0f, (newHeight - viewHeightF * scale) / 2.0f)
            matrix.preScale(scale, scale)
            val paint = Paint()
            paint.setFilterBitmap(true)
            canvas.drawBitmap(originalBitmap!!, matrix, paint)
            isScaled = true
        }
        // drawingBitmap is a mutable ARGB_8888 copy so history can be baked into it. maskBitmap
        // starts as a copy of it and is what the view shows.
        drawingBitmap = scaledBitmap!!.copy(Bitmap.Config.ARGB_8888, true)
        maskBitmap = Bitmap.createBitmap(
            drawingBitmap!!.getWidth(),
            drawingBitmap!!.getHeight(),
            Bitmap.Config.ARGB_8888
        )
        maskCanvas = Canvas(maskBitmap!!)
        maskCanvas!!.drawBitmap(drawingBitmap!!, 0f, 0f, null)
        drawingImageView!!.setImageBitmap(maskBitmap!!)
        // Old entries belong to the old bitmaps, so history is emptied along with them.
        clearHistory()
        setEraseMode()
    }

    /**
     * Moves the newest entry of each history list to the redo lists and replays. The undo button
     * is disabled when the last entry goes. Entries already baked by commitCurrentPath cannot be
     * reached.
     */
    fun undo() {
        val s = "bangladesh: undoBtnClicked "
        println(s + paths.size)
        if (busy != 0) {
            println("bangladesh: undoBtnClicked return")
            return
        }
        // After an undo, the threshold bar no longer reruns the last colour erase or fill.
        hasChanges = false
        val i = paths.size
        if (i != 0) {
            if (i == 1) {
                undoBtn.setEnabled(false)
            }
            redoPointLists.add(pointLists.removeAt(i - 1))
            redoPaths.add(paths.removeAt(i - 1))
            redoModes.add(modes.removeAt(i - 1))
            redoStrokeWidths.add(strokeWidths.removeAt(i - 1))
            if (!redoBtn.isEnabled) {
                redoBtn.isEnabled = true
            }
            redrawPaths(false)
        }
    }

    /**
     * Mirror of undo: the most recently undone entry returns to the end of history, and undo is
     * enabled again.
     */
    fun redo() {
        if (busy != 0) {
            println("bangladesh: redoBtnClicked return")
            return
        }
        hasChanges = false
        val i = redoPaths.size
        if (i != 0) {
            if (i == 1) {
                redoBtn.setEnabled(false)
            }
            pointLists.add(redoPointLists.removeAt(i - 1))
            paths.add(redoPaths.removeAt(i - 1))
            modes.add(redoModes.removeAt(i - 1))
            strokeWidths.add(redoStrokeWidths.removeAt(i - 1))
            if (!undoBtn.isEnabled) {
                undoBtn.setEnabled(true)
            }
            redrawPaths(false)
        }
    }

    /**
     * Asks for confirmation first; only RESET reaches EraserResetClickListener.
     */
    fun showResetDialog() {
        val builder = AlertDialogBuilder(this)

        builder.setMessage("Progress will be lost. Are you sure?")
        builder.setPositiveButton("RESET", EraserResetClickListener(this))
        builder.setNegativeButton("CANCEL", EmptyDialogClickListener.instance)
        builder.create().show()
    }

    /**
     * Places the brush indicator at (x, y) with the current offset. Its width is half of
     * brushWidth, so 35 for the default 70.
     */
    fun setupBrush(x: Float, y: Float) {
        brushView.setOffset(offset)
        brushView.setCenterx(x)
        brushView.setCentery(y)
        brushView.setWidth(brushWidth / 2.0f)
        brushView.invalidate()
    }

    /**
     * The view pans instead of drawing, and the indicator is set to mode 0.
     */
    fun enablePanMode() {
        drawingImageView!!.pan = true
        panMode = true
        brushView.setMode(0)
        brushView.invalidate()
    }

    /**
     * Replaces the image from a returned result. Request 2 carries a bitmap in the extras under
     * "data", and request 1 carries a content URI. Either way, fitImage and setBitmap follow,
     * which clear history. A cancelled result changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            if (originalBitmap != null) {
                originalBitmap!!.recycle()
                originalBitmap = null
            }
            originalBitmap = data!!.getExtras()!!["data"] as Bitmap?
            fitImage()
            setBitmap()
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            imageUri = data!!.data
            val contentResolver: ContentResolver = this.contentResolver
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(
                    data.data!!,
                    arrayOf(MediaStore.Images.Media.DATA),
                    null,
                    null,
                    null
                )
                // A provider may give no cursor, no DATA column or no row: the path is then null.
                val columnIndex = cursor?.getColumnIndex(MediaStore.Images.Media.DATA) ?: -1
                val photoPath: String? = if (columnIndex >= 0 && cursor!!.moveToFirst()) cursor.getString(columnIndex) else null
            } finally {
                if (cursor != null) {
                    cursor.close()
                }
            }
            try {
                println("bangladesh dhaka1")
                // Decoded before the current bitmaps are recycled: an image that cannot be decoded
                // leaves the current one in place.
                val decoded = contentResolver.openInputStream(imageUri!!)?.use { BitmapFactory.decodeStream(it) }
                if (decoded == null) {
                    println("bangladesh dhaka100")
                    return
                }
                if (originalBitmap != null) {
                    originalBitmap!!.recycle()
                    originalBitmap = null
                }
                if (scaledBitmap != null) {
                    scaledBitmap!!.recycle()
                    scaledBitmap = null
                }
                if (maskBitmap != null) {
                    maskBitmap!!.recycle()
                    maskBitmap = null
                }
                originalBitmap = decoded
                println("bangladesh dhaka3")
                // The decoded pixels are rotated by the MediaStore orientation with filtering. A
                // 90 degree turn of a 4000 by 3000 image gives 3000 by 4000.
                val matrix = Matrix()
                println("dhaka before setBitMap")
                // getImageOrientation gives 0 when the query returns no row.
                matrix.postRotate(getImageOrientation(this.baseContext, data.data).toFloat())
                originalBitmap = Bitmap.createBitmap(
                    originalBitmap!!,
                    0,
                    0,
                    originalBitmap!!.getWidth(),
                    originalBitmap!!.getHeight(),
                    matrix,
                    true
                )
                fitImage()
                setBitmap()
            } catch (e: FileNotFoundException) {
                println("dhaka before FileNotFoundException")
                e.printStackTrace()
                return
            }
        }
    }

    /**
     * Lays out the screen, sizes the image area, loads temp.png from filesDir and wires the
     * controls. The portrait lock is requested before super.onCreate.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
        super.onCreate(savedInstanceState)
        this.setContentView(R.layout.activity_eraser)

        val adManager = AdManager.getInstance(this)
        adManager.showBanner(this@EraserActivity.findViewById<ViewGroup>(R.id.adContainer))

        progressBar = findViewById<ProgressBar>(R.id.progressBar)
        progressBar.setVisibility(View.GONE)
        currentPath = Path()
        currentPoints = Vector<Point>()
        backBtn = findViewById<ImageView>(R.id.ivBack)
        val mainLayOut = findViewById<LinearLayout>(R.id.mainLayOut)
        widthContainer = findViewById<LinearLayout>(R.id.widthcontainer)
        thresholdContainer = findViewById<LinearLayout>(R.id.thresholdcontainer)
        thresholdContainer!!.setVisibility(View.GONE)
        drawingImageView = findViewById<TouchImageView>(R.id.drawingImageView)
        brushView = findViewById<BrushView>(R.id.brushContainingView)
        topBar = findViewById<LinearLayout>(R.id.topBar)
        bottomBar = findViewById<LinearLayout>(R.id.bottomBar)
        bottomBar1 = findViewById<LinearLayout>(R.id.bottomBar1)
        imageViewContainer = findViewById<RelativeLayout>(R.id.imageViewContainer)
        adContainer = findViewById<LinearLayout>(R.id.adContainer)
        fitBtn = findViewById<ImageButton>(R.id.fitBtn)
        resetBtn = findViewById<ImageButton>(R.id.resetBtn)
        shareBtn = findViewById<ImageView>(R.id.shareBtn)
        undoBtn = findViewById<ImageView>(R.id.undoBtn)
        redoBtn = findViewById<ImageView>(R.id.redoBtn)
        lassoBtn = findViewById<ImageButton>(R.id.lassoBtn)
        eraseBtn = findViewById<ImageView>(R.id.eraseBtn)
        restoreBtn = findViewById<ImageButton>(R.id.restoreBtn)
        targetAreaBtn = findViewById<ImageView>(R.id.targetAreaBtn)
        zoomBtn = findViewById<ImageButton>(R.id.zoomBtn)
        offsetSeekBar = findViewById<SeekBar>(R.id.offsetSeekBar)
        widthSeekBar = findViewById<SeekBar>(R.id.widthSeekBar)
        thresholdSeekBar = findViewById<SeekBar>(R.id.thresholdSeekBar)
        val offSetText: TextView = findViewById<TextView>(R.id.ofsetText)
        val widthText: TextView = findViewById<TextView>(R.id.widthText)
        bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        backBtn!!.setOnClickListener(EraserBackClickListener(this))
        this.windowManager.defaultDisplay.getSize(screenSize)
        println("bangladesh:mainViewSize:" + screenSize.x + " " + screenSize.y)
        val dm = resources.displayMetrics
        // density is truncated to an Int, so 2.75 becomes 2, and each dp size below is multiplied
        // by it.
        density = dm.density.toInt()
        println("bangladesh density:" + dm.density)
        scaledSize = (66 * density).toFloat()
        println("density:" + density)
        val adViewHeight: Int
        // Ad height follows the screen height in dp: below 400 it is 32 dp, below 720 it is 50 dp,
        // and otherwise 90 dp. For example, 1920 px at density 3 is 640 dp, giving 150 px.
        adViewHeight = if ((screenSize.y / density) < 400) {
            32 * density
        } else if ((screenSize.y / density) < 720) {
            50 * density
        } else {
            90 * density
        }
        val frame = Rect()
        this.window.decorView.getWindowVisibleDisplayFrame(frame)
        println("debug adViewHeihgt:" + adViewHeight + " " + (screenSize.y / density) + " " + frame.top)
        adContainer!!.layoutParams.height = adViewHeight
        // The image area gets the screen height left after the three bars and the ad. Those layout
        // heights must be fixed pixel sizes, since MATCH_PARENT and WRAP_CONTENT are -1 and -2 and
        // would be summed as such.
        imageViewContainer!!.layoutParams.height = (screenSize.y
                - (topBar!!.layoutParams.height
                + bottomBar!!.layoutParams.height
                + bottomBar1!!.layoutParams.height
                + adContainer!!.layoutParams.height))
        // Shifts the spinner to the middle of the image area, less 33 dp on each axis.
        progressBar.setTranslationX((screenSize.x / 2 - 33 * density).toFloat())
        progressBar.setTranslationY((imageViewContainer!!.layoutParams.height / 2 - 33 * density).toFloat())
        // These bounds drive the fitting in setBitmap, so they must be set before it runs.
        viewWidth = screenSize.x
        viewHeight = imageViewContainer!!.layoutParams.height
        val widthTextWidth: Int
        val offsetTextWidth: Int
        widthTextWidth = 55 * density
        offsetTextWidth = 50 * density
        // Each of the two bars gets half the width left after the two labels. For example, 1080 px
        // at density 3 leaves 1080 - 315 = 765, so each bar gets 382.
        val seekBarsWidth = screenSize.x - (widthTextWidth + offsetTextWidth)
        println("debug: widthTextWidth:" + widthTextWidth + offsetTextWidth)
        (widthSeekBar.getLayoutParams() as LinearLayout.LayoutParams).width = seekBarsWidth / 2
        (offsetSeekBar.getLayoutParams() as LinearLayout.LayoutParams).width = seekBarsWidth / 2
        // The threshold bar spans the screen less 80 dp, capped at 350 dp; 1080 px at density 3
        // gives 840 px, which is 280 dp and under the cap. This local padding hides the field of
        // the same name.
        var padding = screenSize.x - 80 * density
        if ((padding / density) > 350) {
            padding = 350 * density
        }
        println("debug: widthTextWidth:" + widthTextWidth + offsetTextWidth)
        val params = thresholdSeekBar.getLayoutParams() as LinearLayout.LayoutParams
        params.width = padding
        thresholdSeekBar.setLayoutParams(params)
        fitBtn.setOnClickListener(EraserUndoClickListener(this))
        resetBtn.setOnClickListener(ResetClickListener(this, 1))
        undoBtn.setOnClickListener(EraserRedoClickListener(this))
        redoBtn.setOnClickListener(RedoClickListener(this, 1))
        shareBtn.setOnClickListener(EraserShareClickListener(this))
        lassoBtn.setOnClickListener(ToolClickListener(this, 1))
        eraseBtn.setOnClickListener(ActionClickListener(this, 2))
        restoreBtn.setOnClickListener(EraserPanModeClickListener(this))
        targetAreaBtn.setOnClickListener(EraserModeClickListener(this))
        zoomBtn!!.setOnClickListener(EraserApplyClickListener(this))

        bottomNavigation.setOnItemSelectedListener(NavigationItemListener(this))

        println("dhaka getImageFromImagePath before original bitmap assign")
        if (originalBitmap != null) {
            originalBitmap!!.recycle()
            originalBitmap = null
        }
        // Loads the image from temp.png in filesDir, the file SaveImageTask writes. setBitmap
        // dereferences the result, and decodeFile gives null on failure, so the file has to exist
        // and decode.
        originalBitmap = BitmapFactory.decodeFile(File(filesDir, "temp.png").getAbsolutePath())

        setBitmap()
        setupBrush((screenSize.x / 2).toFloat(), (screenSize.y / 2).toFloat())
        drawingImageView!!.setOnTouchListener(ImageTouchListener(this))
        // Progress 0 to 150 maps to brushWidth 20 to 170; the default of 70 starts the bar at 50.
        widthSeekBar.setMax(150)
        widthSeekBar.progress = (brushWidth - 20f).toInt()
        widthSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                this@EraserActivity.brushWidth = (i + 20).toFloat()
                brushView.setWidth(brushWidth / 2.0f)
                brushView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }


            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Offset runs from 0 to 350. On a change, the indicator's centre moves by the difference
        // before the new offset is stored; going from 250 to 300 moves it 50 px down.
        offsetSeekBar.setMax(350)
        offsetSeekBar.progress = offset
        offsetSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
                offset = i
                val tempY = brushView.getCentery()
                brushView.setCentery(offset - brushView.getOffset() + tempY)
                brushView.setOffset(offset)
                brushView.invalidate()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }


            override fun onStopTrackingTouch(seekBar: SeekBar) {
            }
        })
        // Tolerance runs from 0 to 50 and takes effect only on release in mode 3 or 4. Until then,
        // colorTolerance keeps its start value of 50 while the bar shows 25.
        thresholdSeekBar.setMax(50)
        thresholdSeekBar.progress = 25
        thresholdSeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, z: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (mode == 3 || mode == 4) {
                    colorTolerance = seekBar.progress
                    // With a pending change, mode 4 reruns the fill, and mode 3 reruns the colour
                    // erase with the source colour at the last touch point (the mask is already
                    // clear there) and keeps what it clears in history, as a tap does.
                    if (hasChanges) {
                        if (mode == 4) {
                            fillPending = true
                            showProgress()
                        } else if (mode == 3) {
                            val color = scaledBitmap!!.getPixel(touchX, touchY)
                            eraseColor(maskBitmap!!, color)
                            if (!currentPoints!!.isEmpty()) {
                                ImageTouchListener.commit(this@EraserActivity)
                            }
                        }
                    }
                }
            }
        })
    }


    /**
     * Replays history in export form, with no overlay and no repaint, so maskBitmap ends without
     * the green tint.
     */
    override fun onDestroy() {
        super.onDestroy()
        println("dhaka:onDestroy")
        redrawPaths(true)
    }

    override fun onPause() {
        super.onPause()
        println("dhaka:onPause")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        println("dhaka:onSaveInstanceState")
    }

    override fun onStop() {
        super.onStop()
        println("dhaka:onStop")
    }

    /**
     * Does not call super; leaving is handed to BackPressedCallback through showInterstitial.
     */
    override fun onBackPressed() {
        val adManager = AdManager.getInstance(this)
        adManager.showInterstitial(true, BackPressedCallback(this))
    }

    companion object {
        private val executorService = Executors.newSingleThreadScheduledExecutor()

        /**
         * Returns the MediaStore orientation of the image, or 0 (no rotation) if the query gives no
         * cursor or no row; use closes the cursor.
         */
        fun getImageOrientation(context: Context, imageUri: Uri?): Int {
            val orientationColumn = arrayOf(MediaStore.Images.Media.ORIENTATION)
            val cursor = context.contentResolver.query(imageUri!!, orientationColumn, null, null, null)
            cursor.use {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getInt(0)
                } else {
                    return 0
                }
            }
        }
    }
}
