// Stands in for ExoPlayer's DataSpec (obfuscated) as ImageUtils.createRtpUri builds it: where RTP
// data is read from.
package media;

import android.net.Uri;

public final class RtpSource {
    public final Uri uri;

    public RtpSource(Uri uri) {
        this.uri = uri;
    }
}
