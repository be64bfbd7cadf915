/*
 * Pages through a list of image files in a ViewPager, with one page per list entry.
 * instantiateItem inflates a page, shows the decoded file in a TouchImageView, adds the page to
 * the pager and returns that view as its key. isViewFromObject matches pages to keys by identity,
 * and destroyItem removes the page.
 */
package app.preview

import android.app.Activity
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.rs.newphotosuiteditor.utils.TouchImageView
import women.men.army.photo.suite.dresses.editor.suit.police.R
import java.io.File

class CollectionPreviewAdapter(val activity: Activity, val fileArrayList: ArrayList<File>) : PagerAdapter() {

    override fun isViewFromObject(view: View, any: Any): Boolean {
        return view === any as RelativeLayout
    }

    override fun getCount(): Int {
        return fileArrayList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated unattached, and the explicit addView below attaches it.
        val itemView = layoutInflater.inflate(R.layout.item_collection_preview, container, false)
        val imgDisplay = itemView.findViewById<TouchImageView>(R.id.imagedisplay)
        // decodeFile loads the image at full size and returns null for a file it cannot decode.
        imgDisplay.setImageBitmap(BitmapFactory.decodeFile(fileArrayList[position].path))
        (container as ViewPager).addView(itemView)
        return itemView
    }

    override fun destroyItem(container: View, position: Int, `object`: Any) {
        (container as ViewPager).removeView(`object` as View)
    }
}
