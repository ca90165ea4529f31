package com.branevan.audit.page_xctx

import android.graphics.Bitmap
import android.os.Looper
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

/** Runs the main looper until condition holds: Glide decodes on its own threads and answers on the main one. */
fun awaitMain(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}
