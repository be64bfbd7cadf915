/*
 * onCreate binds the layout, loads the suit image and hooks up listeners for moving, flipping,
 * saving, picking and leaving. A picked photo returns through onActivityResult as PICK_PHOTO and
 * goes to cutOut, which resolves its path, runs the person cut-out on a new thread, writes
 * temp.png and starts the eraser. The eraser's result returns as ERASER, and the PNG it saved
 * becomes the photo layer. Back does not finish the screen directly; it opens a bottom sheet with
 * exit and cancel buttons.
 */
package com.rs.newphotosuiteditor.activity

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import app.activity.listeners.AdClickListener
import app.activity.listeners.BottomSheetAdClickListener
import app.activity.listeners.FacebookShareClickListener
import app.activity.listeners.ToolModeChangeListener
import app.activity.listeners.TransparentStatusBarActivity
import app.ads.ActionClickListener
import app.ads.CloseOrFlipListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.internal.ImageUtils
import databinding.EditorBinding
import java.io.File
import java.io.FileOutputStream
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * The editor: the suit the catalogue stored (String extra "suit", its file path) over a photo of
 * the user. A picked photo is cut out, cleaned in the eraser and becomes the photo layer; either
 * layer can be moved and flipped; Save composes both into a picture for the share screen.
 */
class EditorActivity : TransparentStatusBarActivity() {
    /**
     * A plain public field, set once in onCreate; every later use here unwraps it with !!.
     */
    @JvmField
    var binding: EditorBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = EditorBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        binding!!.suitImage.setImageBitmap(BitmapFactory.decodeFile(intent.getStringExtra("suit")))
        // The photo layer moves first; the radio group switches the gestures to the suit.
        binding!!.moveGroup.setOnCheckedChangeListener(ToolModeChangeListener(this))
        binding!!.moveGroup.check(R.id.btnImageMove)
        binding!!.btnFlipPhoto.setOnClickListener(ActionClickListener(this, 1))
        binding!!.btnFlipSuit.setOnClickListener(CloseOrFlipListener(this, 1))
        binding!!.btnSave.setOnClickListener(AdClickListener(this, 0))
        binding!!.btnGallery.setOnClickListener {
            val pick = Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            startActivityForResult(pick, PICK_PHOTO)
        }
        binding!!.btnBack.setOnClickListener { onBackPressed() }
    }

    // The person is cut out of the picked photo off the main thread, written to temp.png and
    // handed to the eraser.
    private fun cutOut(uri: Uri) {
        // A uri with no resolvable file path is dropped with no message.
        val path = ImageUtils.getPathFromUri(this, uri) ?: return
        Thread {
            // A picture that cannot be decoded opens no eraser.
            val bitmap = ImageUtils.decodePersonBitmap(path) ?: return@Thread
            // temp.png in filesDir is overwritten on each cut-out. PNG keeps the transparency that
            // the mask produced, and the quality value of 100 has no effect on this lossless
            // format.
            FileOutputStream(File(filesDir, "temp.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // The eraser is started from the UI thread, where its result will also arrive, and it
            // is given no extras.
            runOnUiThread { startActivityForResult(Intent(this, EraserActivity::class.java), ERASER) }
        }.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or empty results from either request are ignored, and the current photo layer
        // stays as it was.
        if (resultCode != RESULT_OK || data == null) {
            return
        }
        if (requestCode == PICK_PHOTO) {
            // A pick that returns no uri does nothing.
            data.data?.let { cutOut(it) }
        } else if (requestCode == ERASER) {
            // The eraser returns the path of the PNG it saved.
            binding!!.photoImage.setImageBitmap(BitmapFactory.decodeFile(data.getStringExtra("path")))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // A new sheet is built on each back press, and both buttons' listeners are given that
        // sheet.
        val sheet = BottomSheetDialog(this)
        val view = layoutInflater.inflate(R.layout.exit_sheet, null)
        view.findViewById<View>(R.id.btnExit).setOnClickListener(BottomSheetAdClickListener(this, sheet))
        view.findViewById<View>(R.id.btnCancel).setOnClickListener(FacebookShareClickListener(sheet, 0))
        sheet.setContentView(view)
        sheet.show()
    }

    companion object {
        /**
         * The request codes only tell the two results apart in onActivityResult, so their values
         * just need to differ.
         */
        private const val PICK_PHOTO = 1
        private const val ERASER = 5
    }
}
