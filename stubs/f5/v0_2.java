// Stands in for ExoPlayer's TrackGroup (obfuscated as f5.v0_2): a group of tracks of one type (j).
package f5;

public final class v0_2 {
    /** The track type of the group. */
    public final int j;

    public v0_2(int j) {
        this.j = j;
    }
}
