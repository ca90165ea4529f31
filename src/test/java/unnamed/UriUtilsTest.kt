/*
 * Checks the three cases of UriUtils.getPath. A file uri gives back its path, a media store
 * content uri gives the path column from a query, and any other scheme gives null. A test provider
 * registered under the media store's authority answers the query.
 */
package unnamed

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UriUtilsTest {

    private val context = RuntimeEnvironment.getApplication()

    /** The media store as the album's answer reaches it: one image row with its file path. */
    class MediaProvider : ContentProvider() {
        // Returns one row in whatever columns were asked for, with the uri's trailing id in the
        // path. For example, id 7 gives /storage/DCIM/7.jpg.
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sort: String?) =
            MatrixCursor(projection).apply { addRow(arrayOf("/storage/DCIM/${ContentUris.parseId(uri)}.jpg")) }

        // getPath uses only query, so the other operations return empty answers.
        override fun onCreate() = true
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }

    @Test
    fun givesThePathOfFileAndMediaStoreUrisAndNullForOthers() {
        // Uri.path returns the decoded path, so the space in the name survives unchanged.
        assertEquals("/sdcard/a b.png", UriUtils.getPath(context, Uri.fromFile(File("/sdcard/a b.png"))))

        // Registering under MediaStore.AUTHORITY sends the content resolver's queries on media
        // store uris to MediaProvider.
        Robolectric.setupContentProvider(MediaProvider::class.java, MediaStore.AUTHORITY)
        val image = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 7)
        assertEquals("/storage/DCIM/7.jpg", UriUtils.getPath(context, image))

        // https is neither the file scheme nor the content scheme, so no query is made.
        assertNull(UriUtils.getPath(context, Uri.parse("https://example.org/a.png")))
    }
}
