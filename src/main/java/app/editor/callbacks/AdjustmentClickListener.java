package app.editor.callbacks;

import android.view.View;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import d4.k2_2;

import f5.v0_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;

/**
 * Applies the chosen option as an effect entry, removes option.a.j from the disabled list, updates
 * the holder and closes the dialog.
 */
public final class AdjustmentClickListener
        implements View.OnClickListener {

    public final com.google.android.exoplayer2.ui.d_2.k_2 holder;
    public final v0_2 color;
    public final com.google.android.exoplayer2.ui.d_2.j_2 option;

    public AdjustmentClickListener(
            com.google.android.exoplayer2.ui.d_2.k_2 holder,
            v0_2 color,
            com.google.android.exoplayer2.ui.d_2.j_2 option) {
        this.holder = holder;
        this.color = color;
        this.option = option;
    }

    @Override
    public void onClick(View v) {
        k2_2 viewModel = holder.this$0.V;
        // With no view model nothing changes and the dialog stays open.
        if (viewModel == null) return;

        a6.u_2 editorState = viewModel.N();

        // Add the new entry, dropping existing entries of the same type
        ImmutableMap
                currentEffects =
                editorState.E.h;
        HashMap
                newEffects =
                new HashMap<>(currentEffects);
        a6.t_2.a_2 updated =
                new a6.t_2.a_2(color, ImmutableList.of(option.b));

        int type = updated.b();
        // Leaves at most one entry per b() value, so the new entry replaces any older one of its
        // type.
        Iterator it = newEffects.values().iterator();
        while (it.hasNext()) {
            if (((a6.t_2.a_2)
                    it.next()).b() == type) {
                it.remove();
            }
        }
        newEffects.put(updated.h, updated);
        ImmutableSet<Integer> currentDisabled =
                editorState.F;
        a6.t_2 effectSet =
                new a6.t_2(newEffects);
        HashSet<Integer> disabledSet =
                new HashSet<>(currentDisabled);
        disabledSet.remove(option.a.j);

        k2_2 externalRef = holder.this$0.V;
        // V is read again here; requireNonNull throws if it became null after the check above.
        Objects.requireNonNull(externalRef);

        externalRef.S(editorState.b()
                .f(effectSet)
                .d(disabledSet)
                .a());
        holder.g(option.c);
        holder.this$0.t0.dismiss();
    }

}
