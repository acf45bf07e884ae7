package app.connect

import com.facebook.appevents.i_2
import org.junit.Assert.assertEquals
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
    fun listsTheTvsByNameAndAddressWithTheirBrand() {
        StandInTvs.start()
        Found.restartDiscovery()
        val found = Found.until {
            ConnectSession.devicesLiveData.value?.takeIf { list -> StandInTvs.all.all { tv -> list.any { it.ipAddress == tv.address } } }
        }.associateBy { it.ipAddress }
        assertEquals(StandInTvs.all.map { it.friendlyName }, StandInTvs.all.map { found[it.address]!!.friendlyName })
        Found.until { found.values.takeIf { list -> list.all { it.services.size > 1 } } }
        assertEquals(listOf("Samsung TV", "LG TV", "Roku TV", "Sony TV", "Android TV"), StandInTvs.all.map { i_2.r(found[it.address]) })
    }

    @Test
    fun withNoTvAnsweringTheListStaysEmpty() {
        StandInTvs.start()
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
