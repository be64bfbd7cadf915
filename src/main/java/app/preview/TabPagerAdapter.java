/*
 * Supplies one tab page for each template category, in list order: the page is a TemplateFragment
 * for that category and the tab title is the category's name.
 */
package app.preview;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import model.TemplateCategory;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<TemplateCategory> items;

    public TabPagerAdapter(FragmentManager fragmentManager, List list) {
        super(fragmentManager);
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // Each call builds a new fragment, and the pager asks again only for positions where it
        // holds no fragment.
        return TemplateFragment.newInstance(this.items.get(position));
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return this.items.get(position).getName();
    }
}
