// Stands in for the TVs of a home network (devices), for runs and tests: one TV per brand, each on its own
// loopback address, and an SSDP responder that answers discovery for all of them. `main` starts them and
// waits. Each TV records what it was told (StandInTvs.lg.record...).
package standin.tv

import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch

object StandInTvs {
    /** The system property that points the app's SSDP discovery (ConnectSDK replacement) at an address. */
    const val SSDP_PROPERTY = "connectsdk.ssdp.address"
    const val DEFAULT_SSDP_ADDRESS = "127.0.0.1:1900"

    const val DLNA = "urn:schemas-upnp-org:device:MediaRenderer:1"
    const val DIAL = "urn:dial-multiscreen-org:service:dial:1"
    const val WEBOS = "urn:lge-com:service:webos-second-screen:1"
    const val ROKU = "roku:ecp"

    // A brand's extra servers go in its `extras` list, each in its own file of this package:
    // Roku ECP (8060) BrandServer { RokuTv(it) }, Samsung (wss 8002, http 8001) BrandServer { SamsungTv(it) },
    // Sony (http 80) BrandServer { SonyTv(it) }, Android TV (TLS 6466/6467) BrandServer { AndroidTvServer(it) }.
    val samsung = StandInTv("Samsung", "127.0.0.11", "[TV] Samsung 7 Series (55)", "Samsung Electronics", "UE55RU7400", listOf(DLNA, DIAL),
        listOf(BrandServer { SamsungTv(it) }))
    val lg = StandInTv("LG", "127.0.0.12", "[LG] webOS TV UK6300", "LG Electronics", "55UK6300PLB", listOf(DLNA, DIAL, WEBOS),
        listOf(BrandServer { WebOsServer(it) }))
    val roku = StandInTv("Roku", "127.0.0.13", "Roku Express", "Roku", "3930X", listOf(DLNA, DIAL, ROKU),
        listOf(BrandServer { RokuTv(it) }))
    val sony = StandInTv("Sony", "127.0.0.14", "BRAVIA KD-55X80J", "Sony Corporation", "KD-55X80J", listOf(DLNA, DIAL),
        listOf(BrandServer { SonyTv(it) }))

    val androidTv = StandInTv("Android TV", "127.0.0.15", "Android TV", "Google", "Chromecast with Google TV", listOf(DLNA, DIAL),
        listOf(BrandServer { androidTvRemote.apply { start() } }))
    /** The Android TV's remote protocol (TLS 6467/6466): its pairing code, and the keys and app links it got. */
    val androidTvRemote: AndroidTvServer = AndroidTvServer("127.0.0.15", androidTv.record)
    val all = listOf(samsung, lg, roku, sony, androidTv)

    private var responder: SsdpResponder? = null

    /**
     * Starts every TV and the SSDP responder at the property's address (default 127.0.0.1:1900), and sets
     * the property so discovery in this JVM finds them. Returns that address.
     */
    @Synchronized
    fun start(): String {
        val address = System.getProperty(SSDP_PROPERTY) ?: DEFAULT_SSDP_ADDRESS
        if (responder == null) {
            all.forEach { it.start() }
            val colon = address.lastIndexOf(':')
            responder = SsdpResponder(InetSocketAddress(address.substring(0, colon), address.substring(colon + 1).toInt())) { all }
            System.setProperty(SSDP_PROPERTY, address)
        }
        return address
    }

    @Synchronized
    fun stop() {
        responder?.close()
        responder = null
        all.forEach { it.stop() }
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val address = start()
        Runtime.getRuntime().addShutdownHook(Thread { stop() })
        println("Stand-in TVs running:")
        all.forEach { println("  %-10s %-11s %s  %s".format(it.brand, it.address, it.friendlyName, it.descriptionUrl)) }
        println("  LG webOS websocket ws://${lg.address}:${WebOsServer.PORT} (the pairing PIN is printed here)")
        println("  Samsung wss://${samsung.address}:${SamsungTv.SOCKET_PORT}${SamsungTv.CHANNEL}, http://${samsung.address}:${SamsungTv.HTTP_PORT}")
        println("  Roku ECP http://${roku.address}:${RokuTv.PORT}")
        println("  Sony http://${sony.address}:${SonyTv.PORT}/sony/ (the PIN is printed here)")
        println("  Android TV remote ${androidTv.address}:6467/6466 (the pairing code is printed here)")
        println("SSDP answers at $address: start the app with -D$SSDP_PROPERTY=$address")
        CountDownLatch(1).await()
    }
}
