/*
 * Pages through image files handed over by the launching intent, starting at a given position,
 * with previous, next, delete and share actions. onCreate reads the "arraylist" and "position"
 * extras, builds CollectionPreviewAdapter over imageFiles, and routes clicks on each icon and on
 * its surrounding layout to the same onClick. Every action first copies the pager's current page
 * into currentPosition, which, along with imageFiles and deleteDialog, is a public field reachable
 * through the activity. Back and up navigation both go through an interstitial ad with
 * PreviewBackCallback.
 */
package com.rs.newphotosuiteditor.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.viewpager.widget.ViewPager
import app.activity.listeners.TransparentStatusBarActivity
import app.activity.listeners.DismissDialogClickListener
import app.activity.listeners.NavigationClickListener
import app.activity.listeners.ShareFileClickListener
import app.ads2.AdManager
import backcallbacks.PreviewBackCallback
import resultcallbacks.PreviewResultCallback
import app.preview.CollectionPreviewAdapter
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.io.File
import women.men.army.photo.suite.dresses.editor.suit.police.R

class DisplayActivity : TransparentStatusBarActivity(), View.OnClickListener {
    private lateinit var previousLayout: LinearLayout
    private lateinit var nextLayout: LinearLayout
    private lateinit var deleteLayout: LinearLayout
    private lateinit var shareLayout: LinearLayout
    /**
     * Null until onCreate reads the extras; if the intent carries none, the !! when the adapter is
     * built throws.
     */
    @JvmField var imageFiles: ArrayList<File>? = null
    lateinit var viewPager: ViewPager

    lateinit var pagerAdapter: CollectionPreviewAdapter
    /**
     * Read only once, to choose the first page shown.
     */
    private var startPosition = 0
    /**
     * Holds the page that was showing when the last action was clicked, not the page moved to
     * afterwards.
     */
    @JvmField var currentPosition = 0
    @JvmField var deleteDialog: BottomSheetDialog? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_display_image)

        AdManager.getInstance(this).showBanner(findViewById(R.id.adContainer))
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        toolbar.title = "Preview"
        val extras = intent.extras
        if (extras != null) {
            // Unchecked cast; a missing "arraylist" extra yields null here.
            imageFiles = intent.getSerializableExtra("arraylist") as ArrayList<File>?

            startPosition = extras.getInt("position")
        }
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener(NavigationClickListener(this, 0))

        viewPager = findViewById<ViewPager>(R.id.pager)
        previousButton = findViewById<ImageView>(R.id.preivous)
        nextButton = findViewById<ImageView>(R.id.next)
        deleteButton = findViewById<ImageView>(R.id.delete)
        shareButton = findViewById<ImageView>(R.id.share)
        nextLayout = findViewById(R.id.nextLayout)
        previousLayout = findViewById(R.id.preivousLayout)
        deleteLayout = findViewById(R.id.deletelayout)
        shareLayout = findViewById(R.id.sharelayout)
        pagerAdapter = CollectionPreviewAdapter(this, imageFiles!!)
        viewPager.adapter = pagerAdapter
        // ViewPager clamps out-of-range indices to the first or last page.
        viewPager.currentItem = startPosition
        nextButton.setOnClickListener(this)
        deleteButton.setOnClickListener(this)
        previousButton.setOnClickListener(this)
        shareButton.setOnClickListener(this)
        nextLayout.setOnClickListener(this)
        deleteLayout.setOnClickListener(this)
        previousLayout.setOnClickListener(this)
        shareLayout.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.preivous, R.id.preivousLayout -> {
                // On page 3, currentPosition becomes 3 and the pager moves to 2; on page 0 the
                // request for -1 is clamped and the pager stays on 0.
                currentPosition = viewPager.currentItem
                viewPager.currentItem = viewPager.currentItem - 1
            }

            R.id.next, R.id.nextLayout -> {
                currentPosition = viewPager.currentItem
                viewPager.currentItem = viewPager.currentItem + 1
            }

            R.id.delete, R.id.deletelayout -> {
                currentPosition = viewPager.currentItem
                // A new dialog is built on every click and kept in a field rather than a local, so
                // it stays reachable through the activity after onClick returns.
                deleteDialog =
                    BottomSheetDialog(this@DisplayActivity, R.style.CustomBottomSheetDialogTheme)
                deleteDialog!!.setContentView(R.layout.dialog_item_pro)
                // Back presses and outside touches do not close it; only the close icon's or the
                // confirm button's handler can.
                deleteDialog!!.setCancelable(false)
                // Each !! requires that view to exist in dialog_item_pro, otherwise opening the
                // dialog throws.
                val imageMain = deleteDialog!!.findViewById<ImageView>(R.id.imageMain)!!
                val btnDownload = deleteDialog!!.findViewById<Button>(R.id.btnDownload)!!
                val btnUnlock = deleteDialog!!.findViewById<Button>(R.id.btnUnlock)!!
                val ivClose = deleteDialog!!.findViewById<ImageView>(R.id.ivClose)!!
                val txtTitle = deleteDialog!!.findViewById<TextView>(R.id.txtTitle)!!
                val txtSubTitle = deleteDialog!!.findViewById<TextView>(R.id.txtSubTitle)!!
                val adContainer = deleteDialog!!.findViewById<RelativeLayout>(R.id.adContainer)!!
                AdManager.getInstance(this).showBanner(adContainer)
                // Previews the image that will be acted on, chosen by the currentPosition just
                // read from the pager.
                Glide.with(this).load(imageFiles!!.get(currentPosition)).into(imageMain)

                // The shared dialog layout is repurposed: the unlock button is hidden and the
                // download button is relabelled as the delete confirmation.
                btnUnlock.visibility = View.GONE
                btnDownload.visibility = View.VISIBLE
                txtTitle.text = "WARNING !!"
                btnDownload.text = "Delete Permanently"
                txtSubTitle.text = "Are you sure want to Delete Image?"
                // The confirm handler is given this activity; currentPosition and deleteDialog are
                // already set at this point.
                btnDownload.setOnClickListener(ShareFileClickListener(this))
                ivClose.setOnClickListener(DismissDialogClickListener(this))
                deleteDialog!!.show()
            }

            R.id.share, R.id.sharelayout -> {
                currentPosition = viewPager.currentItem
                // getUriForFile throws IllegalArgumentException unless a FileProvider with this
                // exact authority is declared and the file lies under one of its configured paths.
                val authority = "$packageName.provider"
                val photoFile = imageFiles!![currentPosition]
                val provider = FileProvider.getUriForFile(this, authority, photoFile)
                // Sends the content URI as the stream extra and lets the user pick the receiving
                // app from a chooser.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "image/*"
                intent.putExtra("android.intent.extra.STREAM", provider)
                startActivity(Intent.createChooser(intent, "Share image using"))
            }
        }
    }

    /**
     * Registered during construction, as registerForActivityResult must be called before the
     * activity is started.
     */
    @JvmField val storageLauncher = registerForActivityResult(
        androidx.activity.result.contract.ActivityResultContracts.StartIntentSenderForResult(),
        PreviewResultCallback(this)
    )

    /**
     * Declared here but assigned in onCreate before any use; touching them earlier throws because
     * they are lateinit.
     */
    private lateinit var previousButton: ImageView
    private lateinit var nextButton: ImageView
    private lateinit var deleteButton: ImageView
    private lateinit var shareButton: ImageView

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * super is not called, so leaving the screen depends on what PreviewBackCallback does after
     * the ad.
     */
    override fun onBackPressed() {
        AdManager.getInstance(this@DisplayActivity)
            .showInterstitial(true, PreviewBackCallback(this))
    }
}
