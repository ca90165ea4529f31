/*
 * Writes and reads through the shared instance, which must already be set up by the time the test
 * runs, or getInstance throws.
 */
package com.branevan.game.utils.util

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** KVUtil as the app's start sets it up. */
@RunWith(RobolectricTestRunner::class)
class KVUtilTest {

    @Test
    fun keepsAStringAndGivesTheDefaultForAMissingKey() {
        // The value is stored as an opaque string, and nothing parses the JSON.
        KVUtil.getInstance().putString("products", "[{\"coverUrl\":\"/a.png\"}]")

        assertEquals("[{\"coverUrl\":\"/a.png\"}]", KVUtil.getInstance().getString("products", ""))
        // A key that was never written returns the default passed in.
        assertEquals("none", KVUtil.getInstance().getString("missing", "none"))
    }
}
