/*
 * Checks that when discovery is aimed at a loopback port where nothing answers, ConnectSession's
 * device list stays empty.
 */
package app.connect

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.tv.Found
import standin.tv.StandInTvs
import java.net.DatagramSocket
import java.net.InetAddress

@RunWith(RobolectricTestRunner::class)
class ConnectDiscoveryListenerTest {
    @Test
    fun withNoTvAnsweringTheListStaysEmpty() {
        StandInTvs.start()
        // The socket holds a free loopback port but never reads or replies, so discovery sent
        // there gets no answer.
        DatagramSocket(0, InetAddress.getLoopbackAddress()).use { silent ->
            try {
                Found.restartDiscovery("127.0.0.1:${silent.localPort}")
                Thread.sleep(2000)
                Found.until { true }
                assertTrue(ConnectSession.devicesLiveData.value!!.isEmpty())
            } finally {
                Found.restartDiscovery(start = false)
            }
        }
    }
}
