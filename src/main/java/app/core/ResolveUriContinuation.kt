/*
 * Gives PlaybackController a suspending resolveUri that passes the Uri to its source's resolve.
 */
package app.core

import android.net.Uri

internal suspend fun PlaybackController.resolveUri(uri: Uri) {
    source.resolve(uri)
}
