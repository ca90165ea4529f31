/*
 * Builds the main screen's pager with four pages in a fixed order and ties the tab row to it,
 * naming each tab by position from the main_tabs string array.
 */
package com.branevan.audit.page_xctx.ui

import androidx.viewpager2.widget.ViewPager2
import com.branevan.audit.page_xctx.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class MainFragment : BaseTabFragment(R.layout.fragment_main) {

    override fun initView() {
        // With no view there is nothing to wire, so the method returns early.
        val rootView = view ?: return
        val viewPager = rootView.findViewById<ViewPager2>(R.id.view_pager)
        viewPager.adapter = TabFragmentAdapter(
            this,
            listOf(DecorateFragment(), FilterFragment(), PictureFragment(), AuditMineFragment())
        )
        // This array must follow the page list's order: tab i takes titles[i], and an array
        // shorter than four would throw on the missing index.
        val titles = resources.getStringArray(R.array.main_tabs)
        // A tapped tab shows its page at once, without scrolling through the pages between.
        TabLayoutMediator(rootView.findViewById<TabLayout>(R.id.main_tab), viewPager, true, false) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }
}
