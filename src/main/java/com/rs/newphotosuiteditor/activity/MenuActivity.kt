/*
 * Each of the menu's three buttons gets a listener built with this activity. The activity also
 * offers public helpers: a network check, the offline dialog, the ad decision, and opening
 * CollectionActivity.
 */
package com.rs.newphotosuiteditor.activity

import android.app.Dialog
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.activity.listeners.MenuProClickListener
import app.activity.listeners.MenuUnlockClickListener
import app.activity.listeners.NavigationClickListener
import app.activity.listeners.TransparentStatusBarActivity
import app.ads2.AdManager
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * The menu: the catalogue at category 2, the catalogue, and My Creation. The first two need the
 * network; offline they show the offline dialog instead.
 */
class MenuActivity : TransparentStatusBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_menu)
        findViewById<View>(R.id.btn_pro).setOnClickListener(MenuProClickListener(this))
        findViewById<View>(R.id.btn_suits).setOnClickListener(MenuUnlockClickListener(this))
        findViewById<View>(R.id.btn_creation).setOnClickListener(NavigationClickListener(this, 1))
    }

    fun isOnline(): Boolean {
        val connectivityManager = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network. Only a connected network
        // counts, so one that is still connecting reads as offline.
        return activeNetwork != null && activeNetwork.isConnected
    }

    fun showOfflineDialog() {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.dialog_offline)
        dialog.findViewById<TextView>(R.id.txt_status).setText(R.string.connect_internet)
        // Retry only dismisses the dialog; nothing is retried from here.
        dialog.findViewById<View>(R.id.btn_retry).setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    // An ad is due before My Creation only while ads are on.
    fun shouldShowAd(): Boolean = AdManager.getInstance(this).isAdsEnabled()

    fun proceed() {
        // CollectionActivity opens on top of the menu, which stays in the back stack.
        startActivity(Intent(this, CollectionActivity::class.java))
    }
}
