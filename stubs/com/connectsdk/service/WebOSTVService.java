// Stands in for ConnectSDK's WebOSTVService (not on Maven Central): an LG webOS TV driven with SSAP (JSON
// over the TV's websocket, port 3000). Connecting registers with PIN pairing: the TV shows a PIN, the
// app asks for pairing, sendPairingKey sends the PIN. Keys go through the TV's pointer input socket,
// apps start with ssap://system.launcher/launch.
package com.connectsdk.service;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.KeyControl;
import com.connectsdk.service.capability.Launcher;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.config.ServiceDescription;
import com.connectsdk.service.sessions.LaunchSession;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebOSTVService extends DeviceService implements KeyControl, Launcher {
    public static final String ID = "webOS";
    public static final String SEARCH_TARGET = "urn:lge-com:service:webos-second-screen:1";
    static final int PORT = 3000;
    private static final String REGISTER_ID = "register_0";
    private static final String SET_PIN = "ssap://pairing/setPin";

    // all state below is touched on the main thread only
    private WebSocket socket;
    private WebSocket pointer;
    private boolean pointerRequested;
    private final List<Map.Entry<String, ResponseListener<Object>>> queuedButtons = new ArrayList<>();
    private final Map<String, ResponseListener<Object>> pending = new HashMap<>();
    private String clientKey;
    private int nextId;

    public WebOSTVService(ServiceDescription serviceDescription) {
        super(serviceDescription);
    }

    @Override
    public List<String> getCapabilities() {
        return Arrays.asList("KeyControl.Up", "KeyControl.Down", "KeyControl.Left", "KeyControl.Right",
                "KeyControl.OK", "KeyControl.Back", "KeyControl.Home", "KeyControl.KeyCode", "Launcher.App");
    }

    @Override
    public void connect() {
        if (socket != null) return;
        Request request = new Request.Builder().url("ws://" + serviceDescription.ipAddress + ":" + PORT + "/").build();
        socket = Util.HTTP.newWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                JsonObject payload = new JsonObject();
                payload.addProperty("pairingType", pairingType == PairingType.PIN_CODE ? "PIN" : "PROMPT");
                if (clientKey != null) payload.addProperty("client-key", clientKey);
                JsonObject manifest = new JsonObject();
                // The stub asks for only these two permissions and sends no signed permission
                // block. ConnectSDK registers with a signed manifest and a much longer permission
                // list.
                JsonArray permissions = new JsonArray();
                permissions.add("LAUNCH");
                permissions.add("CONTROL_INPUT_JOYSTICK");
                manifest.add("permissions", permissions);
                payload.add("manifest", manifest);
                webSocket.send(message("register", REGISTER_ID, null, payload));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                Util.runOnUI(() -> handle(webSocket, text));
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(1000, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                Util.runOnUI(() -> lost(webSocket, new ServiceCommandError(code, "TV closed the connection: " + reason, null)));
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                Util.runOnUI(() -> lost(webSocket, new ServiceCommandError(response != null ? response.code() : 0, String.valueOf(t.getMessage()), null)));
            }
        });
    }

    @Override
    public void disconnect() {
        connected = false;
        WebSocket old = socket;
        socket = null;
        if (old != null) old.close(1000, null);
        closePointer();
        failPending(new ServiceCommandError(0, "disconnected", null));
    }

    @Override
    public void sendPairingKey(String pairingKey) {
        JsonObject payload = new JsonObject();
        payload.addProperty("pin", pairingKey);
        request(SET_PIN, payload, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                // the TV answers the register request with "registered" next
            }

            @Override
            public void onError(ServiceCommandError error) {
                if (socket == null) return;
                disconnect();
                if (listener != null) listener.onConnectionFailure(WebOSTVService.this, error);
            }
        });
    }

    private void handle(WebSocket webSocket, String text) {
        if (webSocket != socket) return;
        JsonObject message = JsonParser.parseString(text).getAsJsonObject();
        String type = string(message, "type");
        String id = string(message, "id");
        JsonObject payload = message.has("payload") && message.get("payload").isJsonObject() ? message.getAsJsonObject("payload") : new JsonObject();
        if (REGISTER_ID.equals(id)) {
            if ("registered".equals(type)) {
                clientKey = string(payload, "client-key");
                connected = true;
                if (listener != null) listener.onConnectionSuccess(this);
            } else if ("error".equals(type)) {
                ServiceCommandError error = error(message);
                disconnect();
                if (listener != null) listener.onConnectionFailure(this, error);
            } else if (payload.has("pairingType") && listener != null) {
                listener.onPairingRequired(this, "PIN".equals(string(payload, "pairingType")) ? PairingType.PIN_CODE : PairingType.FIRST_SCREEN);
            }
            return;
        }
        ResponseListener<Object> callback = pending.remove(id);
        if (callback == null) return;
        if ("error".equals(type)) callback.onError(error(message));
        else callback.onSuccess(payload);
    }

    private void lost(WebSocket webSocket, ServiceCommandError error) {
        if (webSocket != socket) return;
        boolean wasConnected = connected;
        disconnect();
        if (listener == null) return;
        if (wasConnected) listener.onDisconnect(this);
        else listener.onConnectionFailure(this, error);
    }

    private void request(String uri, JsonObject payload, ResponseListener<Object> callback) {
        if (socket == null || (!connected && !SET_PIN.equals(uri))) {
            Util.postError(callback, new ServiceCommandError(0, "not connected to the TV", null));
            return;
        }
        String id = "req_" + (++nextId);
        pending.put(id, callback);
        socket.send(message("request", id, uri, payload));
    }

    private void failPending(ServiceCommandError error) {
        List<ResponseListener<Object>> callbacks = new ArrayList<>(pending.values());
        pending.clear();
        for (ResponseListener<Object> callback : callbacks) Util.postError(callback, error);
        for (Map.Entry<String, ResponseListener<Object>> button : queuedButtons) Util.postError(button.getValue(), error);
        queuedButtons.clear();
    }

    private static String message(String type, String id, String uri, JsonObject payload) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("id", id);
        if (uri != null) message.addProperty("uri", uri);
        message.add("payload", payload);
        return message.toString();
    }

    private static String string(JsonObject object, String name) {
        JsonElement element = object.get(name);
        return element != null && element.isJsonPrimitive() ? element.getAsString() : null;
    }

    /** SSAP errors read "401 insufficient permissions": the number is the code. */
    private static ServiceCommandError error(JsonObject message) {
        String text = String.valueOf(string(message, "error"));
        String code = text.split(" ", 2)[0];
        return new ServiceCommandError(code.matches("-?\\d+") ? Integer.parseInt(code) : 0, text, message.get("payload"));
    }

    // Launcher

    @Override
    public void launchApp(String appId, AppLaunchListener listener) {
        JsonObject payload = new JsonObject();
        payload.addProperty("id", appId);
        request("ssap://system.launcher/launch", payload, new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                listener.onSuccess(new LaunchSession());
            }

            @Override
            public void onError(ServiceCommandError error) {
                listener.onError(error);
            }
        });
    }

    // The TV's own YouTube, Netflix and Hulu apps; the app opens them with an empty content id.

    @Override
    public void launchYouTube(String contentId, AppLaunchListener listener) {
        // The contentId is ignored here, so the TV app opens at its start screen. ConnectSDK's
        // WebOSTVService passes the content id to the TV app as a launch parameter.
        launchApp("youtube.leanback.v4", listener);
    }

    @Override
    public void launchNetflix(String contentId, AppLaunchListener listener) {
        launchApp("netflix", listener);
    }

    @Override
    public void launchHulu(String contentId, AppLaunchListener listener) {
        launchApp("hulu", listener);
    }

    // KeyControl: buttons go through the pointer input socket that the TV names on request

    @Override
    public void up(ResponseListener<Object> listener) {
        button("UP", listener);
    }

    @Override
    public void down(ResponseListener<Object> listener) {
        button("DOWN", listener);
    }

    @Override
    public void left(ResponseListener<Object> listener) {
        button("LEFT", listener);
    }

    @Override
    public void right(ResponseListener<Object> listener) {
        button("RIGHT", listener);
    }

    @Override
    public void ok(ResponseListener<Object> listener) {
        button("ENTER", listener);
    }

    @Override
    public void back(ResponseListener<Object> listener) {
        button("BACK", listener);
    }

    @Override
    public void home(ResponseListener<Object> listener) {
        button("HOME", listener);
    }

    @Override
    public void sendKeyCode(KeyCode keyCode, ResponseListener<Object> listener) {
        button(keyCode.name().substring("NUM_".length()), listener);
    }

    private void button(String name, ResponseListener<Object> listener) {
        if (pointer != null) {
            sendButton(name, listener);
            return;
        }
        queuedButtons.add(new AbstractMap.SimpleEntry<>(name, listener));
        if (pointerRequested) return;
        pointerRequested = true;
        request("ssap://com.webos.service.networkinput/getPointerInputSocket", new JsonObject(), new ResponseListener<Object>() {
            @Override
            public void onSuccess(Object object) {
                String socketPath = string((JsonObject) object, "socketPath");
                pointer = Util.HTTP.newWebSocket(new Request.Builder().url(socketPath).build(), new WebSocketListener() {
                    @Override
                    public void onClosed(WebSocket webSocket, int code, String reason) {
                        Util.runOnUI(() -> pointerLost(webSocket));
                    }

                    @Override
                    public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                        Util.runOnUI(() -> pointerLost(webSocket));
                    }
                });
                for (Map.Entry<String, ResponseListener<Object>> button : queuedButtons) sendButton(button.getKey(), button.getValue());
                queuedButtons.clear();
            }

            @Override
            public void onError(ServiceCommandError error) {
                pointerRequested = false;
                for (Map.Entry<String, ResponseListener<Object>> button : queuedButtons) Util.postError(button.getValue(), error);
                queuedButtons.clear();
            }
        });
    }

    private void sendButton(String name, ResponseListener<Object> listener) {
        // OkHttp queues the frame until the pointer socket is open
        if (pointer.send("type:button\nname:" + name + "\n\n")) Util.postSuccess(listener, null);
        else Util.postError(listener, new ServiceCommandError(0, "pointer socket closed", null));
    }

    private void pointerLost(WebSocket webSocket) {
        if (webSocket == pointer) closePointer();
    }

    private void closePointer() {
        if (pointer != null) pointer.close(1000, null);
        pointer = null;
        pointerRequested = false;
    }
}
