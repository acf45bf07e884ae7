/*
 * Finds this device's IPv4 address on a Wi-Fi or Ethernet interface. It walks the system's network
 * interfaces and their addresses and returns the first usable match, or null if none is found. The
 * board and chip name arrays are only declared here and play no part in the lookup.
 */
package app.network;

import android.text.TextUtils;
import android.util.Log;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public abstract class LocalIpResolver {
    public static final String[] boardNames = {"soho", "apollo", "thor", "ariel", "full_ariel", "saturn", "thebes", "ford"};
    public static final String[] chipNames = {"kodiak"};

    public static String getLocalIpAddress() {
        String localIpAddress = null;
        try {
            Enumeration ensureInterfaces = NetworkInterface.getNetworkInterfaces();
            while (ensureInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = (NetworkInterface) ensureInterfaces.nextElement();
                String displayName = networkInterface.getName();
                // Only interfaces whose name starts with wlan or eth, in any case, are examined,
                // for example wlan0 or ETH1. Others, such as lo, are skipped.
                if (!TextUtils.isEmpty(displayName) && displayName.matches("(?i)(wlan|eth).*")) {
                    Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                    while (inetAddresses.hasMoreElements()) {
                        InetAddress inetAddress = inetAddresses.nextElement();
                        // Loopback and link-local addresses are passed over. Of the rest, only an
                        // Inet4Address counts, and the first one found ends the whole search.
                        if (!inetAddress.isLoopbackAddress() && !inetAddress.isLinkLocalAddress()) {
                            if (inetAddress instanceof Inet4Address) {
                                localIpAddress = inetAddress.getHostAddress();
                                Log.i("DeviceUtil", "ip address=" + localIpAddress, null);
                                return localIpAddress;
                            }
                        }
                    }
                }
            }
            // Reached when no interface yields a qualifying address, so the result is still null.
            return localIpAddress;
        } catch (SocketException socketException) {
            // Both caught failures are logged and end in a null return rather than an exception
            // reaching the caller.
            Log.e("DeviceUtil", "getLocalIPAddress() failed", socketException);
        } catch (NullPointerException nullPointerException) {
            Log.e("DeviceUtil", "getLocalIPAddress() failed", nullPointerException);
        }
        return localIpAddress;
    }

}
