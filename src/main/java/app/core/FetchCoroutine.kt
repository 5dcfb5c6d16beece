package app.core

import kotlinx.coroutines.CoroutineScope

// Suspend block that returns what the owner's client reports.
internal fun fetchCoroutine(owner: PlaybackController): suspend CoroutineScope.() -> Any? = {
    owner.client.fetch()
}
