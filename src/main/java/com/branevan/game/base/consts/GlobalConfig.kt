/*
 * Holds app-wide settings: string constants built once by StringDecryptor.huren, product
 * identifiers set through init, interval values and a game page address. GAME_URL is rebuilt on
 * every read from PRODUCT_SERIAL and PRODUCT_ID, so init has to run before the first read, or the
 * address is built from their initial values.
 */
package com.branevan.game.base.consts

import com.branevan.game.base.util.EnvUtil
import com.branevan.game.business.api.GameBusinessSdk

import unnamed.StringDecryptor

object GlobalConfig {

    @JvmField
    val TEST_CHANNEL = StringDecryptor.huren("")

    @JvmField
    val SHA_256 = StringDecryptor.huren("")

    @JvmField
    val SHUMENG_APPID = StringDecryptor.huren("")

    @JvmField
    val SPLASH_AD_POSITION = StringDecryptor.huren("")

    @JvmField
    val SECOND_SPLASH_AD_POSITION = StringDecryptor.huren("")

    @JvmField
    val FIRST_VIDEO_POSITION = StringDecryptor.huren("")

    @JvmField
    val INFO_URL = StringDecryptor.huren("")

    @JvmField
    val API_PATH = StringDecryptor.huren("")

    @JvmField
    val TEST_DOMAIN = StringDecryptor.huren("")

    @JvmField
    val RELEASE_DOMAIN = StringDecryptor.huren("")

    /**
     * Mutable so init can set them at runtime, and read again by every GAME_URL access.
     */
    var PRODUCT_ID = ""
    var PRODUCT_SERIAL = ""

    fun init(prdId: String, prdSerial: String) {
        GlobalConfig.PRODUCT_ID = prdId
        GlobalConfig.PRODUCT_SERIAL = prdSerial
    }

    /**
     * Picked once, when the object first loads, from EnvUtil.isTest. GAME_URL instead checks
     * GameBusinessSdk.isTest on each read.
     */
    val SENSOR_URL = if (EnvUtil.isTest) {
        StringDecryptor.huren("")
    } else {
        StringDecryptor.huren("")
    }

    // Game page URL with a random number and a timestamp appended
    val GAME_URL: String
        get() {
            // random is a whole number from 0 to 9999 inclusive, and time is the current
            // milliseconds since the epoch. Together they make each returned address differ from
            // the last.
            val random = (0 until 10000).random().toString()
            val time = System.currentTimeMillis().toString()
            // Test builds place the serial once, before the id. Other builds place the serial
            // twice, with a huren piece between the two.
            val baseUrl = if (GameBusinessSdk.isTest) {
                "${StringDecryptor.huren("")}$PRODUCT_SERIAL/$PRODUCT_ID${StringDecryptor.huren("")}"
            } else {
                "${StringDecryptor.huren("")}$PRODUCT_SERIAL${StringDecryptor.huren("")}$PRODUCT_SERIAL/$PRODUCT_ID${StringDecryptor.huren("")}"
            }
            return StringBuilder().append(baseUrl)
                .append(StringDecryptor.huren(""))
                .append(random)
                .append(StringDecryptor.huren(""))
                .append(time)
                .toString()
        }

    var mBannerInterval = 0
    var mFlowInterval = 0

    /**
     * Fifteen seconds expressed in milliseconds: 15 * 1000 = 15000.
     */
    const val SPLASH_SKIP_TIME = 15 * 1000L

    /**
     * These start at 30 seconds and are vars, so other code can replace them at runtime.
     */
    var splashIntervalSecond = 30
    var mTabIntervalSecond = 30
    var mLabelInteractionSecond = 30
}
