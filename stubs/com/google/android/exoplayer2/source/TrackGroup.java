// Stands in for ExoPlayer's TrackGroup: a group of tracks of one type.
package com.google.android.exoplayer2.source;

public final class TrackGroup {
    /** The track type of the group. */
    public final int type;

    /**
     * Takes the type directly, whereas ExoPlayer's TrackGroup derives it from the group's formats.
     */
    public TrackGroup(int type) {
        this.type = type;
    }
}
