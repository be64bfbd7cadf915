/*
 * Shows the images saved in a folder named after the app inside the public Pictures directory as a
 * grid, and toggles an empty-state label and a delete-all control depending on whether any were
 * found. onCreate loads the files into fileList, builds ImageGridAdapter over that same list, then
 * calls refreshGrid, which reloads the list and updates the grid and controls. fileList and
 * bottomSheetDialog are JVM fields, so code outside the class can reach them through the activity.
 * Back and up navigation both go through an interstitial ad with a callback.
 */
package com.rs.newphotosuiteditor.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.GridView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.activity.listeners.TransparentStatusBarActivity
import app.activity.listeners.CollectionBackClickListener
import app.activity.listeners.CollectionItemClickListener
import app.activity.listeners.DeleteAllClickListener
import app.ads2.AdManager
import callbacks.BackPressCallback
import callbacks.GalleryResultCallback
import callbacks.PermissionResultCallback
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import java.util.Collections
import women.men.army.photo.suite.dresses.editor.suit.police.R

class CollectionActivity : TransparentStatusBarActivity() {
    private lateinit var gridView: GridView
    private lateinit var adapter: ImageGridAdapter
    /**
     * Raw directory listing; stays null if the folder was never a directory, and listFiles can
     * also return null on an I/O error.
     */
    private var files: Array<File>? = null
    /**
     * The adapter keeps a reference to this exact list, so it is cleared and refilled in place;
     * assigning a new list would leave the grid showing the old one.
     */
    @JvmField val fileList = ArrayList<File>()
    private lateinit var emptyView: TextView
    @JvmField var bottomSheetDialog: BottomSheetDialog? = null
    private lateinit var deleteView: ImageView

    // Reads the saved images from the app's Pictures folder, in reverse listing order.
    @SuppressLint("NotifyDataSetChanged")
    private fun loadFiles() {
        val file = File(
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
            getString(R.string.app_name)
        )
        // Only an existing directory clears and refills the list; otherwise the entries already in
        // it are kept.
        if (file.isDirectory) {
            fileList.clear()
            files = file.listFiles()
            files?.forEach { file2 ->
                fileList.add(file2)
            }
        }
        // Flips the listing order, e.g. [a, b, c] becomes [c, b, a]; the order listFiles returns
        // depends on the file system.
        Collections.reverse(fileList)
    }

    /**
     * Reloads from disk, tells the adapter its list changed and reattaches it; the delete icon and
     * its label are shown only when at least one file exists, and the empty label is shown when
     * none do.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshGrid() {
        loadFiles()
        adapter.notifyDataSetChanged()
        gridView.adapter = adapter
        if (fileList.size == 0) {
            emptyView.visibility = View.VISIBLE
        }
        if (fileList.size > 0) {
            deleteView.visibility = View.VISIBLE
            findViewById<View>(R.id.deleteWord).visibility = View.VISIBLE
        } else {
            deleteView.visibility = View.GONE
            findViewById<View>(R.id.deleteWord).visibility = View.GONE
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    public override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_grid)
        val toolbar: Toolbar = findViewById(R.id.toolbar)
        toolbar.title = "My Creation"
        setSupportActionBar(toolbar)
        AdManager.getInstance(this).showBanner(findViewById(R.id.adContainer))
        toolbar.setNavigationOnClickListener(CollectionBackClickListener(this))

        gridView = findViewById(R.id.grid_Downloaded)
        emptyView = findViewById(R.id.no_updte)
        deleteView = findViewById(R.id.delete)
        // Hidden first so it only appears when the load below finds nothing.
        emptyView.visibility = View.GONE
        loadFiles()
        if (fileList.size == 0) {
            emptyView.visibility = View.VISIBLE
        }
        adapter = ImageGridAdapter(this@CollectionActivity, fileList)
        gridView.adapter = adapter

        gridView.onItemClickListener = CollectionItemClickListener(this)
        // Loads the folder a second time and, unlike the load above, also sets the visibility of
        // the delete controls.
        refreshGrid()
        deleteView.setOnClickListener(DeleteAllClickListener(this))

    }

    class ImageGridAdapter(
        private val mContext: Context,
        private val files: ArrayList<File>
    ) :
        BaseAdapter() {
        override fun getCount(): Int {
            return this.files.size
        }

        /**
         * Returns the position rather than the File, so code that needs the file has to index
         * fileList itself.
         */
        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Inflates a new row on every call instead of reusing the passed view; Glide then loads
         * files[position] into it asynchronously.
         */
        override fun getView(position: Int, view: View?, parent: ViewGroup): View {
            val inflate =
                LayoutInflater.from(mContext).inflate(R.layout.item_collection, null as ViewGroup?)
            Glide.with(mContext).load(files[position]).into((inflate.findViewById<View>(R.id.image_category) as ImageView))
            return inflate
        }
    }

    /**
     * Routes up navigation through onBackPressed so both paths show the interstitial.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * super is not called, so the activity leaves only if BackPressCallback does so after the ad.
     */
    override fun onBackPressed() {
        AdManager.getInstance(this@CollectionActivity)
            .showInterstitial(true, BackPressCallback(this))

    }

    /**
     * Result launchers are created during construction because registerForActivityResult must be
     * called before the activity reaches STARTED.
     */
    @JvmField val permissionLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
        PermissionResultCallback(this)
    )
    @JvmField val galleryLauncher =
        registerForActivityResult(
            androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            GalleryResultCallback(this, 1)
        )

}
