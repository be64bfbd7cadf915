/*
 * onCreate parses the picture's uri from the intent, shows it, and gives each button a listener
 * built with this activity. shareToApp is the common path for sending to one named package. It
 * first checks that the package exists, then sends an ACTION_SEND with the image stream, a read
 * grant and the app's text. When the app is missing or has no matching send activity, it shows a
 * toast.
 */
package com.rs.newphotosuiteditor.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.activity.listeners.FacebookShareClickListener
import app.activity.listeners.ShareCloseClickListener
import app.activity.listeners.ShareImageClickListener
import app.activity.listeners.TransparentStatusBarActivity
import app.ads.ActionClickListener
import app.ads.ShareClickListener
import app.ads.WhatsAppShareListener
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * Shows the picture the editor saved (String extra "imageUri") and shares it: to WhatsApp,
 * Instagram or Facebook, or to any app; close goes back to the editor, home returns RESULT_OK.
 */
class ShareActivity : TransparentStatusBarActivity() {
    /**
     * Set once in onCreate from the imageUri extra; shareToApp sends it as EXTRA_STREAM.
     */
    @JvmField
    var imageUri: Uri? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_share)
        imageUri = Uri.parse(intent.getStringExtra("imageUri"))
        findViewById<ImageView>(R.id.shareImage).setImageURI(imageUri)
        findViewById<View>(R.id.btnWhatsApp).setOnClickListener(WhatsAppShareListener(this, 1))
        findViewById<View>(R.id.btnInstagram).setOnClickListener(ShareClickListener(this, 1))
        findViewById<View>(R.id.btnFacebook).setOnClickListener(FacebookShareClickListener(this, 1))
        findViewById<View>(R.id.btnShare).setOnClickListener(ShareImageClickListener(this))
        findViewById<View>(R.id.btnClose).setOnClickListener(ShareCloseClickListener(this))
        findViewById<View>(R.id.btnHome).setOnClickListener(ActionClickListener(this, 2))
    }

    // Sends the picture with the app's text to the one app named; says so when it is not installed.
    fun shareToApp(packageName: String) {
        try {
            // getPackageInfo serves only as a presence check: for a package that is not installed
            // it throws NameNotFoundException before any intent is built.
            packageManager.getPackageInfo(packageName, 0)
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"
            intent.setPackage(packageName)
            // The read grant lets the receiving app open a content uri it could not otherwise
            // read.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_STREAM, imageUri)
            intent.putExtra(Intent.EXTRA_TEXT, "Get Free " + getString(R.string.app_name) + " : \n   https://play.google.com/store/apps/details?id=" + getPackageName())
            startActivity(intent)
        } catch (e: PackageManager.NameNotFoundException) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show()
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(this, "App is not installed", Toast.LENGTH_SHORT).show()
        }
    }
}
