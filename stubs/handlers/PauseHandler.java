// Stand-in for the download library's empty pause listener (a callers' lambda that does nothing).
package handlers;

import download.OnPauseListener;

public final class PauseHandler implements OnPauseListener {
    public static final PauseHandler INSTANCE = new PauseHandler();
}
