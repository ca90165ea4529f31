/*
 * Taps Make on the first tab with the permission already granted and checks both hand-offs: first
 * an album pick on the media store's images, then, from the album's answer, an editor start that
 * carries the picked file's path as an extra.
 */
package com.branevan.audit.page_xctx.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.launchMain
import com.branevan.audit.page_xctx.openTab
import com.branevan.audit.page_xctx.pictureFile
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.StringDecryptor

@RunWith(RobolectricTestRunner::class)
class DecorateFragmentTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun makeWithThePermissionOpensTheAlbumAndHandsThePickedPathToTheEditor() {
        // The permission's name is hidden: it reaches the code as "".
        shadowOf(app).grantPermissions(StringDecryptor.decrypt(""))
        // The grant is made before launch, so Make is expected to go straight to the album.
        val activity = launchMain()

        activity.openTab(0).requireView().findViewById<View>(R.id.btn_make).performClick()
        // Taken from the for-result queue, so this same intent can be answered through
        // receiveResult below.
        val album = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, album.data)

        val picture = pictureFile()
        // The album answers with a file uri, and the editor must receive that file's path.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        val editor = shadowOf(activity).nextStartedActivity
        assertEquals(DecorateMakeActivity::class.java.name, editor.component!!.className)
        // The extra key is read through the same decrypt call as the permission name.
        assertEquals(picture.path, editor.getStringExtra(StringDecryptor.decrypt("")))
    }
}
