/*
 * Builds the page for one category. newInstance packs the category into the arguments as JSON, and
 * onCreateView unpacks it and fills a two-column grid through TemplateAdapter. A chosen item opens
 * EditorActivity with the path of the suit's file.
 */
package app.preview;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rs.newphotosuiteditor.activity.EditorActivity;

import java.io.File;

import kotlin.Unit;
import model.TemplateCategory;
import model.TemplateItem;

import women.men.army.photo.suite.dresses.editor.suit.police.R;

/**
 * The page of one category: a grid of its suits. A suit that is stored opens the editor.
 */
public final class TemplateFragment extends Fragment {
    /**
     * Set in onCreateView. onItemSelected uses it to turn an item's address into a file name.
     */
    private TemplateAdapter adapter;

    /**
     * The category travels as JSON in the arguments, so a page rebuilt by the pager keeps it.
     */
    public static TemplateFragment newInstance(TemplateCategory category) {
        TemplateFragment fragment = new TemplateFragment();
        Bundle args = new Bundle();
        args.putString("category", new Gson().toJson(category));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_template, container, false);
        // The arguments must hold "category", as newInstance stores it. requireArguments throws
        // IllegalStateException when there are no arguments.
        TemplateCategory category = new Gson().fromJson(requireArguments().getString("category"), TemplateCategory.class);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new TemplateAdapter(requireActivity(), category.getItems(), this::onItemSelected);
        recyclerView.setAdapter(adapter);
        return view;
    }

    // The suit's file is the one the download stored: the files folder plus the address's name.
    private Object onItemSelected(TemplateItem item) {
        // Only the path goes to the editor, under the extra "suit".
        File suit = new File(requireActivity().getFilesDir(), adapter.getFileName(item.getUrl()));
        Intent intent = new Intent(requireActivity(), EditorActivity.class);
        intent.putExtra("suit", suit.getAbsolutePath());
        startActivity(intent);
        // Unit.INSTANCE is the value a Kotlin function returning Unit gives back, and the
        // adapter's callback expects it.
        return Unit.INSTANCE;
    }
}
