/*
 * Starts the picture viewer with the path of a generated 40x30 PNG in its intent, waits for the
 * image to load, checks its scaled size, then taps close.
 */
package com.branevan.audit.page_xctx.ui

import android.content.Intent
import android.view.View
import android.widget.ImageView
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.awaitMain
import com.branevan.audit.page_xctx.pictureFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.StringDecryptor

@RunWith(RobolectricTestRunner::class)
class PictureActivityTest {

    @Test
    fun showsThePictureAndCloses() {
        val path = pictureFile(40, 30).path
        val intent = Intent(RuntimeEnvironment.getApplication(), PictureActivity::class.java)
            .putExtra(StringDecryptor.decrypt(""), path)
        // setup runs create, start and resume, so the view is laid out and has a width before the
        // image is measured.
        val activity = Robolectric.buildActivity(PictureActivity::class.java, intent).setup().get()
        val picture = activity.findViewById<ImageView>(R.id.iv_picture)

        // The drawable is set on the main thread after a background decode, so the loop idles the
        // looper until it appears.
        awaitMain { picture.drawable != null }
        // Glide fits the 40x30 picture to the view's width, keeping its proportions.
        assertEquals(picture.width, picture.drawable.intrinsicWidth)
        // For example, a view 400 wide gives 400 * 30 / 40 = 300 high. Integer division drops any
        // fraction.
        assertEquals(picture.width * 30 / 40, picture.drawable.intrinsicHeight)

        activity.findViewById<View>(R.id.btn_close).performClick()
        // finish only marks the activity as finishing, and that flag is what is checked.
        assertTrue(activity.isFinishing)
    }
}
