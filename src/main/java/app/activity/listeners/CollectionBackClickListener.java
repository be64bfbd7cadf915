/*
 * Forwards a click on whatever view this listener is set on to CollectionActivity.onBackPressed,
 * so that view acts like the back key.
 */
package app.activity.listeners;

import android.view.View;

import com.rs.newphotosuiteditor.activity.CollectionActivity;

public final class CollectionBackClickListener implements View.OnClickListener {
    public final CollectionActivity activity;

    public CollectionBackClickListener(CollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CollectionActivity collectionActivity = activity;
        collectionActivity.onBackPressed();
    }
}
