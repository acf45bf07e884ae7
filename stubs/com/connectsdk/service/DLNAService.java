// Stands in for ConnectSDK's DLNAService (not on Maven Central): a UPnP MediaRenderer driven with SOAP
// requests to the AVTransport and RenderingControl control URLs of its device description. Needs no
// connection. Subscriptions poll the renderer every second while someone listens.
package com.connectsdk.service;

import com.connectsdk.core.MediaInfo;
import com.connectsdk.core.Util;
import com.connectsdk.service.capability.MediaControl;
import com.connectsdk.service.capability.MediaPlayer;
import com.connectsdk.service.capability.VolumeControl;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.command.ServiceSubscription;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Subscriptions are served by polling the renderer with GetTransportInfo and GetVolume.
 * ConnectSDK's own DLNAService does not poll; it subscribes to the renderer's UPnP events and
 * waits for the renderer to send notifications.
 */
public class DLNAService extends DeviceService implements MediaPlayer, MediaControl, VolumeControl {
    public static final String ID = "DLNA";
    public static final String SEARCH_TARGET = "urn:schemas-upnp-org:device:MediaRenderer:1";
    static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final List<PlayStateListener> playStateListeners = new CopyOnWriteArrayList<>();
    private final List<VolumeListener> volumeListeners = new CopyOnWriteArrayList<>();
    private ScheduledExecutorService poller;
    private Object lastPlayState;
    private Object lastVolume;

    public DLNAService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    @Override
    public List<String> getCapabilities() {
        return Arrays.asList("MediaPlayer.Display.Image", "MediaPlayer.Play.Video", "MediaPlayer.Play.Audio",
                "MediaControl.Play", "MediaControl.Pause", "MediaControl.Stop", "MediaControl.Seek",
                "MediaControl.Duration", "MediaControl.Position", "MediaControl.PlayState",
                "MediaControl.PlayState.Subscribe", "VolumeControl.Get", "VolumeControl.Set",
                "VolumeControl.UpDown", "VolumeControl.Subscribe");
    }

    @Override
    public void disconnect() {
        super.disconnect();
        stopPolling();
    }

    // MediaPlayer

    @Override
    public void displayImage(MediaInfo mediaInfo, LaunchListener listener) {
        load(mediaInfo, "object.item.imageItem", listener);
    }

    @Override
    public void playMedia(MediaInfo mediaInfo, boolean shouldLoop, LaunchListener listener) {
        load(mediaInfo, mediaInfo.getMimeType().startsWith("audio") ? "object.item.audioItem" : "object.item.videoItem", listener);
    }

