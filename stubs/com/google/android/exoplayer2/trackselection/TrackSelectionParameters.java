// Stands in for ExoPlayer's TrackSelectionParameters: the track overrides and the disabled track
// types, changed through a builder.
package com.google.android.exoplayer2.trackselection;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * Holds only the overrides and the disabled track types, whereas ExoPlayer's class also holds
 * settings such as preferred languages and maximum video size.
 */
public final class TrackSelectionParameters {
    public final TrackSelectionOverrides trackSelectionOverrides;
    public final ImmutableSet<Integer> disabledTrackTypes;

    public TrackSelectionParameters(TrackSelectionOverrides overrides, Set<Integer> disabledTrackTypes) {
        this.trackSelectionOverrides = overrides;
        this.disabledTrackTypes = ImmutableSet.copyOf(disabledTrackTypes);
    }

    /** A builder that starts from these parameters. */
    public Builder buildUpon() {
        return new Builder(this);
    }

    public static final class Builder {
        private TrackSelectionOverrides overrides;
        private Set<Integer> disabledTrackTypes;

        Builder(TrackSelectionParameters from) {
            this.overrides = from.trackSelectionOverrides;
            this.disabledTrackTypes = from.disabledTrackTypes;
        }

        public Builder setTrackSelectionOverrides(TrackSelectionOverrides overrides) {
            this.overrides = overrides;
            return this;
        }

        public Builder setDisabledTrackTypes(Set<Integer> disabledTrackTypes) {
            this.disabledTrackTypes = disabledTrackTypes;
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(overrides, disabledTrackTypes);
        }
    }
}
