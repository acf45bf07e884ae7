// Stands in for the SSDP side of the TVs on the network, part of the stand-in TVs: answers each M-SEARCH
// (UDP) for every running stand-in TV and each of its search targets that the ST asks for (or all of
// them for ssdp:all), with LOCATION at the TV's own address.
package standin.tv

import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import kotlin.concurrent.thread

class SsdpResponder(address: InetSocketAddress, private val tvs: () -> List<StandInTv>) : AutoCloseable {
    private val socket = DatagramSocket(address)

    init {
        thread(isDaemon = true, name = "SSDP responder") { answer() }
    }

    private fun answer() {
        val buffer = ByteArray(8192)
        while (!socket.isClosed) {
            val packet = DatagramPacket(buffer, buffer.size)
            try {
                socket.receive(packet)
            } catch (e: IOException) {
                return
            }
            val request = String(packet.data, 0, packet.length)
            if (!request.startsWith("M-SEARCH")) continue
            val searchTarget = request.lines().firstOrNull { it.substringBefore(':').trim().equals("ST", true) }
                ?.substringAfter(':')?.trim() ?: continue
            for (tv in tvs()) {
                if (!tv.isRunning) continue
                for (target in tv.searchTargets) {
                    if (searchTarget != target && searchTarget != "ssdp:all") continue
                    val answer = ("HTTP/1.1 200 OK\r\nCACHE-CONTROL: max-age=1800\r\nEXT:\r\nLOCATION: ${tv.descriptionUrl}\r\n" +
                        "SERVER: Linux/5.4 UPnP/1.0 StandInTv/1.0\r\nST: $target\r\nUSN: ${tv.udn}::$target\r\n\r\n").toByteArray()
                    try {
                        socket.send(DatagramPacket(answer, answer.size, packet.socketAddress))
                    } catch (e: IOException) {
                        return
                    }
                }
            }
        }
    }

    override fun close() = socket.close()
}
