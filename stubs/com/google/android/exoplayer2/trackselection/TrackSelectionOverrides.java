// Stands in for ExoPlayer's TrackSelectionOverrides: the forced track selection of each track
// group, and its entry type TrackSelectionOverride.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

public final class TrackSelectionOverrides {
    /** Each group's override, keyed by the group. */
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;

    public TrackSelectionOverrides(Map<TrackGroup, TrackSelectionOverride> overrides) {
        this.overrides = ImmutableMap.copyOf(overrides);
    }

    /** Forces the selection of some tracks (by index) of one group. */
    public static final class TrackSelectionOverride {
        public final TrackGroup trackGroup;
        public final ImmutableList<Integer> trackIndices;

        public TrackSelectionOverride(TrackGroup trackGroup, List<Integer> trackIndices) {
            this.trackGroup = trackGroup;
            this.trackIndices = ImmutableList.copyOf(trackIndices);
        }

        /** The track type of the group. */
        public int getTrackType() {
            return trackGroup.type;
        }
    }
}
