/*
 * Holds a fixed set of ad placement identifiers as shared read-only strings, each produced by a
 * StringDecryptor.huren call, so that callers refer to a placement by constant name instead of by
 * its value.
 */
package com.branevan.game.commongamenew.camera.ad

import unnamed.StringDecryptor

/**
 * Being a Kotlin object, its properties are computed once, when AdPositions is first used, and are
 * then shared by every caller.
 */
object AdPositions {
    @JvmField
    val DRAMA_FEED_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_DETAIL_INTERACTION: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_PAUSE_FEED_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_PAUSE_FEED_AD_VIP: String = StringDecryptor.huren("")
    @JvmField
    val NEW_USER_UNLOCK: String = StringDecryptor.huren("")
    @JvmField
    val VIP_LAUNCHER_INTERACTION: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_HOME_FEED_AD: String = StringDecryptor.huren("")
    @JvmField
    val REWARD_DIALOG_FEED_AD: String = StringDecryptor.huren("")
    @JvmField
    val REWARD_DIALOG_VIDEO_AD: String = StringDecryptor.huren("")
    @JvmField
    val TURN_REWARD_INTERACTION: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_DETAIL_ACTION_AD: String = StringDecryptor.huren("")
    /**
     * The NEW_USER and BID groups each have a video, full video and interaction entry, declared in
     * the same order.
     */
    @JvmField
    val DRAMA_NEW_USER_VIDEO_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_NEW_USER_FULL_VIDEO_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_NEW_USER_INTERACTION_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_BID_VIDEO_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_BID_FULL_VIDEO_AD: String = StringDecryptor.huren("")
    @JvmField
    val DRAMA_BID_INTERACTION_AD: String = StringDecryptor.huren("")
}
