/*
 * Checks the launcher's first screen and the Mine tab's actions. At start the tab labels must
 * appear in order and the Decorate page's Make button must be on screen. On the Mine tab, the
 * three rows must start the settings page, a mail app and the products screen, and each start is
 * read in turn from the application's started-activity queue.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.widget.TextView
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.launchMain
import com.branevan.audit.page_xctx.openTab
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun startShowsTheFourNamedTabsAndTheDecoratePage() {
        val activity = launchMain()
        val tabs = activity.findViewById<TabLayout>(R.id.main_tab)

        assertEquals(listOf("Decorate", "Filter", "Picture", "Mine"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        // isShown is true only when the view and every ancestor are visible and attached, so this
        // proves the first page is the one displayed.
        assertTrue(activity.findViewById<View>(R.id.btn_make).isShown)
    }

    @Test
    fun mineTabShowsTheVersionAndOpensSettingsFeedbackAndProducts() {
        val mine = launchMain().openTab(3).requireView()

        // Only the ending is compared, so any label text before the version does not matter.
        assertTrue(mine.findViewById<TextView>(R.id.tv_app_version_name).text.endsWith("1.0"))

        mine.findViewById<View>(R.id.item_setting).performClick()
        val settings = shadowOf(app).nextStartedActivity
        // These are the action and uri that AuditApplication's listener builds.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        // Uri.fromParts("package", name, null) equals the parsed "package:" + name, which is why
        // the comparison holds.
        assertEquals(Uri.parse("package:" + app.packageName), settings.data)

        mine.findViewById<View>(R.id.item_feedback).performClick()
        val feedback = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, feedback.action)
        // Only the scheme is checked, because the mailto uri has no address.
        assertEquals("mailto", feedback.data!!.scheme)

        mine.findViewById<View>(R.id.item_products).performClick()
        // Products opens a screen inside the app, so it is checked by class name.
        assertEquals(ProductActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
