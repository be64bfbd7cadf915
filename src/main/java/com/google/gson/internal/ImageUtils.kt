/*
 * Shared helpers kept on one object, which also serves as an ObjectConstructor that produces
 * concurrent maps. await and result work as a pair: await waits on a latch that both the success
 * and the failure handler release, and result is the one place a finished Task turns into its
 * value or an ExecutionException. decodePersonBitmap is the heavy path: it decodes a file, copies
 * the person model files from assets into filesDir when they are absent, runs the model to get a
 * per-pixel mask, and composites that mask over the photo on a Canvas. getPathFromUri maps
 * document, content and file uris to file paths.
 */
package com.google.gson.internal

import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Trace
import android.provider.DocumentsContract
import android.provider.MediaStore
import com.rs.newphotosuiteditor.SuitApp
import com.xpro.camera.lite.utils.NcnnModel
import media.RtpSource
import util.BuildInfo
import tasks.Task
import tasks.TaskExecutors
import tasks.OnSuccessHandler
import tasks.OnFailureHandler
import common.TaskLatch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException

object ImageUtils : ObjectConstructor<Any?> {
    /**
     * Each call returns a new, empty ConcurrentHashMap.
     */
    override fun construct(): Any? {
        return ConcurrentHashMap<Any, Any>()
    }

    // Blocks until the task has completed, then returns its result or throws its failure
    @Throws(InterruptedException::class, ExecutionException::class)
    fun await(task: Task): Any? {
        Objects.requireNonNull<Task>(task, "Task must not be null")
        var complete = false
        // The done flag is read under task.lock.
        synchronized(task.lock) { complete = task.done }
        return if (complete) {
            // An already finished task returns or throws at once, without registering listeners.
            result(task)
        } else {
            // The wait below has no timeout. The caller stays blocked until a handler releases the
            // latch, and an interrupt ends the wait with InterruptedException.
            val taskLatch = TaskLatch()
            val taskExecutorService = TaskExecutors.directExecutor
            // Both handlers release the same latch, so the wait below ends on either success or
            // failure.
            task.listeners.add(OnSuccessHandler(taskExecutorService, taskLatch))
            task.notifyListeners()
            task.listeners.add(OnFailureHandler(taskExecutorService, taskLatch))
            task.notifyListeners()
            (taskLatch.latch as CountDownLatch).await()
            // A failed task is rethrown here as ExecutionException.
            result(task)
        }
    }

    fun beginTrace(sectionName: String) {
        // Trace sections exist only from API 18. begin and end use the same check, so every
        // section that opens is also closed.
        if (BuildInfo.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(sectionName)
        }
    }

    fun endTrace() {
        if (BuildInfo.sdkInt >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection()
        }
    }

    fun getColumnIndexCompat(cursor: Cursor, columnName: String): Int {
        val columnIndex = cursor.getColumnIndex(columnName)
        if (columnIndex >= 0) {
            return columnIndex
        }
        // Falls back to the backtick-quoted column name; if neither form exists,
        // getColumnIndexOrThrow throws IllegalArgumentException.
        return cursor.getColumnIndexOrThrow("`" + columnName + "`")
    }

    /**
     * The port is appended after a colon to the fixed rtp prefix, so port 5004 gives a uri ending
     * in :5004. The port is not range-checked.
     */
    fun createRtpUri(port: Int): RtpSource {
        return RtpSource(Uri.parse(
            BuildInfo.format("%s:%d", "rtp://0.0.0.0", port)
        )
        )
    }

    /**
     * Meant for a task that has already completed. A successful task returns its result, which may
     * be null; any other outcome throws the stored exception wrapped in ExecutionException. The
     * exception is read under task.lock, the same lock that guards done.
     */
    @Throws(ExecutionException::class)
    fun result(task: Task): Any? {
        if (task.isSuccessful()) {
            return task.result
        }
        synchronized(task.lock) { throw ExecutionException(task.exception) }
    }


