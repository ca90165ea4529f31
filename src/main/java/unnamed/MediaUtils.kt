/*
 * Writes a bitmap to the shared image collection: it inserts a MediaStore row named after the
 * current time in milliseconds, then writes the PNG bytes into that row's stream.
 */
package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore

object MediaUtils {

    /** Puts the bitmap into the phone's gallery as a PNG image. */
    fun saveToGallery(context: Context, bitmap: Bitmap) {
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, "${System.currentTimeMillis()}.png")
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        }
        val resolver = context.contentResolver
        // If insert returns null, or the stream below is null, !! ends the call with
        // NullPointerException.
        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        // PNG is lossless, so the quality of 100 has no effect. use closes the stream even when
        // compress throws.
        resolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
