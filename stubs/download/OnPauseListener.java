// Stand-in for the download library's (PRDownloader's) OnPauseListener. This stand-in never
// pauses a download, so nothing calls it.
package download;

/**
 * This stub declares no onPause(), which PRDownloader's OnPauseListener has.
 */
public interface OnPauseListener {
}
