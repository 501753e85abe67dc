/*
 * Checks the NO_DRM session manager. A format without DRM init data gets crypto type 0 and no
 * session. A protected format gets type 1, and its session carries a LoadException with error code
 * 6001 caused by UnsupportedDrmCause.
 */
package app.media.loader

import androidx.media3.common.C
import androidx.media3.common.DrmInitData
import androidx.media3.common.Format
import app.player.MultiHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoDrmSessionManagerTest {
    @Test
    fun clearFormatsNeedNoSessionAndProtectedOnesGetTheUnsupportedSchemeError() {
        val manager = DrmSessionManager.NO_DRM
        val clear = Format.Builder().build()
        val protected = Format.Builder()
            .setDrmInitData(DrmInitData(DrmInitData.SchemeData(C.WIDEVINE_UUID, "video/mp4", byteArrayOf(1))))
            .build()
        assertEquals(0, manager.getCryptoType(clear))
        assertEquals(1, manager.getCryptoType(protected))
        assertNull(manager.acquireSession(null, clear))

        // The failed session is a MultiHolder whose delegate is the error itself.
        val error = (manager.acquireSession(null, protected) as MultiHolder).delegate as LoadException
        assertEquals(6001, error.errorCode)
        assertTrue(error.cause is UnsupportedDrmCause)
    }
}
