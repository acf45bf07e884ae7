// Stands in for ConnectSDK's SSDPDiscoveryProvider (not on Maven Central): sends SSDP M-SEARCH requests
// (UDP) for each registered search target to the address that the system property
// "connectsdk.ssdp.address" gives ("host:port", default the standard 239.255.255.250:1900), again every
// few seconds while started; for each new answer it fetches the device description from LOCATION and
// reports the service. Services that stop answering are reported removed.
package com.connectsdk.discovery.provider;

import android.content.Context;

import com.connectsdk.core.Util;
import com.connectsdk.discovery.DiscoveryProvider;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.IOException;
import java.io.StringReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import okhttp3.Request;
import okhttp3.Response;

import org.xml.sax.InputSource;

public class SSDPDiscoveryProvider extends DiscoveryProvider {
    public static final String ADDRESS_PROPERTY = "connectsdk.ssdp.address";
    static final long SEARCH_INTERVAL_MS = 5000;

    private DatagramSocket socket;
    private ScheduledExecutorService timer;
    /** ip|serviceId -> what was found, and when it last answered. */
    private final Map<String, ServiceDescription> found = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    private final Set<String> fetching = ConcurrentHashMap.newKeySet();

    public SSDPDiscoveryProvider(Context context) {
        super(context);
    }

    @Override
    public synchronized void start() {
        if (socket != null) return;
        String address = System.getProperty(ADDRESS_PROPERTY, "239.255.255.250:1900");
        int colon = address.lastIndexOf(':');
        InetSocketAddress target = new InetSocketAddress(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        DatagramSocket datagramSocket;
        try {
            datagramSocket = new DatagramSocket();
        } catch (IOException e) {
            ServiceCommandError error = new ServiceCommandError(0, String.valueOf(e.getMessage()), null);
            Util.runOnUI(() -> manager.onServiceDiscoveryFailed(this, error));
            return;
        }
        socket = datagramSocket;
        Thread reader = new Thread(() -> receive(datagramSocket), "SSDP reader");
        reader.setDaemon(true);
        reader.start();
        timer = Util.newTimer();
        timer.scheduleWithFixedDelay(() -> search(datagramSocket, address, target), 0, SEARCH_INTERVAL_MS, TimeUnit.MILLISECONDS);
    }

    @Override
    public synchronized void stop() {
        if (socket == null) return;
        timer.shutdownNow();
        socket.close();
        socket = null;
        lastSeen.clear();
        found.clear();
    }

    private void search(DatagramSocket datagramSocket, String host, InetSocketAddress target) {
        for (String searchTarget : filters.keySet()) {
            byte[] message = ("M-SEARCH * HTTP/1.1\r\nHOST: " + host + "\r\nMAN: \"ssdp:discover\"\r\nMX: 2\r\nST: "
                    + searchTarget + "\r\n\r\n").getBytes(StandardCharsets.UTF_8);
            try {
                datagramSocket.send(new DatagramPacket(message, message.length, target));
            } catch (IOException e) {
                return;
            }
        }
        // what has not answered for three rounds is gone
        long now = System.currentTimeMillis();
        for (Map.Entry<String, Long> seen : lastSeen.entrySet()) {
            if (now - seen.getValue() < 3 * SEARCH_INTERVAL_MS) continue;
            lastSeen.remove(seen.getKey());
            ServiceDescription description = found.remove(seen.getKey());
            if (description != null) Util.runOnUI(() -> manager.onServiceRemoved(this, description));
        }
    }

    private void receive(DatagramSocket datagramSocket) {
        byte[] buffer = new byte[8192];
        while (!datagramSocket.isClosed()) {
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
            try {
                datagramSocket.receive(packet);
            } catch (IOException e) {
                return;
            }
            String text = new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8);
            // Only M-SEARCH answers are read here. ConnectSDK's provider also handles NOTIFY
            // announcements, including ssdp:byebye, which removes a device at once. This stub
            // ignores them, so a device that leaves is reported removed only after it misses three
            // search rounds.
            if (!text.startsWith("HTTP/1.1 200")) continue;
            String searchTarget = header(text, "ST");
            String location = header(text, "LOCATION");
            String serviceId = searchTarget == null ? null : filters.get(searchTarget);
            if (serviceId == null || location == null) continue;
            String ip;
            try {
                ip = new URL(location).getHost();
            } catch (IOException e) {
                continue;
            }
            String key = ip + "|" + serviceId;
            lastSeen.put(key, System.currentTimeMillis());
            if (!found.containsKey(key) && fetching.add(key)) {
                Util.runInBackground(() -> fetch(key, serviceId, ip, location));
            }
        }
    }

    private static String header(String message, String name) {
        for (String line : message.split("\r?\n")) {
            int colon = line.indexOf(':');
            if (colon > 0 && line.substring(0, colon).trim().equalsIgnoreCase(name)) return line.substring(colon + 1).trim();
        }
        return null;
    }

    /** Reads the device description at LOCATION into a ServiceDescription and reports it. */
    private void fetch(String key, String serviceId, String ip, String location) {
        try (Response response = Util.HTTP.newCall(new Request.Builder().url(location).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) return;
            ServiceDescription description = new ServiceDescription();
            description.serviceId = serviceId;
            description.ipAddress = ip;
            description.locationURL = location;
            description.port = new URL(location).getPort();
            description.applicationURL = response.header("Application-URL");
            Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(response.body().string())));
            Element device = (Element) document.getElementsByTagName("device").item(0);
            description.friendlyName = text(device, "friendlyName");
            description.manufacturer = text(device, "manufacturer");
            description.modelName = text(device, "modelName");
            description.uuid = text(device, "UDN");
            String base = text(document.getDocumentElement(), "URLBase");
            URL baseUrl = new URL(base != null ? base : location);
            NodeList services = device.getElementsByTagName("service");
            for (int i = 0; i < services.getLength(); i++) {
                Element service = (Element) services.item(i);
                String type = text(service, "serviceType");
                String controlUrl = text(service, "controlURL");
                if (type != null && controlUrl != null) description.controlURLs.put(type, new URL(baseUrl, controlUrl).toString());
            }
            found.put(key, description);
            Util.runOnUI(() -> manager.onServiceAdded(this, description));
        } catch (Exception e) {
            // not a readable description: the next answer tries again
        } finally {
            fetching.remove(key);
        }
    }

    private static String text(Element parent, String tag) {
        if (parent == null) return null;
        NodeList nodes = parent.getElementsByTagName(tag);
        return nodes.getLength() == 0 ? null : nodes.item(0).getTextContent().trim();
    }
}
