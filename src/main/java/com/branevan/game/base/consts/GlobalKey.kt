/*
 * Collects key names for settings such as the splash interval, a VIP tab page and many A/B test
 * switches. Each name is produced by StringDecryptor.huren once, when GlobalKey is first accessed.
 * @JvmField exposes each one as a plain static field, so Java code reads it directly without a
 * getter.
 */
package com.branevan.game.base.consts

import unnamed.StringDecryptor

object GlobalKey {
    //启动页面间隔多少秒
    @JvmField
    val KEY_SPLASH_INTERVAL_SECOND = StringDecryptor.huren("")
    @JvmField
    val KEY_VIP_TAB_PAGE = StringDecryptor.huren("")
    @JvmField
    val KEY_VIP_AB_TEST = StringDecryptor.huren("")

    /**
     * Like every key here, this is a val, so it stays fixed after GlobalKey loads and cannot be
     * reassigned.
     */
    @JvmField
    val KEY_SPLASH_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_TAB_INTERACTION_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_HOME_TAB_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_VIP_BACK_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_NEW_USER_PRELOAD_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_AD_BID_AB_TEST = StringDecryptor.huren("")
    /**
     * Two separate keys, so guide and normal combine results are stored under different names.
     */
    @JvmField
    val KEY_GUIDE_COMBINE_RESULT = StringDecryptor.huren("")
    @JvmField
    val KEY_NORMAL_COMBINE_RESULT = StringDecryptor.huren("")
    @JvmField
    val KEY_HOT_LAUNCH_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_TAB_TEST = StringDecryptor.huren("")

    /**
     * KEY_LABEL_TEST pairs in name with mLabelInteractionSecond in GlobalConfig, but nothing shown
     * links the two.
     */
    @JvmField
    val KEY_LABEL_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_NEW_USER_GUIDE_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_LOTTERY_START_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_MODEL_PRE_AD_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_LOTTERY_FLIP_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_LOTTERY_PRE_AD_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_MODEL_BUTTON_AD_LOGO_AB_TEST = StringDecryptor.huren("")
    @JvmField
    val KEY_LOTTERY_BALL_AD_AB_TEST = StringDecryptor.huren("")
}
