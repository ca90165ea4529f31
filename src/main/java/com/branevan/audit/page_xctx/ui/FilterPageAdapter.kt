/*
 * Declares a ViewPager PagerAdapter whose page count and view-to-page check both throw
 * NotImplementedError when called.
 */
package com.branevan.audit.page_xctx.ui

import android.view.View
import androidx.viewpager.widget.PagerAdapter
import unnamed.StringDecryptor

class FilterPageAdapter: PagerAdapter() {
    override fun getCount(): Int {
        throw NotImplementedError(StringDecryptor.huren("") + StringDecryptor.huren(""))
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        throw NotImplementedError(StringDecryptor.huren("") + StringDecryptor.huren(""))
    }
}
