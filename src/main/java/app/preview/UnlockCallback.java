/*
 * Receives the outcome of an unlock attempt and makes both the open sheet and the list row show
 * it. The result is stored as a boolean preference under the item's file name, the same key
 * TemplateAdapter and ItemClickListener read when choosing the pro badge and the unlock button.
 */
package app.preview;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.InterstitialCallback;
import model.TemplateItem;

public final class UnlockCallback implements InterstitialCallback {
    public final TemplateAdapter adapter;

    public final Button unlockButton;

    public final TemplateItem item;

    public final int position;

    public final Button downloadButton;

    public final TextView subtitleView;

    public final TextView titleView;

    public UnlockCallback(TemplateAdapter templateAdapter, TemplateItem templateItem, Button button, Button button2, TextView textView, TextView textView2, int itemPosition) {
        this.adapter = templateAdapter;
        this.item = templateItem;
        this.unlockButton = button;
        this.downloadButton = button2;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.position = itemPosition;
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdResult(boolean unlocked) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.adapter.activity);
        String fileName = this.adapter.getFileName(this.item.getUrl());
        // The value is written on both outcomes, so a false result overwrites a true one stored
        // earlier for the same file. apply writes to disk in the background, but the in-memory
        // value is already updated when the rebind below reads it.
        sharedPreferences.edit().putBoolean(fileName, unlocked).apply();
        // True swaps the unlock button for the download button and shows the free texts; false
        // puts the locked state back.
        if (unlocked) {
            this.unlockButton.setVisibility(View.GONE);
            this.downloadButton.setVisibility(View.VISIBLE);
            this.titleView.setText("Free");
            this.subtitleView.setText("Download and get it");
        } else {
            this.unlockButton.setVisibility(View.VISIBLE);
            this.downloadButton.setVisibility(View.GONE);
            this.titleView.setText("UNLOCK");
            this.subtitleView.setText("Watch a video ad to get it for free");
        }
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int itemPosition = this.position;
        // Rebinding makes the row read the new preference, so its badge turns free or stays pro.
        recyclerAdapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void onAdClosed() {
    }
}
