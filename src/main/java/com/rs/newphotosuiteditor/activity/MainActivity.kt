/*
 * onCreate reads the stored categories and hands them to a TabPagerAdapter. It then ties the tab
 * strip to the pager and selects the starting tab. loadCategories parses the JSON saved under
 * "catalogue" in "ad_pref" and maps its "categories" array with Gson. Back is handed to
 * AdManager.showAd with a FinishMainActivityListener instead of finishing here.
 */
package com.rs.newphotosuiteditor.activity

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import app.activity.listeners.FinishMainActivityListener
import app.activity.listeners.TransparentStatusBarActivity
import app.ads2.AdManager
import app.preview.TabPagerAdapter
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import model.TemplateCategory
import women.men.army.photo.suite.dresses.editor.suit.police.R

/**
 * The catalogue: one tab a category, each page a grid of its suits. The categories are the ones
 * the launch kept from the config response; the int extra "category" picks the tab shown first.
 */
class MainActivity : TransparentStatusBarActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = TabPagerAdapter(supportFragmentManager, loadCategories())
        findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(viewPager)
        // This is set after the adapter exists, so the ViewPager clamps an index past the last
        // tab: category 5 with three tabs shows the third.
        viewPager.currentItem = intent.getIntExtra("category", 0)
    }

    // The "data" object of the config response, as the splash stored it.
    private fun loadCategories(): List<TemplateCategory> {
        // Before the splash has stored anything, getString returns null and the pager gets no
        // pages.
        val json = getSharedPreferences("ad_pref", 0).getString("catalogue", null) ?: return emptyList()
        val categories = JsonParser.parseString(json).asJsonObject.get("categories")
        return Gson().fromJson(categories, Array<TemplateCategory>::class.java).toList()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        AdManager.getInstance(this).showAd(false, FinishMainActivityListener(this))
    }
}
