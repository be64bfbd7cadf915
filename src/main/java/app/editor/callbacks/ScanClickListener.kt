/*
 * Handles a click by mode. Mode 0 hands the click to ToolbarSlider.handleClick with target as the
 * slider. Any other mode treats target as a CollectionActivity, gathers the absolute paths of its
 * fileList and passes them to MediaScannerConnection with a CollectionScanListener that shares the
 * URI holder.
 */
package app.editor.callbacks

import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.View
import com.rs.newphotosuiteditor.activity.CollectionActivity
import app.activity.listeners.CollectionScanListener

class ScanClickListener(val target: Any,
                        val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            0 -> ToolbarSlider.handleClick(target as ToolbarSlider, v)
            else -> {
                // Any nonzero mode needs a CollectionActivity target, or this cast throws.
                val collectionActivity : CollectionActivity = target as CollectionActivity
                // This holder's list starts empty; CollectionScanListener adds each scanned URI to it.
                val fileList = kotlin.jvm.internal.Ref.ObjectRef<ArrayList<Uri>>()
                fileList.element = ArrayList()
                val list: MutableList<String> = mutableListOf()
                for (file in collectionActivity.fileList) {
                    list.add(file.absolutePath)
                }
                val files = list.toTypedArray()
                MediaScannerConnection.scanFile(collectionActivity, files, null, CollectionScanListener(fileList, collectionActivity))
                // scanFile returns before scanning finishes, so this logs the holder's size at
                // call time.
                Log.e("onScanCompleted", fileList.element.size.toString())
            }
        }
    }
}