    /**
     * Returns the photo at filepath with every pixel the person model does not mark made
     * transparent, or null when the file cannot be decoded. The model runs on the calling thread,
     * which is why EditorActivity calls this from a thread of its own.
     */
    fun decodePersonBitmap(filepath:String): Bitmap? {

        // Decode the bitmap from the file path
        val options = BitmapFactory.Options()
        var bitmap: Bitmap? = null
        try{
            var file = File(filepath)
            // ARGB_8888 keeps an alpha channel, which the DST_IN masking below needs.
            options.inPreferredConfig = Bitmap.Config.ARGB_8888

            // use closes the stream even when decoding throws. decodeStream returns null for data
            // that is not an image, and that null reaches the check below.
            bitmap = FileInputStream(file).use { BitmapFactory.decodeStream(it, null, options) }

        } catch (e:Exception){
            e.printStackTrace()
        }
        // Decode errors are caught above: an unreadable file gives null.
        bitmap ?: return null
        // A new model is created and initialised on every call; only the extracted files carry
        // over between calls.
        val model = NcnnModel()
        val context = SuitApp.appContext
        //解压models
        val extractFiles = arrayOf("person.bin", "person.proto")
        val extractDir = "model"
        val basePath = String.format("%s/%s", context.getFilesDir().getAbsolutePath(), extractDir)
        val baseDir = File(basePath)
        // Model files are copied from assets to filesDir/model only when missing, and are reused
        // on later calls.
        if (!baseDir.isDirectory()) {
            baseDir.mkdirs()
        }

        for (fileName in extractFiles) {
            try {
                val filename = basePath + "/" + fileName
                val file = File(filename)
                if (!file.exists()) {
                    // Each asset is read from model/<name> and written under basePath with the
                    // same name, 1 KB at a time.
                    val myInput = context.getAssets().open(extractDir + "/" + fileName)
                    val myOutput = FileOutputStream(basePath + "/" + fileName)
                    val buffer = ByteArray(1024)
                    var length = myInput.read(buffer)
                    while (length != -1) {
                        myOutput.write(buffer, 0, length)
                        length = myInput.read(buffer)
                    }
                    myOutput.close()
                    myInput.close()

                    if (filename.contains(".7z")) {
                        val separator = File.separator
                    }
                }
            } catch (e: IOException) {
                e.printStackTrace()
                // The first I/O error stops the copy loop, so the files after it in the list are
                // not copied.
                break
            }
        }
        val target = "$basePath/person.proto"
        val targetBin = "$basePath/person.bin"
        // InitPerson takes the proto path first and the bin path second, the reverse of the order
        // in extractFiles.
        model.InitPerson(target, targetBin)
        // The region covers the whole image, e.g. [0, 0, 640, 480] for a 640x480 bitmap.
        val xywh: IntArray = intArrayOf(0, 0,bitmap!!.width,bitmap!!.height)
        val width = bitmap!!.width
        val height = bitmap!!.height
        // getPixels copies one int per pixel. A 4000x3000 photo gives 12,000,000 ints, about 48
        // MB, and maskdata needs the same again.
        val pixels = IntArray(width * height)
        bitmap!!.getPixels(pixels, 0, width, 0, 0, width, height)
        // One ARGB int per pixel, read back by setPixels with the same row stride, width.
        val maskdata = IntArray(width * height)
        model.GetPersonRectRefineContour(bitmap!!, xywh, maskdata)
        val resultBMP2: Bitmap =
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // Only the alpha of each mask int matters for the DST_IN step below: 0xFF000000 keeps a
        // pixel fully and 0 removes it.
        resultBMP2.setPixels(maskdata, 0, width, 0, 0, width, height)
        try {
            // Scaling to the bitmap's own size may return the source itself or a copy. Either way
            // bmp and bmp_draw match bmp_result's size, so the two draws line up pixel for pixel.
            var bmp = Bitmap.createScaledBitmap(bitmap!!,width,height,true)
            var bmp_draw = Bitmap.createScaledBitmap(resultBMP2,width,height,true)
            var bmp_result = Bitmap.createBitmap(bmp_draw.width, bmp_draw.height, Bitmap.Config.ARGB_8888)
            val newCanvas = Canvas(bmp_result)
            val newPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            // DST_IN keeps the photo drawn first and multiplies its alpha by the mask's alpha, so
            // pixels outside the mask become transparent.
            newPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
            newCanvas.drawBitmap(bmp, 0f, 0f, null)
            newCanvas.drawBitmap(bmp_draw,0f,0f,newPaint)
            newPaint.xfermode = null
            // If compositing throws, the decoded bitmap is returned without the mask.
            bitmap = bmp_result
        } catch (e:Exception){

        }

        return bitmap
    }


    /**
     * Turns a uri into a file-system path. Document uris from the external storage, downloads and
     * media providers are rewritten first. A content uri is then looked up through its DATA
     * column, and a file uri gives its path. Any other uri returns null.
     */
    fun getPathFromUri(context: Context, uri: Uri): String? {
        var uri = uri
        var selection: String? = null
        var selectionArgs: Array<String>? = null
        // Document uris from any other provider fall through unchanged and are queried with no
        // selection.
        if (DocumentsContract.isDocumentUri(context.applicationContext, uri)) {
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = docId.split(":").toTypedArray()
                // External storage ids look like "primary:DCIM/a.jpg". The volume prefix is
                // dropped and the rest is appended to the external storage root.
                return Environment.getExternalStorageDirectory().toString() + "/" + split[1]
            } else if ("com.android.providers.downloads.documents" == uri.authority) {
                // The id becomes the row id in the public downloads content uri, which is then
                // queried below with no selection.
                val id = DocumentsContract.getDocumentId(uri)
                // The download id is parsed as a long, so a non-numeric id throws
                // NumberFormatException.
                uri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), java.lang.Long.valueOf(id))
            } else if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                // Media ids look like "image:42". The prefix picks the collection and the number
                // is matched against _id.
                val split = docId.split(":").toTypedArray()
                val type = split[0]
                uri = if ("image" == type) {
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                } else if ("video" == type) {
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                } else if ("audio" == type) {
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                } else {
                    // Any other type keeps the document uri but still applies the _id selection.
                    uri
                }
                selection = "_id=?"
                selectionArgs = arrayOf(split[1])
            }
        }
        // The scheme is compared without regard to case; a uri with no scheme matches neither
        // branch and gives null.
        if ("content".equals(uri.scheme, ignoreCase = true)) {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            var cursor: Cursor? = null

            // Any failure here, including a null cursor, ends with null being returned.
            try {
                cursor = context.contentResolver.query(uri, projection, selection, selectionArgs, null)
                // The query asks only for the DATA column, the path of the row's file, and only
                // the first row is read.
                val column_index = cursor!!.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                if (cursor.moveToFirst()) {
                    return cursor.getString(column_index)
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }

        } else if ("file".equals(uri.scheme, ignoreCase = true)) {
            return uri.path
        }

        return null
    }


    fun clamp(value: Int, min: Int, max: Int): Int {
        // e.g. clamp(15, 0, 10) is 10. If min is greater than max, values below min return min.
        return if (value < min) {
            min
        } else if (value > max) max else value
    }
}
