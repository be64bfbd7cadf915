/*
 * Handles two click actions picked by the int code. Code 0 treats the held object as a bottom
 * sheet dialog and dismisses it. Any other code treats it as a ShareActivity, probes the installed
 * apps for a share target and hands the chosen package name to shareToApp. The probe tries four
 * package names in a fixed order through nested catch blocks.
 */
package app.activity.listeners;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;

import com.rs.newphotosuiteditor.activity.EditorActivity;
import com.rs.newphotosuiteditor.activity.ShareActivity;

public final class FacebookShareClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Typed as Object because it holds either a BottomSheetDialog or a ShareActivity, depending on
     * action; a mismatch throws ClassCastException in onClick.
     */
    public final Object activity;

    public FacebookShareClickListener(Object obj, int i) {
        this.action = i;
        this.activity = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                androidx.appcompat.app.AppCompatDialog bottomSheetDialog = (com.google.android.material.bottomsheet.BottomSheetDialog) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bottomSheetDialog, "$bottomSheetDialog");
                bottomSheetDialog.dismiss();
                return;
            default:
                ShareActivity shareActivity = (ShareActivity) this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shareActivity, "this$0");
                String facebook = "com.facebook.katana";
                String facebookLite = "com.facebook.lite";
                String facebookAndroid = "com.facebook.android";
                String exampleFacebook = "com.example.facebook";
                String packageName = "";
                PackageManager packageManager = shareActivity.getPackageManager();
                // Takes the first installed package; if that one is disabled the result stays empty
                try {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, and only that throw moves on to the next name. Example: if the
                    // first name is absent and the second is present and enabled, packageName
                    // becomes the second and the last two are never queried.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(facebook, 0);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo, "pm.getApplicationInfo(\"com.facebook.katana\", 0)");
                    if (applicationInfo.enabled) {
                        packageName = facebook;
                    }
                } catch (Exception unused) {
                    try {
                        ApplicationInfo applicationInfo2 = packageManager.getApplicationInfo(facebookLite, 0);
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo2, "pm.getApplicationInfo(\"com.facebook.lite\", 0)");
                        if (applicationInfo2.enabled) {
                            packageName = facebookLite;
                        }
                    } catch (Exception unused2) {
                        try {
                            ApplicationInfo applicationInfo3 = packageManager.getApplicationInfo(facebookAndroid, 0);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo3, "pm.getApplicationInfo(\"com.facebook.android\", 0)");
                            if (applicationInfo3.enabled) {
                                packageName = facebookAndroid;
                            }
                        } catch (Exception unused3) {
                            try {
                                ApplicationInfo applicationInfo4 = packageManager.getApplicationInfo(exampleFacebook, 0);
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationInfo4, "pm.getApplicationInfo(\"com.example.facebook\", 0)");
                                if (applicationInfo4.enabled) {
                                    packageName = exampleFacebook;
                                }
                            } catch (Exception unused4) {
                            }
                        }
                    }
                }
                // packageName is passed on unchanged, whether or not a probe matched.
                shareActivity.shareToApp(packageName);
                return;
        }
    }
}
