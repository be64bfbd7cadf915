// Stands in for ExoPlayer's StyledPlayerControlView with the members that the case-0 branches in
// app.editor.callbacks reach, and its nested settings row holder, track adapters and track
// information.
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;

/**
 * Not a view here, unlike ExoPlayer's control view, which is a FrameLayout with its own buttons.
 * displaySettingsWindow only swaps the popup's list, while ExoPlayer's also sizes the popup and
 * shows it, so here the popup stays hidden.
 */
public class StyledPlayerControlView {
    /** The player the controls drive, or null. */
    public Player player;
    /** The settings popup, whose content is the settings list. */
    public final PopupWindow settingsWindow;
    public RecyclerView.Adapter<?> playbackSpeedAdapter;
    public RecyclerView.Adapter<?> audioTrackSelectionAdapter;

    public StyledPlayerControlView(Context context) {
        RecyclerView settingsView = new RecyclerView(context);
        this.settingsWindow = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the given list in the settings popup. */
    public void displaySettingsWindow(RecyclerView.Adapter<?> adapter) {
        ((RecyclerView) settingsWindow.getContentView()).setAdapter(adapter);
    }

    /** A row of the main settings list. */
    public static class SettingViewHolder extends RecyclerView.ViewHolder {
        public final StyledPlayerControlView this$0;

        public SettingViewHolder(StyledPlayerControlView outer, View itemView) {
            super(itemView);
            this.this$0 = outer;
        }
    }

    /** The text track list, whose "off" row disables text tracks. */
    public static class TextTrackSelectionAdapter {
        public final StyledPlayerControlView this$0;

        public TextTrackSelectionAdapter(StyledPlayerControlView outer) {
            this.this$0 = outer;
        }
    }

    /** One selectable track: its group, its index in the group and its name. */
    public static class TrackInformation {
        public final TrackGroup trackGroup;
        public final int trackIndex;
        public final String trackName;

        public TrackInformation(TrackGroup trackGroup, int trackIndex, String trackName) {
            this.trackGroup = trackGroup;
            this.trackIndex = trackIndex;
            this.trackName = trackName;
        }
    }

    /** A track list; onTrackSelection is told the name of the track just selected. */
    public abstract static class TrackSelectionAdapter {
        public final StyledPlayerControlView this$0;

        protected TrackSelectionAdapter(StyledPlayerControlView outer) {
            this.this$0 = outer;
        }

        public abstract void onTrackSelection(String trackName);
    }
}
