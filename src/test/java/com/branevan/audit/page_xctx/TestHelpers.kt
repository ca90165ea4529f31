package com.branevan.audit.page_xctx

import android.graphics.Bitmap
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.branevan.audit.page_xctx.ui.MainActivity
import com.google.android.material.tabs.TabLayout
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** A real PNG file of the given size in the app's cache folder. */
fun pictureFile(width: Int = 40, height: Int = 30): File {
    val file = File(RuntimeEnvironment.getApplication().cacheDir, "picture-$width-$height.png")
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    return file
}

fun idleMain() = shadowOf(Looper.getMainLooper()).idle()

/** Runs the main looper until condition holds: Glide decodes on its own threads and answers on the main one. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        idleMain()
        Thread.sleep(10)
    }
}

/** The launcher as the system starts it. */
fun launchMain(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

/** Taps the tab at position, as a user would, and returns the page it shows. */
fun MainActivity.openTab(position: Int): Fragment {
    findViewById<TabLayout>(R.id.main_tab).getTabAt(position)!!.view.performClick()
    idleMain()
    val pager = findViewById<ViewPager2>(R.id.view_pager)
    val host = supportFragmentManager.findFragmentById(R.id.main_fragment)!!
    return host.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem))!!
}
