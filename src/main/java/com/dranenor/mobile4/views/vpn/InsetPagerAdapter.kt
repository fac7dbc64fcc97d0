package com.dranenor.mobile4.views.vpn

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages a ViewPager through views it already holds (laid out inside it in XML), one page per id in
 * the order given; nothing is inflated or removed.
 */
class InsetPagerAdapter(private vararg val pageIds: Int) : PagerAdapter() {
    override fun getCount(): Int = pageIds.size

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        container.findViewById<View>(pageIds[position])!!

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The page stays in the pager: it belongs to the layout.
    }

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item
}
