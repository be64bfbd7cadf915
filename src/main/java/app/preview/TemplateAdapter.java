/*
 * Binds template items to list cells: each cell shows the thumbnail and a badge chosen from the
 * item's state, and a tap on it goes to an ItemClickListener. The adapter also holds the activity,
 * the selection callback and the two helpers that the sheet's listeners share. getFileName gives
 * both the saved file's name and the unlock preference key, and isDownloaded tests for that file.
 */
package app.preview;

import android.app.Activity;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;
import model.TemplateItem;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

public final class TemplateAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List<TemplateItem> items;
    public final Function1<TemplateItem, Object> onItemSelected;

    public TemplateAdapter(Activity activity, List<TemplateItem> list, Function1<? super TemplateItem, Object> callback) {
        this.activity = activity;
        this.items = list;
        this.onItemSelected = (Function1<TemplateItem, Object>) callback;
    }

    // The file name is the part of the address after its last separator.
    public final String getFileName(String str) {
        // For "a/b/theme.zip" the last slash is at index 3, so the result is substring(4),
        // "theme.zip"; if there is no slash, lastIndexOf returns -1 and the whole string comes
        // back.
        return str.substring(str.lastIndexOf('/') + 1);
    }

    public final boolean isDownloaded(TemplateItem templateItem) {
        // The path and name here are the ones DownloadClickListener gives its request, so after
        // that download saves its file this returns true.
        return new File(this.activity.getFilesDir().getPath() + File.separator + getFileName(templateItem.getUrl())).exists();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        final TemplateViewHolder templateViewHolder = (TemplateViewHolder) viewHolder;
        final TemplateItem templateItem = this.items.get(position);
        Glide.with(templateViewHolder.imageView.getContext()).load(templateItem.getThumbnail()).into(templateViewHolder.imageView);
        // Badges are chosen in this order: a saved file shows try; otherwise a pro flag of 1 with
        // no true unlock preference shows pro; everything else, including a null flag, shows free.
        if (isDownloaded(templateItem)) {
            templateViewHolder.proBadge.setImageResource(R.drawable.svg_try);
        } else {
            Integer proFlag = templateItem.getProFlag();
            if (proFlag == null || proFlag.intValue() != 1 || PreferenceManager.getDefaultSharedPreferences(this.activity).getBoolean(getFileName(templateItem.getUrl()), false)) {
                templateViewHolder.proBadge.setImageResource(R.drawable.svg_free);
            } else {
                templateViewHolder.proBadge.setImageResource(R.drawable.svg_pro);
            }
        }
        // Each bind makes a new listener that captures this position; the sheet's callbacks later
        // use it to notify the row.
        templateViewHolder.imageView.setOnClickListener(new ItemClickListener(this, templateItem, templateViewHolder, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View viewInflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_template, viewGroup, false);
        return new TemplateViewHolder(viewInflate);
    }

    /**
     * Holds the cell's image and badge views, found once when the holder is created, so binding
     * does not look them up again.
     */
    public static final class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;
        public final ImageView proBadge;

        public TemplateViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.imageView);
            this.imageView = (ImageView) viewFindViewById;
            View viewFindViewById2 = view.findViewById(R.id.ivPro);
            this.proBadge = (ImageView) viewFindViewById2;
        }
    }
}
