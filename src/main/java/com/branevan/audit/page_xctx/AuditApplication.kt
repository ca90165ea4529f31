/*
 * Prepares the process before any screen opens: KVUtil gets its one store from the application,
 * and PageHandler gets the listener that pages use to read the version name and to open this app's
 * system details settings page or a mail app.
 */
package com.branevan.audit.page_xctx

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.branevan.audit.api.PageActionListener
import com.branevan.audit.api.PageHandler
import com.branevan.game.utils.util.KVUtil

/** The app's start: sets up the storage and the host's page actions before any screen opens. */
class AuditApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        KVUtil.init(this)
        PageHandler.pageActionListener = object : PageActionListener {
            // Read once, when the listener is built, from the installed package's info.
            override val versionName: String = packageManager.getPackageInfo(packageName, 0).versionName

            override fun launchMoreSettingPage() {
                startPage(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null)))
            }

            override fun launchFeedbackPage() {
                startPage(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")))
            }
        }
    }

    private fun startPage(intent: Intent) {
        // The application is not an activity, so Android requires FLAG_ACTIVITY_NEW_TASK to start
        // an activity from it.
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
