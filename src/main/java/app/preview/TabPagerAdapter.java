package app.preview;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.g0_2;

import java.util.List;

import model.TemplateCategory;

/**
 * Makes one page per category, and each tab title is the name of the category at that position.
 */
public final class TabPagerAdapter extends g0_2 {
    public final List<TemplateCategory> items;

    public TabPagerAdapter(FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        this.items = list;
    }

    @Override
    public int d() {
        return this.items.size();
    }

    @Override
    public CharSequence e(int position) {
        List<TemplateCategory> internalList = this.items;
        // The position must be inside the list; otherwise List.get throws
        // IndexOutOfBoundsException.
        Object obj = internalList.get(position);
        return ((TemplateCategory) obj).getName();
    }
}
