/*
 * Turns a string into a Route that carries it as IPv4 or IPv6, depending on which format it
 * matches. Null or unrecognised input leaves both address fields null.
 */
package app.network;

import com.facebook.appevents.i_2;

import app.analytics.Route;

import org.apache.http.conn.util.InetAddressUtils;

public abstract class IpAddressParser {
    public static Route parseAddress(String str) {
        String ipv4;
        String ipv6;
        Route endpoint = null;
        if (str != null) {
            if (InetAddressUtils.isIPv4Address(str)) {
                ipv4 = str;
                ipv6 = null;
            } else if (InetAddressUtils.isIPv6Address(str)) {
                ipv4 = null;
                ipv6 = str;
            } else {
                ipv4 = null;
                ipv6 = null;
            }
        } else {
            ipv4 = null;
            ipv6 = null;
        }
        // Whether a Route is built depends on i_2.w applied to ipv4, ipv6 and null. When one is
        // built, its hardware address is cleared first, then both address fields are set, one of
        // them possibly null.
        if (!i_2.w(ipv4) || !i_2.w(ipv6) || !i_2.w(null)) {
            endpoint = new Route();
            endpoint.clearHardwareAddr();
            endpoint.setIpv4(ipv4);
            endpoint.setIpv6(ipv6);
        }
        return endpoint;
    }
}
