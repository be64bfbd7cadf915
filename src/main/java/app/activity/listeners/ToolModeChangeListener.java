/*
 * Moves gesture handling between two views when the tool radio group changes: the move button
 * gives it to photoView, and every other choice gives it to frameView.
 */
package app.activity.listeners;

import android.widget.RadioGroup;

import com.rs.newphotosuiteditor.activity.EditorActivity;

import databinding.EditorBinding;
import app.tools.MultiTouchListener;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class ToolModeChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final EditorActivity activity;

    public ToolModeChangeListener(EditorActivity editorActivity) {
        this.activity = editorActivity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        EditorActivity editorActivity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(editorActivity, "this$0");
        // Only one of the two views listens at a time: the other view's listener is set to null
        // before a new MultiTouchListener is attached, and a fresh instance is made on each
        // change.
        if (i == R.id.btnImageMove) {
            EditorBinding editorBinding = editorActivity.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(editorBinding);
            editorBinding.frameView.setOnTouchListener(null);
            EditorBinding editorBinding2 = editorActivity.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(editorBinding2);
            editorBinding2.photoView.setOnTouchListener(new MultiTouchListener());
            return;
        }
        EditorBinding editorBinding3 = editorActivity.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editorBinding3);
        editorBinding3.photoView.setOnTouchListener(null);
        EditorBinding editorBinding4 = editorActivity.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(editorBinding4);
        editorBinding4.frameView.setOnTouchListener(new MultiTouchListener());
    }
}
