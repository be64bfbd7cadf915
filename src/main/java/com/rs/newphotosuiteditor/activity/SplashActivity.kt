/*
 * A launcher built on MainActivity2. onCreate assigns the inherited prefs, handler, periodic check
 * and offline dialog, then starts both the check and the config fetch. The anonymous
 * ConfigListener links the flow to the rest of the app. onData saves the config JSON where
 * MainActivity reads it. onFinished opens StartActivity and finishes the splash, so back does not
 * return to it.
 */
package com.rs.newphotosuiteditor.activity

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.config.ConfigListener
import app.splash.DialogBackKeyListener
import app.splash.MainActivity2
import app.splash.RetryCheckRunnable
import app.splash.UpdateButtonClickListener
import app.splash.UpdateDialogCallback
import com.google.gson.JsonObject
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * The launcher. It sets up what MainActivity2 leaves unset, then fetches the remote config: its
 * data (the catalogue) is kept in "ad_pref" under "catalogue", and the start screen opens when
 * the config flow finishes.
 */
class SplashActivity : MainActivity2() {
    private val listener = object : ConfigListener {
        override fun onData(jsonObject: JsonObject) {
            // apply writes to disk in the background but updates the in-memory preferences at
            // once, so a later read in this process already sees the catalogue.
            getSharedPreferences("ad_pref", 0).edit().putString("catalogue", jsonObject.toString()).apply()
        }

        override fun onFinished() {
            startActivity(Intent(this@SplashActivity, StartActivity::class.java))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        prefs = getSharedPreferences("ad_pref", 0)
        handler = Handler(Looper.getMainLooper())
        periodicCheck = RetryCheckRunnable(this, this)
        val callback = UpdateDialogCallback(this, listener, this)

        // The offline dialog: the connection status and a button that opens Settings while
        // offline, or goes on once connected.
        dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_offline)
        // Back presses and outside taps cannot dismiss the dialog; back key events go to
        // DialogBackKeyListener instead.
        dialog.setCancelable(false)
        dialog.setOnKeyListener(DialogBackKeyListener(this))
        statusText = dialog.findViewById<TextView>(R.id.txt_status)
        dialog.findViewById<View>(R.id.btn_retry).setOnClickListener(UpdateButtonClickListener(this, callback))

        // The check is posted rather than run, so it first runs after onCreate has returned.
        handler.post(periodicCheck)
        fetchConfig(this, versionCode, callback)
    }
}
