/*
 * A start screen with one button. Its click goes to an AdClickListener built with this activity
 * and 1; the screen does no navigation of its own.
 */
package com.rs.newphotosuiteditor.activity

import android.os.Bundle
import android.view.View
import app.activity.listeners.AdClickListener
import app.activity.listeners.TransparentStatusBarActivity
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * The start screen: its button runs the start ad flow, which opens the menu.
 */
class StartActivity : TransparentStatusBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start)
        findViewById<View>(R.id.btn_start).setOnClickListener(AdClickListener(this, 1))
    }
}
