/*
 * Extends NativeAdDialog.CloseListener with onClose, which the dialog calls.
 */
package app.ads2;

import app.ads.dialog.NativeAdDialog;

/**
 * The listener a NativeAdDialog tells when it is to close.
 */
public interface NativeAdCloseCallback extends NativeAdDialog.CloseListener {
    void onClose();
}
