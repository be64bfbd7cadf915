package app.splash;

import app.ads2.AdManager;

/**
 * Both download outcomes only read the debug flag and change no state.
 */
public final class PromoAdListener implements r3.a_2 {
    @Override
    public void b() {
        boolean debug = AdManager.debug;
    }

    @Override
    public void c() {
        boolean debug = AdManager.debug;
    }
}
