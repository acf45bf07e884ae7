package app.cast2

import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Only loopback is dropped; link-local and IPv6 addresses still pass.
 */
val isNotLoopback: (InetAddress) -> Boolean = { address -> !address.isLoopbackAddress }

// Non-loopback addresses of one network interface
val nonLoopbackAddresses: (NetworkInterface) -> Sequence<InetAddress> = { networkInterface ->
	networkInterface.inetAddresses.iterator().asSequence()
		.filter(isNotLoopback)
}