    private void load(MediaInfo mediaInfo, String upnpClass, LaunchListener listener) {
        String url = mediaInfo.getUrl();
        String title = url.substring(url.lastIndexOf('/') + 1);
        String didl = "<DIDL-Lite xmlns=\"urn:schemas-upnp-org:metadata-1-0/DIDL-Lite/\" "
                + "xmlns:upnp=\"urn:schemas-upnp-org:metadata-1-0/upnp/\" xmlns:dc=\"http://purl.org/dc/elements/1.1/\">"
                + "<item id=\"1000\" parentID=\"0\" restricted=\"0\"><dc:title>" + escape(title) + "</dc:title>"
                + "<res protocolInfo=\"http-get:*:" + escape(mediaInfo.getMimeType()) + ":*\">" + escape(url) + "</res>"
                + "<upnp:class>" + upnpClass + "</upnp:class></item></DIDL-Lite>";
        Util.runInBackground(() -> {
            try {
                soap(AV_TRANSPORT, "SetAVTransportURI",
                        "<CurrentURI>" + escape(url) + "</CurrentURI><CurrentURIMetaData>" + escape(didl) + "</CurrentURIMetaData>");
                soap(AV_TRANSPORT, "Play", "<Speed>1</Speed>");
                Util.postSuccess(listener, new MediaLaunchObject(new LaunchSession(), this));
            } catch (ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    // MediaControl

    @Override
    public void play(ResponseListener<Object> listener) {
        call(AV_TRANSPORT, "Play", "<Speed>1</Speed>", null, listener);
    }

    @Override
    public void pause(ResponseListener<Object> listener) {
        call(AV_TRANSPORT, "Pause", "", null, listener);
    }

    @Override
    public void stop(ResponseListener<Object> listener) {
        call(AV_TRANSPORT, "Stop", "", null, listener);
    }

    @Override
    public void seek(long position, ResponseListener<Object> listener) {
        call(AV_TRANSPORT, "Seek", "<Unit>REL_TIME</Unit><Target>" + formatTime(position) + "</Target>", null, listener);
    }

    @Override
    public void getDuration(DurationListener listener) {
        call(AV_TRANSPORT, "GetPositionInfo", "", xml -> parseTime(value(xml, "TrackDuration")), listener);
    }

    @Override
    public void getPosition(PositionListener listener) {
        call(AV_TRANSPORT, "GetPositionInfo", "", xml -> parseTime(value(xml, "RelTime")), listener);
    }

    @Override
    public void getPlayState(PlayStateListener listener) {
        call(AV_TRANSPORT, "GetTransportInfo", "", DLNAService::playState, listener);
    }

    @Override
    public ServiceSubscription<PlayStateListener> subscribePlayState(PlayStateListener listener) {
        playStateListeners.add(listener);
        lastPlayState = null;
        startPolling();
        return () -> playStateListeners.remove(listener);
    }

    // VolumeControl

    @Override
    public void getVolume(VolumeListener listener) {
        call(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>", DLNAService::volume, listener);
    }

    @Override
    public void setVolume(float volume, ResponseListener<Object> listener) {
        call(RENDERING_CONTROL, "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + Math.round(volume * 100) + "</DesiredVolume>", null, listener);
    }

    @Override
    public void volumeUp(ResponseListener<Object> listener) {
        stepVolume(1, listener);
    }

    @Override
    public void volumeDown(ResponseListener<Object> listener) {
        stepVolume(-1, listener);
    }

    private void stepVolume(int step, ResponseListener<Object> listener) {
        Util.runInBackground(() -> {
            try {
                int volume = Math.round(volume(soap(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>")) * 100) + step;
                volume = Math.max(0, Math.min(100, volume));
                soap(RENDERING_CONTROL, "SetVolume", "<Channel>Master</Channel><DesiredVolume>" + volume + "</DesiredVolume>");
                Util.postSuccess(listener, null);
            } catch (ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    @Override
    public ServiceSubscription<VolumeListener> subscribeVolume(VolumeListener listener) {
        volumeListeners.add(listener);
        lastVolume = null;
        startPolling();
        return () -> volumeListeners.remove(listener);
    }

    // polling for the subscriptions

    private synchronized void startPolling() {
        if (poller != null) return;
        poller = Util.newTimer();
        // The first poll runs at once, and each later poll starts one second after the previous
        // one ends. ConnectSDK's DLNAService has no such timer and relies on event notifications
        // from the renderer.
        poller.scheduleWithFixedDelay(this::poll, 0, 1, TimeUnit.SECONDS);
    }

    private synchronized void stopPolling() {
        if (poller != null) poller.shutdownNow();
        poller = null;
        playStateListeners.clear();
        volumeListeners.clear();
    }

    private void poll() {
        try {
            if (!playStateListeners.isEmpty()) {
                Object state = playState(soap(AV_TRANSPORT, "GetTransportInfo", ""));
                if (state != lastPlayState) {
                    lastPlayState = state;
                    for (PlayStateListener listener : playStateListeners) Util.postSuccess(listener, state);
                }
            }
            if (!volumeListeners.isEmpty()) {
                Object volume = volume(soap(RENDERING_CONTROL, "GetVolume", "<Channel>Master</Channel>"));
                if (!volume.equals(lastVolume)) {
                    lastVolume = volume;
                    for (VolumeListener listener : volumeListeners) Util.postSuccess(listener, volume);
                }
            }
        } catch (ServiceCommandError error) {
            // the renderer is gone: the subscriptions end with the error
            for (PlayStateListener listener : playStateListeners) Util.postError(listener, error);
            for (VolumeListener listener : volumeListeners) Util.postError(listener, error);
            stopPolling();
        }
    }

    // SOAP

    private interface Parser {
        Object parse(String xml) throws ServiceCommandError;
    }

    private void call(String serviceType, String action, String arguments, Parser parser, ResponseListener<Object> listener) {
        Util.runInBackground(() -> {
            try {
                String xml = soap(serviceType, action, arguments);
                Util.postSuccess(listener, parser == null ? null : parser.parse(xml));
            } catch (ServiceCommandError error) {
                Util.postError(listener, error);
            }
        });
    }

    private String soap(String serviceType, String action, String arguments) throws ServiceCommandError {
        String url = serviceDescription.controlURLs.get(serviceType);
        if (url == null) throw new ServiceCommandError(0, "no " + serviceType + " on the device", null);
        String body = "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body><u:" + action + " xmlns:u=\"" + serviceType + "\">"
                + "<InstanceID>0</InstanceID>" + arguments + "</u:" + action + "></s:Body></s:Envelope>";
        Request request = new Request.Builder().url(url)
                .header("SOAPAction", "\"" + serviceType + "#" + action + "\"")
                .post(RequestBody.create(body, MediaType.get("text/xml; charset=\"utf-8\"")))
                .build();
        try (Response response = Util.HTTP.newCall(request).execute()) {
            String text = response.body() == null ? "" : response.body().string();
            if (!response.isSuccessful()) {
                String description = value(text, "errorDescription");
                throw new ServiceCommandError(response.code(), description != null ? description : response.message(), text);
            }
            return text;
        } catch (IOException e) {
            throw new ServiceCommandError(0, String.valueOf(e.getMessage()), null);
        }
    }

    private static String value(String xml, String name) {
        Matcher matcher = Pattern.compile("<(?:[\\w-]+:)?" + name + "(?:\\s[^>]*)?>([^<]*)</").matcher(xml);
        return matcher.find() ? matcher.group(1).trim() : null;
    }

    private static Object playState(String xml) {
        String state = value(xml, "CurrentTransportState");
        if (state == null) return PlayStateStatus.Unknown;
        switch (state) {
            case "PLAYING": return PlayStateStatus.Playing;
            case "PAUSED_PLAYBACK": return PlayStateStatus.Paused;
            case "TRANSITIONING": return PlayStateStatus.Buffering;
            case "STOPPED": return PlayStateStatus.Finished;
            case "NO_MEDIA_PRESENT": return PlayStateStatus.Idle;
            default: return PlayStateStatus.Unknown;
        }
    }

    private static Float volume(String xml) throws ServiceCommandError {
        try {
            return Integer.parseInt(value(xml, "CurrentVolume")) / 100f;
        } catch (RuntimeException e) {
            throw new ServiceCommandError(0, "no volume in the answer", xml);
        }
    }

    /** "H:MM:SS[.fff]" to ms; 0 when the renderer gives none. */
    static Long parseTime(String time) {
        if (time == null || !time.matches("\\d+:\\d{1,2}:\\d{1,2}(\\.\\d+)?")) return 0L;
        String[] parts = time.split(":");
        double seconds = Integer.parseInt(parts[0]) * 3600 + Integer.parseInt(parts[1]) * 60 + Double.parseDouble(parts[2]);
        return Math.round(seconds * 1000);
    }

    static String formatTime(long ms) {
        long seconds = Math.max(0, ms) / 1000;
        return String.format("%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
