package app.editor.callbacks;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionOverrides;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Applies the chosen track as its group's override, removes the group's type from the disabled
 * track types, updates the holder and closes the dialog.
 */
public final class AdjustmentClickListener
        implements View.OnClickListener {

    public final StyledPlayerControlView.TrackSelectionAdapter holder;
    public final TrackGroup trackGroup;
    public final StyledPlayerControlView.TrackInformation track;

    public AdjustmentClickListener(
            StyledPlayerControlView.TrackSelectionAdapter holder,
            TrackGroup trackGroup,
            StyledPlayerControlView.TrackInformation track) {
        this.holder = holder;
        this.trackGroup = trackGroup;
        this.track = track;
    }

    @Override
    public void onClick(View v) {
        Player player = holder.this$0.player;
        // With no player nothing changes and the dialog stays open.
        if (player == null) return;

        TrackSelectionParameters parameters = player.getTrackSelectionParameters();

        // Add the new override, dropping existing overrides of the same track type
        ImmutableMap
                currentOverrides =
                parameters.trackSelectionOverrides.overrides;
        HashMap
                newOverrides =
                new HashMap<>(currentOverrides);
        TrackSelectionOverrides.TrackSelectionOverride override =
                new TrackSelectionOverrides.TrackSelectionOverride(trackGroup, ImmutableList.of(track.trackIndex));

        int type = override.getTrackType();
        // Leaves at most one override per track type, so the new override replaces any older one
        // of its type.
        Iterator it = newOverrides.values().iterator();
        while (it.hasNext()) {
            if (((TrackSelectionOverrides.TrackSelectionOverride)
                    it.next()).getTrackType() == type) {
                it.remove();
            }
        }
        newOverrides.put(override.trackGroup, override);
        ImmutableSet<Integer> currentDisabled =
                parameters.disabledTrackTypes;
        TrackSelectionOverrides overrides =
                new TrackSelectionOverrides(newOverrides);
        HashSet<Integer> disabledSet =
                new HashSet<>(currentDisabled);
        disabledSet.remove(track.trackGroup.type);

        Player currentPlayer = holder.this$0.player;
        // The player is read again here; requireNonNull throws if it became null after the check
        // above.
        Objects.requireNonNull(currentPlayer);

        currentPlayer.setTrackSelectionParameters(parameters.buildUpon()
                .setTrackSelectionOverrides(overrides)
                .setDisabledTrackTypes(disabledSet)
                .build());
        holder.onTrackSelection(track.trackName);
        holder.this$0.settingsWindow.dismiss();
    }

}
