// Stand-in for Google Mobile Ads' internal NativeAd implementation (obfuscated l7.n40): `a` is the
// ad's remote interface (i() = media content, k() = advertiser), `c` its icon image (b = drawable).
package l7;

import android.graphics.drawable.Drawable;
import android.os.RemoteException;

public class n40 extends com.google.android.gms.ads.nativead.NativeAd {
    public final Remote a;
    public Image c;

    public n40(Remote a) {
        this.a = a;
    }

    /**
     * The body, call to action, headline and star rating are always null here, where the real ad
     * returns its assets.
     */
    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return null;
    }

    @Override
    public String getHeadline() {
        return null;
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    public interface Remote {
        Object i() throws RemoteException;

        String k() throws RemoteException;
    }

    public static class Image {
        public Drawable b;
    }
}
