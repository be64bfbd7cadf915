// Stands in for ExoPlayer's TrackSelectionOverrides (obfuscated as a6.t_2): the forced track
// selection of each track group (h), and its entry type TrackSelectionOverride (a_2).
package a6;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import java.util.List;
import java.util.Map;

import f5.v0_2;

public final class t_2 {
    /** Each group's override, keyed by the group. */
    public final ImmutableMap<v0_2, a_2> h;

    public t_2(Map<v0_2, a_2> overrides) {
        this.h = ImmutableMap.copyOf(overrides);
    }

    /** Forces the selection of some tracks (by index) of one group (h). */
    public static final class a_2 {
        public final v0_2 h;
        public final ImmutableList<Integer> trackIndices;

        public a_2(v0_2 trackGroup, List<Integer> trackIndices) {
            this.h = trackGroup;
            this.trackIndices = ImmutableList.copyOf(trackIndices);
        }

        /** The track type of the group. */
        public int b() {
            return h.j;
        }
    }
}
