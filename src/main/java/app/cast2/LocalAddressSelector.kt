package app.cast2

import java.net.InetAddress
import java.net.NetworkInterface

/**
 * The system property with the address this device serves cast media on where it has no site-local
 * address (a run on one machine: the TVs fetch from 127.0.0.1).
 */
const val LOCAL_ADDRESS_PROPERTY = "cast.local.address"

/**
 * Only loopback is dropped; link-local and IPv6 addresses still pass.
 */
val isNotLoopback: (InetAddress) -> Boolean = { address -> !address.isLoopbackAddress }

// Non-loopback addresses of one network interface
val nonLoopbackAddresses: (NetworkInterface) -> Sequence<InetAddress> = { networkInterface ->
	networkInterface.inetAddresses.iterator().asSequence()
		.filter(isNotLoopback)
}
