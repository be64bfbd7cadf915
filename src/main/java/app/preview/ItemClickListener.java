/*
 * Handles a tap on a template thumbnail. A template whose file is already saved goes straight to
 * the adapter's selection callback. Any other opens a bottom sheet with a large preview, a native
 * ad slot, a title and subtitle, and either a download or an unlock button. The sheet's views are
 * passed to the download, unlock and dismiss listeners, which change them in place, so all three
 * work on the same sheet while it is shown.
 */
package app.preview;

import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import app.ads2.AdManager;
import model.TemplateItem;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ItemClickListener implements View.OnClickListener {
    public final TemplateAdapter adapter;

    public final TemplateAdapter.TemplateViewHolder holder;

    public final TemplateItem item;

    public final int position;

    public ItemClickListener(TemplateAdapter templateAdapter, TemplateItem templateItem, TemplateAdapter.TemplateViewHolder templateViewHolder, int itemPosition) {
        this.adapter = templateAdapter;
        this.item = templateItem;
        this.holder = templateViewHolder;
        this.position = itemPosition;
    }

    @Override
    public void onClick(View view) {
        TemplateAdapter templateAdapter = this.adapter;
        TemplateItem templateItem = this.item;
        TemplateAdapter.TemplateViewHolder templateViewHolder = this.holder;
        int itemPosition = this.position;
        if (templateAdapter.isDownloaded(templateItem)) {
            templateAdapter.onItemSelected.invoke(templateItem);
            return;
        }
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(templateAdapter.activity, R.style.CustomBottomSheetDialogTheme);
        bottomSheetDialog.setContentView(R.layout.dialog_item_pro);
        // Back presses and taps outside do not close the sheet; the close icon closes it, and so
        // does the download button once the file exists.
        bottomSheetDialog.setCancelable(false);
        View viewFindViewById = bottomSheetDialog.findViewById(R.id.imageMain);
        ImageView imageView = (ImageView) viewFindViewById;
        View viewFindViewById2 = bottomSheetDialog.findViewById(R.id.btnDownload);
        Button button = (Button) viewFindViewById2;
        View viewFindViewById3 = bottomSheetDialog.findViewById(R.id.btnUnlock);
        Button button2 = (Button) viewFindViewById3;
        View viewFindViewById4 = bottomSheetDialog.findViewById(R.id.ivClose);
        ImageView imageView2 = (ImageView) viewFindViewById4;
        View viewFindViewById5 = bottomSheetDialog.findViewById(R.id.txtTitle);
        TextView textView = (TextView) viewFindViewById5;
        View viewFindViewById6 = bottomSheetDialog.findViewById(R.id.txtSubTitle);
        TextView textView2 = (TextView) viewFindViewById6;
        View viewFindViewById7 = bottomSheetDialog.findViewById(R.id.adContainer);
        RelativeLayout relativeLayout = (RelativeLayout) viewFindViewById7;
        // The native ad goes into the sheet's ad container before the sheet is shown, using the
        // manager fetched for the adapter's activity.
        AdManager.getInstance(templateAdapter.activity).showNativeAd(relativeLayout);
        // The preview uses the row's thumbnail address and is loaded with the row image's context
        // into the sheet's large image view.
        Glide.with(templateViewHolder.imageView.getContext()).load(templateItem.getThumbnail()).into(imageView);
        Integer proFlag = templateItem.getProFlag();
        // Pro items stay locked until an ad has been watched for them.
        if (proFlag != null && proFlag.intValue() == 1 && !PreferenceManager.getDefaultSharedPreferences(templateAdapter.activity).getBoolean(templateAdapter.getFileName(templateItem.getUrl()), false)) {
            // This branch runs when the flag is exactly 1 and no true value is stored under the
            // file name. A null flag, any other value, or an unlock saved by UnlockCallback takes
            // the else branch and shows the download button. For example, flag 1 with nothing
            // stored shows UNLOCK.
            button2.setVisibility(View.VISIBLE);
            button.setVisibility(View.GONE);
            textView.setText("UNLOCK");
            textView2.setText("Watch a video ad to get it for free");
        } else {
            button2.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            textView.setText("Free");
            textView2.setText("Download and get it");
        }
        // The download listener takes the subtitle before the title, and the unlock listener takes
        // the title before the subtitle, to match their constructors, so the two argument orders
        // here differ.
        button.setOnClickListener(new DownloadClickListener(templateAdapter, templateItem, bottomSheetDialog, button, textView2, textView, itemPosition));
        button2.setOnClickListener(new UnlockClickListener(templateAdapter, templateItem, button2, button, textView, textView2, itemPosition));
        imageView2.setOnClickListener(new DismissClickListener(bottomSheetDialog));
        bottomSheetDialog.show();
    }
}
