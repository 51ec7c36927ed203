/*
 * A pager adapter over a fixed list of fragments. Page n is fragments[n] and the page count is the
 * list size. Titles are optional, and the pager resumes only the current fragment.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of a tabbed screen: one fragment a page, with the tab titles when the screen has them.
 */
class TabPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>,
    private val titles: List<String>?
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getCount(): Int = fragments.size

    /**
     * getOrNull gives null, meaning no title, when titles is null or shorter than fragments,
     * instead of throwing.
     */
    override fun getPageTitle(position: Int): CharSequence? = titles?.getOrNull(position)

    companion object {
        @JvmStatic
        @JvmOverloads
        fun create(fragmentManager: FragmentManager, fragments: List<Fragment>, titles: List<String>? = null): TabPagerAdapter =
            TabPagerAdapter(fragmentManager, fragments, titles)
    }
}
