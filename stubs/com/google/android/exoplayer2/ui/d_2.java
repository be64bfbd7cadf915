// Stands in for ExoPlayer's StyledPlayerControlView (obfuscated as com.google.android.exoplayer2.ui.d_2)
// with the members that the case-0 branches in app.editor.callbacks reach: its player (V), its
// settings popup (t0), the two settings lists it can show (s0, x0) and displaySettingsWindow (f),
// and the nested settings row holder (f_2), track adapters (i_2, k_2) and track information (j_2).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

public class d_2 {
    /** The player the controls drive, or null. */
    public d4.k2_2 V;
    /** The settings popup, whose content is the settings list. */
    public final PopupWindow t0;
    /** The playback speed list. */
    public RecyclerView.Adapter<?> s0;
    /** The audio track list. */
    public RecyclerView.Adapter<?> x0;

    public d_2(Context context) {
        RecyclerView settingsView = new RecyclerView(context);
        this.t0 = new PopupWindow(settingsView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** Shows the given list in the settings popup. */
    public void f(RecyclerView.Adapter<?> adapter) {
        ((RecyclerView) t0.getContentView()).setAdapter(adapter);
    }

    /** A row of the main settings list. */
    public static class f_2 extends RecyclerView.ViewHolder {
        public final d_2 this$0;

        public f_2(d_2 outer, View itemView) {
            super(itemView);
            this.this$0 = outer;
        }
    }

    /** The text track list, whose "off" row disables text tracks. */
    public static class i_2 {
        public final d_2 this$0$;

        public i_2(d_2 outer) {
            this.this$0$ = outer;
        }
    }

    /** One selectable track: its group (a), its index in the group (b) and its name (c). */
    public static class j_2 {
        public final f5.v0_2 a;
        public final int b;
        public final String c;

        public j_2(f5.v0_2 a, int b, String c) {
            this.a = a;
            this.b = b;
            this.c = c;
        }
    }

    /** A track list; g is told the name of the track just selected. */
    public abstract static class k_2 {
        public final d_2 this$0;

        protected k_2(d_2 outer) {
            this.this$0 = outer;
        }

        public abstract void g(String trackName);
    }
}
