/*
 * Receives the result of a template download started from the item sheet and switches the sheet's
 * title, subtitle and button to their finished texts before redrawing the list row.
 */
package app.preview;

import android.util.Log;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import download.OnDownloadListener;

public final class DownloadCallback implements OnDownloadListener {
    public final TextView titleView;

    public final TextView subtitleView;

    public final Button actionButton;

    public final TemplateAdapter adapter;

    public final int position;

    /**
     * Takes title, then subtitle, then button, which is not the order DownloadClickListener stores
     * them in, so passing them in a different order here would write each text into the wrong
     * view.
     */
    public DownloadCallback(TextView textView, TextView textView2, Button button, TemplateAdapter templateAdapter, int itemPosition) {
        this.titleView = textView;
        this.subtitleView = textView2;
        this.actionButton = button;
        this.adapter = templateAdapter;
        this.position = itemPosition;
    }

    @Override
    public void onDownloadComplete() {
        Log.e("TemplateAdapter", "onDownloadComplete: ");
        this.titleView.setText("Try it Now");
        this.subtitleView.setText("Your suit is downloaded");
        this.actionButton.setText("Use Now");
        // Redraw the row so its badge shows the downloaded state.
        RecyclerView.Adapter recyclerAdapter = this.adapter;
        int itemPosition = this.position;
        // Rebinding makes isDownloaded run again and find the saved file, so the row gets the try
        // badge instead of the free or pro one.
        recyclerAdapter.notifyItemChanged(itemPosition);
    }

    @Override
    public void onError() {
    }
}
