package app.editor.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdManager;

import com.pesonal.adsdk.model.AdvertiseList;
import com.rs.newphotosuiteditor.activity.EraserActivity;

import d4.k2_2;

import java.util.Objects;

import com.google.common.collect.ImmutableSet;

/**
 * Type 0 adds type 3 to the player's disabled types, type 1 opens an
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
                com.google.android.exoplayer2.ui.d_2.i_2 holder =
                        (com.google.android.exoplayer2.ui.d_2.i_2) target;
                // With no view model nothing happens and the dialog stays open.
                k2_2 viewModel = holder.this$0$.V;
                if (viewModel != null) {
                    a6.u_2 state = viewModel.N();
                    viewModel = holder.this$0$.V;
                    a6.u_2.a_2 prevBuilder = state.b();
                    // Builds a new set from the current entries followed by 3.
                    ImmutableSet.Builder<Integer> listBuilder = new ImmutableSet.Builder<>();
                    ImmutableSet<Integer> layers = state.F;
                    Objects.requireNonNull(layers);
                    listBuilder.addAll(layers);
                    listBuilder.add(3);
                    ImmutableSet<Integer> imList = listBuilder.build();
                    prevBuilder = prevBuilder.d(imList);
                    viewModel.S(prevBuilder.a());
                    // Dismiss only after the new state is passed to S.
                    holder.this$0$.t0.dismiss();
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
