/*
 * Opens DisplayActivity for a tapped AdapterView item. It passes the activity's whole file list
 * under "arraylist" and the tapped index under "position", so the viewer gets every file plus its
 * starting point. It launches through the activity's galleryLauncher, so any result comes back to
 * that launcher.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.rs.newphotosuiteditor.activity.CollectionActivity;
import com.rs.newphotosuiteditor.activity.DisplayActivity;

public final class CollectionItemClickListener implements AdapterView.OnItemClickListener {
    public final CollectionActivity activity;

    public CollectionItemClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        CollectionActivity collectionActivity = activity;
        Intent intent = new Intent(collectionActivity, DisplayActivity.class);
        intent.putExtra("arraylist", collectionActivity.fileList);
        intent.putExtra("position", position);
        collectionActivity.galleryLauncher.launch(intent);
    }
}
