package com.branevan.audit.api

/** Where the app's host hands in what the pages cannot do themselves. */
object PageHandler {
    var pageActionListener: PageActionListener? = null
}

interface PageActionListener {
    val versionName: String

    fun launchMoreSettingPage()

    fun launchFeedbackPage()
}
