package app.editor.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ads2.AdManager;

import com.pesonal.adsdk.model.AdvertiseList;
import com.rs.newphotosuiteditor.activity.EraserActivity;

import d4.k2_2;

import java.util.Objects;

import m9.r0_2;
import m9.w0_2;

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
                    // Builds a new list from the current entries followed by 3.
                    m9.a0_2.a_2 listBuilder = new m9.a0_2.a_2();
                    m9.a0_2<Integer> layers = state.F;
                    Objects.requireNonNull(layers);
                    listBuilder.d(layers);
                    listBuilder.f(3);
                    int size = listBuilder.b;
                    m9.a0_2 imList;
                    // Example: no entries gives the shared empty list r0_2.q, one entry a w0_2
                    // holding it, two or more a list from o over the builder's array.
                    if (size != 0) {
                        if (size != 1) {
                            imList = m9.a0_2.o(size, listBuilder.a);
                            listBuilder.b = imList.size();
                            listBuilder.c = true;
                        } else {
                            Object listElement = listBuilder.a[0];
                            Objects.requireNonNull(listElement);
                            int ignored = m9.a0_2.j;
                            imList = new w0_2(listElement);
                        }
                    } else {
                        int ignored = m9.a0_2.j;
                        imList = r0_2.q;
                    }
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
                boolean enabled = AdManager.enabled;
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
                AdManager.context.startActivity(marketIntent);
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
