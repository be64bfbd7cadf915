/*
 * Asks for confirmation before deleting every image in the collection. A click builds a
 * non-cancellable bottom sheet from a shared dialog layout, fills it with a warning, a banner ad
 * and a preview of the first file, and wires its two buttons. The sheet is stored on the activity
 * because the later delete steps dismiss that same field. With an empty list a click does nothing.
 */
package app.activity.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.rs.newphotosuiteditor.activity.CollectionActivity;

import app.ads2.AdManager;

import app.editor.callbacks.DialogClickListener;
import app.editor.callbacks.ScanClickListener;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class DeleteAllClickListener implements View.OnClickListener {
    public final CollectionActivity activity;

    public DeleteAllClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CollectionActivity collectionActivity = activity;
        if (collectionActivity.fileList.size() > 0) {
            collectionActivity.bottomSheetDialog = new BottomSheetDialog(collectionActivity, R.style.CustomBottomSheetDialogTheme);
            collectionActivity.bottomSheetDialog.setContentView(R.layout.dialog_item_pro);
            // With cancel off, back presses and outside taps leave the sheet open; it closes only
            // through its own views or the delete flow.
            collectionActivity.bottomSheetDialog.setCancelable(false);
            ImageView imageView = (ImageView) collectionActivity.bottomSheetDialog.findViewById(R.id.imageMain);
            Button button = (Button) collectionActivity.bottomSheetDialog.findViewById(R.id.btnDownload);
            View unlockButton = collectionActivity.bottomSheetDialog.findViewById(R.id.btnUnlock);
            View closeView = collectionActivity.bottomSheetDialog.findViewById(R.id.ivClose);
            TextView titleView = (TextView) collectionActivity.bottomSheetDialog.findViewById(R.id.txtTitle);
            TextView subTitleView = (TextView) collectionActivity.bottomSheetDialog.findViewById(R.id.txtSubTitle);
            RelativeLayout adLayout = (RelativeLayout) collectionActivity.bottomSheetDialog.findViewById(R.id.adContainer);
            AdManager.getInstance(collectionActivity).showBanner(adLayout);
            RequestManager requestManager = Glide.with(collectionActivity);
            // get(0) cannot fail here because the size check above guarantees at least one file.
            requestManager.load(collectionActivity.fileList.get(0)).into(imageView);

            // The layout has both an unlock and a download button; this dialog hides the first and
            // relabels the second as the delete action.
            unlockButton.setVisibility(View.GONE);
            button.setVisibility(View.VISIBLE);
            titleView.setText("WARNING !!");
            button.setText("Delete Permanently");
            subTitleView.setText("Are you sure want to Delete All Images?");

            button.setOnClickListener(new ScanClickListener(collectionActivity, 1));
            closeView.setOnClickListener(new DialogClickListener(collectionActivity, 1));

            Dialog dialog = collectionActivity.bottomSheetDialog;
            dialog.show();
        }
    }
}
