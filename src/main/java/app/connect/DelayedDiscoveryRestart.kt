/*
 * Waits half a second and then reruns the listener's start2 discovery setup.
 */
package app.connect

import kotlinx.coroutines.delay

class DelayedDiscoveryRestart(private val owner: ConnectDiscoveryListener) {

    suspend fun restartAfterDelay() {
        delay(500) // wait 0.5 seconds
        owner.start2()
    }
}
