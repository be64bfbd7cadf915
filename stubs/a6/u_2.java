// Stands in for ExoPlayer's TrackSelectionParameters (obfuscated as a6.u_2): the track overrides (E)
// and the disabled track types (F), changed through a builder (b() gives a_2).
package a6;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

public final class u_2 {
    public final t_2 E;
    public final ImmutableSet<Integer> F;

    public u_2(t_2 overrides, Set<Integer> disabledTrackTypes) {
        this.E = overrides;
        this.F = ImmutableSet.copyOf(disabledTrackTypes);
    }

    /** A builder that starts from these parameters. */
    public a_2 b() {
        return new a_2(this);
    }

    public static final class a_2 {
        private t_2 overrides;
        private Set<Integer> disabledTrackTypes;

        a_2(u_2 from) {
            this.overrides = from.E;
            this.disabledTrackTypes = from.F;
        }

        /** Sets the track overrides. */
        public a_2 f(t_2 overrides) {
            this.overrides = overrides;
            return this;
        }

        /** Sets the disabled track types. */
        public a_2 d(Set<Integer> disabledTrackTypes) {
            this.disabledTrackTypes = disabledTrackTypes;
            return this;
        }

        /** Builds the parameters. */
        public u_2 a() {
            return new u_2(overrides, disabledTrackTypes);
        }
    }
}
