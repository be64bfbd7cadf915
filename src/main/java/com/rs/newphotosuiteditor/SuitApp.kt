/*
 * Publishes the application context in a static lateinit field at startup. Reading appContext
 * before onCreate has run throws UninitializedPropertyAccessException.
 */
package com.rs.newphotosuiteditor

import android.app.Application
import android.content.Context

/**
 * The application class. appContext is the application's context, read where no activity is at
 * hand (the person cut-out in ImageUtils).
 */
class SuitApp : Application() {
    override fun onCreate() {
        super.onCreate()
        appContext = applicationContext
    }

    companion object {
        lateinit var appContext: Context
    }
}
