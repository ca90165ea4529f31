/*
 * Starts the launcher with nothing granted and walks the permission flow by hand.
 * makeWithoutPermission taps Make and catches the system request. answer returns one result for
 * each name in that request. Each test then checks which dialogs remain and what is started next.
 * The fields initialise in order when the class is built, so every test begins with the activity
 * set up and the first tab shown.
 */
package com.branevan.audit.page_xctx.ui

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.View
import com.branevan.audit.page_xctx.R
import com.branevan.audit.page_xctx.idleMain
import com.branevan.audit.page_xctx.openTab
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Make on the Decorate tab with the storage permission missing, and the system's answers to its request. */
@RunWith(RobolectricTestRunner::class)
class PermissionDialogsTest {

    /**
     * The controller is kept, not just the activity, so a test can recreate the activity.
     */
    private val launcher = Robolectric.buildActivity(MainActivity::class.java).setup()
    private val activity = launcher.get()
    /**
     * JUnit builds a new instance for each test, so no test sees another's activity, tab or
     * dialogs.
     */
    private val decorate = activity.openTab(0)

    /** Taps Make; the request dialog shows and asks the system, whose request is returned. */
    private fun makeWithoutPermission(): Intent {
        decorate.requireView().findViewById<View>(R.id.btn_make).performClick()
        // Lets the dialog and the permission fragment run their posted work before they are
        // checked.
        idleMain()
        assertTrue(requestDialog()!!.dialog!!.isShowing)
        // The framework makes a permission request as an activity start with the
        // request-permissions action, so it appears in this queue.
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, request.action)
        return request
    }

    /**
     * Null once the dialog has been removed from the tab's child fragments.
     */
    private fun requestDialog() =
        decorate.childFragmentManager.fragments.filterIsInstance<PermissionRequestDialog>().firstOrNull()

    /** The system's answer for every permission that the request names. */
    private fun answer(request: Intent, result: Int) {
        // The answer reuses the request's own names, so each result lines up with a name that was
        // asked for.
        val names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        val answer = Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, IntArray(names.size) { result })
        // receiveResult hands this back as the system's answer to that request.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, answer)
        idleMain()
    }

    @Test
    fun deniedForGoodOffersTheSettingsPageAndCancelClosesBothDialogs() {
        // Here a denial counts as denied for good, so the ask dialog opens while the request
        // dialog stays.
        answer(makeWithoutPermission(), PackageManager.PERMISSION_DENIED)
        val ask = ShadowDialog.getLatestDialog()
        assertTrue(ask is PermissionAskDialog && ask.isShowing)

        // Confirm opens the app's details settings page through the activity's result registry, so
        // the intent is in the for-result queue.
        ask.findViewById<View>(R.id.btn_confirm).performClick()
        val settings = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals(Uri.parse("package:" + activity.packageName), settings.data)
        // Cleared so that the null check below sees only what the return from settings starts.
        shadowOf(activity).clearNextStartedActivities()

        // Back from the settings page with the permission still missing: both dialogs stay.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null)
        idleMain()
        assertTrue(ask.isShowing && requestDialog()!!.dialog!!.isShowing)
        // Nothing new is started on return, so the flow waits for the user's next choice.
        assertNull(shadowOf(activity).nextStartedActivity)

        // Cancel must close the ask dialog and also remove the request dialog from the fragment
        // manager.
        ask.findViewById<View>(R.id.btn_cancel).performClick()
        idleMain()
        assertFalse(ask.isShowing)
        assertNull(requestDialog())
    }

    @Test
    fun grantedOpensTheAlbumAndClosesTheRequestDialog() {
        // When every name is granted, the flow moves straight on to the album.
        answer(makeWithoutPermission(), PackageManager.PERMISSION_GRANTED)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            shadowOf(activity).nextStartedActivityForResult.intent.data)
        // The request dialog must be removed, not just hidden.
        assertNull(requestDialog())
    }

    @Test
    fun requestDialogOutlivesTheActivityBeingRecreated() {
        makeWithoutPermission()
        // recreate destroys the activity and builds a new one from its saved state, as a rotation
        // does.
        launcher.recreate()
        val restored = launcher.get().openTab(0).childFragmentManager.fragments
            .filterIsInstance<PermissionRequestDialog>().single()
        assertTrue(restored.dialog!!.isShowing)
        // The new activity has started a fresh system request of its own.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
            shadowOf(launcher.get()).nextStartedActivityForResult.intent.action)
    }
}
