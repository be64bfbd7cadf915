/*
 * Sends the activity's image to any app that accepts a SEND intent, attaching a short text with
 * the app name and a store link built from the package name.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import com.rs.newphotosuiteditor.activity.ShareActivity;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ShareImageClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareImageClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        ShareActivity shareActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareActivity, "this$0");
        Intent intent = new Intent("android.intent.action.SEND");
        // The type comes from the URI's extension: a path ending in .png gives png and then
        // image/png, while an unknown extension yields null.
        intent.setType(MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(String.valueOf(shareActivity.imageUri))));
        // Lets the receiving app read the attached content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("android.intent.extra.STREAM", shareActivity.imageUri);
        intent.putExtra("android.intent.extra.TEXT", "Get Free " + shareActivity.getString(R.string.app_name) + " : \n   https://play.google.com/store/apps/details?id=" + shareActivity.getPackageName());
        try {
            shareActivity.startActivity(intent);
        } catch (Exception unused) {
            Toast.makeText(shareActivity, "Application not Found Open to it..", Toast.LENGTH_SHORT).show();
        }
    }
}
