// Stand-in for the download library's empty start listener (a callers' lambda that does nothing).
package handlers;

import download.OnStartListener;

public final class StartHandler implements OnStartListener {
    public static final StartHandler INSTANCE = new StartHandler();

    @Override
    public void onStart() {
    }
}
