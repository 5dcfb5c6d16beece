package app.core

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

// Suspend block that passes a click (uri and input event) to the owner's client.
internal fun handleClickCoroutine(
    owner: PlaybackController,
    url: Uri,
    inputEvent: InputEvent,
): suspend CoroutineScope.() -> Unit = {
    owner.client.handleClick(url, inputEvent)
}
