package app.editor.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdManager;

import com.pesonal.adsdk.model.AdvertiseList;
import com.rs.newphotosuiteditor.activity.EraserActivity;

import java.util.Objects;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.common.collect.ImmutableSet;

/**
 * Type 0 adds type 3 to the player's disabled track types, type 1 opens an
 * advertised link, any other type calls the eraser's erase mode.
 */
public final class ActionClickListener
        implements View.OnClickListener {

    /**
     * Selects the branch in onClick; target must be of the class that branch casts to.
     */
    public final int type;
    public final Object target;

    public ActionClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (type) {

            case 0: {
                StyledPlayerControlView.TextTrackSelectionAdapter holder =
                        (StyledPlayerControlView.TextTrackSelectionAdapter) target;
                // With no player nothing happens and the dialog stays open.
                Player player = holder.this$0.player;
                if (player != null) {
                    TrackSelectionParameters parameters = player.getTrackSelectionParameters();
                    player = holder.this$0.player;
                    TrackSelectionParameters.Builder builder = parameters.buildUpon();
                    // Builds a new set from the current entries followed by 3.
                    ImmutableSet.Builder<Integer> listBuilder = new ImmutableSet.Builder<>();
                    ImmutableSet<Integer> disabledTrackTypes = parameters.disabledTrackTypes;
                    Objects.requireNonNull(disabledTrackTypes);
                    listBuilder.addAll(disabledTrackTypes);
                    listBuilder.add(3);
                    ImmutableSet<Integer> imList = listBuilder.build();
                    builder = builder.setDisabledTrackTypes(imList);
                    player.setTrackSelectionParameters(builder.build());
                    // Dismiss only after the new parameters reach the player.
                    holder.this$0.settingsWindow.dismiss();
                }
            }
            break;

            // Opens the link directly, or the store page when it is a package name
            case 1: {
                AdvertiseList adv = (AdvertiseList) target;
                String link = adv.app_packageName;
                // Any link containing "http" anywhere is opened as a URL; everything else is
                // treated as a package name.
                if (link.contains("http")) {
                    Uri url = Uri.parse(link);
                    Intent gotoLink = new Intent(
                            Intent.ACTION_VIEW,
                            url);
                    AdManager.context.startActivity(gotoLink);
                    // Returning here keeps the store intent from also starting.
                    return;
                }

                Intent marketIntent = new Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + link));
                // With no app store installed nothing handles the link, and the tap does nothing.
                try {
                    AdManager.context.startActivity(marketIntent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
            break;

            default: {
                EraserActivity activity = (EraserActivity) target;

                activity.setEraseMode();
            }
            break;
        }
    }

}
