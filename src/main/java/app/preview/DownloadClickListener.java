/*
 * Handles the download button of an item sheet. If the template's file is already saved, the
 * template goes straight to the selection callback. Otherwise the sheet shows a busy state and a
 * download of the item's address into the app's files directory starts. Start and pause events go
 * to shared handlers, progress goes to a listener built from the button and subtitle, and
 * completion goes to a DownloadCallback that updates the same views and list row.
 */
package app.preview;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import ads.MultiListener;
import downloader.DownloadRequest;
import downloader.DownloadRequestBuilder;
import handlers.PauseHandler;
import handlers.StartHandler;
import model.TemplateItem;

public final class DownloadClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;

    public final BottomSheetDialog bottomSheetDialog;

    public final Button downloadButton;

    public final TemplateItem item;

    public final int position;

    public final TextView subtitleText;

    public final TextView titleText;

    public DownloadClickListener(TemplateAdapter templateAdapter, TemplateItem templateItem, BottomSheetDialog dialog, Button button, TextView textView, TextView textView2, int itemPosition) {
        this.adapter = templateAdapter;
        this.item = templateItem;
        this.bottomSheetDialog = dialog;
        this.downloadButton = button;
        this.subtitleText = textView;
        this.titleText = textView2;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        TemplateAdapter templateAdapter = this.adapter;
        TemplateItem templateItem = this.item;
        BottomSheetDialog dialog = this.bottomSheetDialog;
        Button button = this.downloadButton;
        TextView textView = this.subtitleText;
        TextView textView2 = this.titleText;
        int itemPosition = this.position;
        // This is checked again on each click because a download that finishes while the sheet is
        // open turns this into the use button; the sheet is dismissed before the callback runs.
        if (templateAdapter.isDownloaded(templateItem)) {
            dialog.dismiss();
            templateAdapter.onItemSelected.invoke(templateItem);
            return;
        }
        button.setText("Downloading...");
        textView.setText("Your suit is now download\nplease wait until downloading..");
        String url = templateItem.getUrl();
        String path = templateAdapter.activity.getFilesDir().getPath();
        // The directory and name are the same ones isDownloaded checks, the files directory plus
        // the address's last segment, so that check finds the file once the download has saved it.
        String fileName = templateAdapter.getFileName(templateItem.getUrl());
        DownloadRequestBuilder requestBuilder = new DownloadRequestBuilder(url, path, fileName);
        DownloadRequest request = new DownloadRequest(requestBuilder);
        request.startListener = StartHandler.INSTANCE;
        request.pauseListener = PauseHandler.INSTANCE;
        request.progressListener = new MultiListener(button, textView);
        request.start(new DownloadCallback(textView2, textView, button, templateAdapter, itemPosition));
    }
}
