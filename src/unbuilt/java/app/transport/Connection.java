/*
 * Connects to a service on a device by choosing a channel transport, opening it and building a
 * client from the stored factory, then caches that client until close. Every connect entry point
 * goes through connectInternal, which records metrics, then connectWithRetries, which loops over
 * doConnectOnce attempts. A failed attempt goes first through handleConnectException and then
 * handleFailure, which turn it into a ConnectionException or a RetryableException that decides
 * whether the loop tries again. The attempts share the client, transport, channelId and protocol
 * fields, so most methods synchronize on the instance. createTransport sets channelId on each
 * call, and later metrics and the exclusion set used for fail over read it.
 */
package app.transport;

import app.analytics.AccessLevel;
import app.analytics.ConnectionInfo;
import app.analytics.Description;
import app.analytics.Device;
import app.analytics.DeviceCallback.DeviceCallback2;
import analytics.DeviceRegistrarClient;
import app.analytics.EncryptionType;
import app.analytics.Route;
import app.analytics.ServiceKind;
import channel.CacheTransport;
import channel.Channel;
import channel.ChannelInterface;
import channel.ChannelOption;
import channel.ChannelProperties;
import channel.ExternalChannelType;
import channel.HttpTransport;
import channel.LocalTransport;
import channel.RoutedTransport;
import channel.TransportParams;
import client.ClientException;
import client.ClientFactory;
import core.Transport;
import core.TransportException;
import app.dispatch3.VariantHandler;
import errors.ConnectionException;
import errors.RetryableException;
import logging.ChannelLogger;
import protocol.TransportWrapper;
import request.ConnectionRequest;
import app.dispatch2.ChannelTransportPair;
import serialization.BinaryProtocol;
import app.support.CompatHelper;
import cymeren.TransportRegistry;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Holds one client at a time: the connect methods return the cached client until close clears it.
 * Fields are public, so callers can change them between attempts.
 */
public final class Connection
{
    // Client for the service
    public Object client;
    // Factory to build client
    public ClientFactory clientFactory;

    // Device associated with the connection
    public Device device;

    // Description of the service
    public Description description;

    // list of channels
    public ArrayList channels;

    // Transport associated with the connection
    public Transport transport;

    // Service id used in the metric names
    public String serviceName;

    // Channel Id
    public String channelId;

    /**
     * Protocol name for the next attempt. connectWithRetries resets it to null before its loop,
     * handleFailure sets it from the server's list after an HTTP 501 reply, and each attempt
     * passes it through doConnectOnce into createTransport and the HttpTransport it builds.
     */
    public String protocol;

    // Whether to record the metrics information or not.
    public boolean metricsEnabled;

    // error strings that mark the device as unreachable
    public static final String errorCodes[] = {
        "ETIMEDOUT",
        "EHOSTUNREACH",
        "ECONNREFUSED"
    };

    /**
     * Delegates with a null channel list, so the fail over list stays unset and connectWithOptions
     * ignores its channel filter for this instance.
     */
    public Connection(Device device,
            Description description, VariantHandler clientFact)
    {
        this(device, description, clientFact, null);
        metricsEnabled = true;
    }

    /**
     * Checks device and description before init because init reads description to derive
     * serviceName and builds the request from both.
     */
    public Connection(Device device,
            Description description, VariantHandler clientFact,
            ArrayList channels)
    {
        if (device == null) {
            throw new IllegalArgumentException("Input Device is null");
        }
        if (description == null) {
            throw new IllegalArgumentException("Input Description is null");
        }
        init(device, description, clientFact, channels);
        metricsEnabled = true;
    }

    /**
     * Takes device and description from the callback. metricsEnabled is not assigned here, so it
     * keeps the Java default false and no metrics are logged for this instance.
     */
    public Connection(DeviceCallback2 callback,
            ClientFactory clientFact)
    {
        if (callback == null) {
            throw new IllegalArgumentException("Input DeviceCallback is null");
        }
        Description description = callback.callbackService;
        if (description == null) {
            throw new IllegalArgumentException("Input DeviceCallback has " +
                "null description");
        }
        if (clientFact == null) {
            throw new IllegalArgumentException("Input TServiceClientFactory<T>" +
                " is null");
        }
        init(callback.device, description, clientFact, null);
    }

    /**
     * Passes a null device, so init stores null and later requests take the local branch of
     * createTransport.
     */
    public Connection(Description description,
            CompatHelper clientFact)
    {
        init(null, description, clientFact, null);
        metricsEnabled = true;
    }

    /**
     * Also used to reset an instance: it drops any cached client and transport, so the next
     * connect builds new ones.
     */
    public final void init(Device device,
            Description description, ClientFactory clientFact,
            ArrayList channels)
    {
        this.client = null;
        this.transport = null;
        this.clientFactory = clientFact;
        // Do not store local device.
        if (device != null && !com.bumptech.glide.c_2.i0(device)) {
            this.device = device;
        } else {
            this.device = null;
        }
        this.description = description;

        // An empty list is stored as null, so the non-empty checks in connectWithOptions treat
        // both cases the same way.
        if (channels == null || channels.isEmpty()) {
            this.channels = null;
        } else {
            this.channels = new ArrayList(channels);
        }
        // serviceName is the middle part of every metric name, for example "CONNECTION_ATTEMPTS_"
        // plus it. It comes from the registry's local service id when c_2.e0 accepts the
        // description, and from description.sid otherwise.
        this.serviceName = com.bumptech.glide.c_2.e0(description) ?
                TransportRegistry.getInstance().getLocalServiceId() : description.sid;
        Log2.ensureInitialized();
    }

    /**
     * Close an open connection.
     */
    public final synchronized void close()
    {
        // Safe to call repeatedly: the transport is closed only if one is held, and is set to null
        // after closing.
        Log2.debug("Connection", "calling Connection.close for device() "
                + com.bumptech.glide.c_2.N(device), null);
        if (transport != null) {
            transport.close();
            transport = null;
        }

        // Clearing the client is what makes the next connect call build a new one.
        // connectWithRetries returns the cached client without any attempt while this field is
        // set.
        client = null;
    }

    public final synchronized Object connect() throws ClientException {
        // Connects with no requested channel, flags 0 and no options, so createTransport picks the
        // channel itself.
        return connectInternal(null, 0, null);
    }

    public final synchronized Object connectWithFlags(int flags) throws ClientException {
        return connectInternal(null, flags, null);
    }

    /**
     * With the "FILTERED_CHANNELS" filter and a stored channel list, each channel is tried in list
     * order and the first client built is returned. For channels [a, b], a failure on a is logged
     * and b is tried. If every channel fails, the last failure is rethrown. In all other cases one
     * unfiltered attempt is made.
     */
    public final synchronized Object connectWithOptions(
            ConnectOptions options) throws ClientException {
        if ("FILTERED_CHANNELS".equals(options.channelFilter) &&
                channels != null && !channels.isEmpty()) {
            ClientException exc = null;
            for (Iterator it = channels.iterator(); it.hasNext();) {
                String channel = (String)it.next();
                try {
                    return connectInternal(channel, 0, options);
                } catch (ClientException e) {
                    Log2.warning("Connection",
                            String.format("Connection with %s fails",
                            channel), null);
                    Log2.debug("Connection", "Error:", e);
                    exc = e;
                }
            }
            if (exc != null) {
                throw exc;
            }
            throw new ClientException("Cannot make connection");
        }
        return connectInternal(null, 0, options);
    }

    /*
     * Creates the client, recording the connection metrics when enabled.
     */
    public final synchronized Object connectInternal(String channel, int flags,
            ConnectOptions options) throws ClientException
    {
        // The excluded transports for fail over
        HashSet excludedTransports = new HashSet();
        // excludedTransports starts empty for each call. connectWithRetries adds channels to it
        // while failing over, and on failure each one gets its own failure metric.
        try {
            if (metricsEnabled) {
                Log2.metric("CONNECTION_ATTEMPTS_" + serviceName, 1, 1.0);
            }

            // On success the metric name ends with the channel that actually worked. For
            // serviceName "svc" and channelId "wifi" the name is "CONNECTION_SUCCESS_svc_wifi".
            Object ret =  connectWithRetries(channel, flags, options,
                    excludedTransports);
            if (metricsEnabled) {
                Log2.metric(
                        String.format("%s%s_%s", "CONNECTION_SUCCESS_",
                        serviceName, channelId),
                        1, 1.0);
            }
            return ret;
        } catch (ClientException e) {
            if (metricsEnabled) {
                if (!excludedTransports.isEmpty()) {
                    Iterator it = excludedTransports.iterator();
                    while (it.hasNext()) {
                        String transName = (String)it.next();
                        Log2.metric(
                                String.format("%s%s_%s",
                                "CONNECTION_FAILURE_",
                                serviceName, transName),
                                1, 1.0);
                    }
                }
                // Besides the excluded channels, one failure is counted for the channel of the
                // last attempt, which is still in channelId.
                Log2.metric(
                        String.format("%s%s_%s", "CONNECTION_FAILURE_",
                        serviceName, channelId),
                        1, 1.0);
            }
            // The original exception is rethrown unchanged after metrics, so callers see the same
            // failure the retry loop produced.
            throw e;
        }
    }

    public final synchronized Object connectWithRetries(String channel,
            int flags, ConnectOptions options, HashSet excludedTransports)
            throws ClientException
    {
        int numAttempts = 0;
        // A client that is already cached is returned without touching the transport, the protocol
        // or the attempt count.
        if (client != null) {
            return client;
        }
        // Each call starts with no protocol, so the first attempt uses the transport's default.
        // Only a 501 reply handled in handleFailure changes it for later attempts.
        protocol = null;
        while (true) {
            Log2.debug("Connection", "Connection Attempt #:" + numAttempts +
                ": Excluded transports :" + excludedTransports, null);
            try {
                try {
                    client = doConnectOnce(
                            channel, protocol, flags, options, excludedTransports);
                    return client;
                } catch (RetryableException e) {
                    Exception ex = e.error;
                    if (ex instanceof ConnectionException && metricsEnabled) {
                        ConnectionException exc = (ConnectionException)ex;
                        Log2.metric(
                                String.format("%s%d_%s_%s",
                                "CLIENT_WPTE_ERROR_CODE_", exc.type,
                                serviceName, channelId),
                                1, 1.0);
                    }
                    numAttempts++;
                    checkRetry(numAttempts, e);
                } catch (ConnectionException e) {
                    if (metricsEnabled) {
                        String msg = e.getMessage();
                        // Messages containing SocketTimeoutException are counted under code 1007
                        // instead of the exception's own type. Otherwise e.type is used, for
                        // example "CLIENT_WPTE_ERROR_CODE_2_svc_wifi".
                        if (!com.facebook.appevents.i_2.w(msg) &&
                            msg.contains("SocketTimeoutException")) {
                            Log2.metric(
                                    String.format("%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_",
                                    1007,
                                    serviceName, channelId),
                                    1, 1.0);
                        } else {
                            Log2.metric(
                                    String.format("%s%d_%s_%s",
                                    "CLIENT_WPTE_ERROR_CODE_", e.type,
                                    serviceName, channelId),
                                    1, 1.0);
                        }
                    }
                    Log2.warning("Connection",
                            "Exception in connection. Exception code :" + e.type +
                            " :" + ConnectionException.class.toString() +
                            " :" + e.getMessage(), null);
                    numAttempts = 0;
                    // Fail over to another transport only when no channel was requested
                    if (!com.facebook.appevents.i_2.w(channel) ||
                            ((e.type != 2) &&
                            (e.type != 1012))) {
                        throw e;
                    }
                    // The channel of the failed attempt is excluded, so createTransport skips it
                    // when choosing among connected channels next time. With no recorded channel
                    // there is nothing to exclude, so the loop stops.
                    if (channelId != null) {
                        Log2.info("Connection",
                                "Excluded transport :" + channelId, null);
                        if (metricsEnabled) {
                            Log2.metric(
                                    String.format("%s%s_%s",
                                    "CONNECTION_FAIL_OVER_", serviceName,
                                    channelId),
                                    1, 1.0);
                        }
                        excludedTransports.add(channelId);
                    } else {
                        throw e;
                    }
                }
            } catch (Throwable t) {
                // A failed attempt is closed before giving up
                close();
                throw t;
            }
            // A failed attempt is closed before the next one
            close();
        }
    }

    /*
     * Makes a single connection attempt and creates the client on success.
     */
    public final Object doConnectOnce(String channel,
            String protocol, int flags, ConnectOptions options,
            HashSet excludeTransports)
            throws RetryableException, ConnectionException {
        // -1 means no transport flags were given in the options, so the HttpTransport keeps its
        // own value.
        int connectFlags = -1;
        synchronized (this) {
            Log2.debug("Connection", "doConnectOnce, device=" +
                com.bumptech.glide.c_2.N(device) + ", service=" +
                    description + ", protocol=" + protocol + ", channel=" +
                    channel + "; excluded=" + excludeTransports, null);
            Transport trans = null;
            try {
                ConnectionRequest connectRequest =
                    buildRequest(channel, options);
                if (options != null) {
                    connectFlags = options.transportFlags;
                }
                trans = createTransport(connectRequest, protocol,
                        flags, excludeTransports);
                // The transport is stored before the null check so that close and handleFailure,
                // which read the field, can reach it on failure.
                this.transport = trans;
                // A null transport becomes type 1. The catch below passes it to
                // handleConnectException, which rethrows it as type 1, and connectWithRetries does
                // not fail over on that type.
                if (trans == null) {
                    throw new ConnectionException(1);
                }
                if (connectFlags != -1 && trans instanceof HttpTransport) {
                    ((HttpTransport)trans).transportFlags = connectFlags;
                }
                // A client cached for a CacheTransport key skips opening the transport and
                // building a new client.
                client = resolveCachedClient();
                if (client == null) {
                    if (metricsEnabled) {
                        Log2.metric(
                                String.format("%s%s_%s",
                                "CONNECTION_SETUP_TIME_", serviceName,
                                channelId),
                                2, 0.0);
                    }
                    // The transport must be open before the factory builds a client on it.
                    trans.open();

                    if (trans instanceof HttpTransport) {
                        ClientFactory factory = null;
                        synchronized (this) {
                            factory = clientFactory;
                        }
                        HttpTransport httpTrans = (HttpTransport)trans;
                        BinaryProtocol bp2 = null;
                        // A protocol already held by the transport is reused. Otherwise
                        // protocolName selects it: any name other than "bp" goes through c_2.q,
                        // while null or "bp" gets a TransportWrapper.
                        if (httpTrans.protocol == null) {
                            // Protocols other than "bp" are created by name
                            if (httpTrans.protocolName != null && !"bp".equals(httpTrans.protocolName)) {
                                httpTrans.protocol = com.bumptech.glide.c_2.q(httpTrans.protocolName, httpTrans);
                            } else {
                                httpTrans.protocol = new TransportWrapper(httpTrans);
                            }
                        }
                        client = factory.getClient(httpTrans.protocol);
                        // When the HTTP transport carries a meta transport, a second protocol is
                        // built for it by the same name rule and also passed to the factory. The
                        // returned object is not kept.
                        if (httpTrans.metaTransport != null) {
                            if (httpTrans.protocolName != null && !"bp".equals(httpTrans.protocolName)) {
                                bp2 = com.bumptech.glide.c_2.q(httpTrans.protocolName, httpTrans.metaTransport);
                            } else {
                                bp2 = new TransportWrapper(httpTrans.metaTransport);
                            }
                        }
                        if (bp2 != null) {
                            synchronized (this) {
                                factory = clientFactory;
                            }
                            factory.getClient(bp2);
                        }
                    } else {
                        ClientFactory factory = null;
                        synchronized (this) {
                            factory = clientFactory;
                        }
                        // Non-HTTP transports are wrapped directly. The field is used here, which
                        // holds the same object as trans because of the assignment above.
                        client = factory.getClient(new TransportWrapper(transport));
                    }

                    if (metricsEnabled) {
                        Log2.metric(
                                String.format("%s%s_%s",
                                "CONNECTION_SETUP_TIME_", serviceName,
                                channelId),
                                3, 0.0);
                    }
                }
            } catch (Exception e) {
                Log2.debug("Connection", "Exception in connection:" + e.getMessage(), e);
                if (metricsEnabled) {
                    Log2.metric(
                            String.format("%s%s_%s",
                            "CONNECTION_SETUP_TIME_", serviceName, channelId),
                            4, 0.0);
                }
                handleConnectException(e);
                handleFailure(transport, protocol, e);
                throw new ConnectionException(-1,
                        "Unknown error: " + e.getClass().toString() + ":"
                        + e.getMessage()
                );
            }
            // Guards against a factory returning null or a missing cached client, so callers never
            // receive null from a connect.
            if (this.client == null) {
                throw new ConnectionException(
                        -1,
                        "Connection client is null"
                );
            }
            return this.client;
        }
    }

    /**
     * @return the client
     */
    public final synchronized Object getClient()
    {
        return client;
    }

    /*
     * We return the cached client
     */
    public final Object resolveCachedClient() {
        // Cache transports share clients through the static map keyed by cacheKey. A missing entry
        // leaves client null, and doConnectOnce then opens the transport and builds a new one.
        if (transport instanceof CacheTransport) {
            Log2.debug("Connection",
                    "Returning a cache transport for " +
                    description.sid, null);
            String key = ((CacheTransport)transport).cacheKey;
            client = CacheTransport.clients.get(key);
            if (client == null) {
                Log2.warning("Connection",
                        "Unable to get client for TWpObjectCacheTransport: " +
                        ((CacheTransport)transport).cacheKey, null);
                if (metricsEnabled) {
                    Log2.metric(
                            String.format("%s%s_%s",
                            "CLIENT_TWPOCTRANSPORT_ERROR_",
                            serviceName, channelId),
                            1, 1.0);
                }
            }
        }
        // For other transport kinds the field is returned unchanged. After connectWithRetries'
        // early return it is null, which makes doConnectOnce create the client.
        return client;
    }

    /*
     * Throw the connection exception here based on the input code
     */
    public final void handleConnectException(Exception e) throws ConnectionException {
        // Type 1 comes from a missing transport in doConnectOnce. It is rethrown still as type 1,
        // so connectWithRetries stops without failing over.
        if (e instanceof ConnectionException &&
                ((ConnectionException) e).type == 1) {
            Log2.warning("Connection", "No route to service :" +
                description + ": on device :" + com.bumptech.glide.c_2.M(device), null);
            throw new ConnectionException(1, e);
        }
        String errorMsg = e.getMessage();
        if (errorMsg != null) {
            boolean isConnectionFailure = false;
            String errorMsgMatch = null;
            // The message is matched against errorCodes in array order and the first hit wins. A
            // message "connect failed: ECONNREFUSED" matches the third entry and produces
            // ConnectionException type 2, a type that connectWithRetries may fail over on.
            for (int i = 0; i < errorCodes.length; i++) {
                if (errorMsg.contains(errorCodes[i])) {
                    errorMsgMatch = errorCodes[i];
                    isConnectionFailure = true;
                    break;
                }
            }
            if (isConnectionFailure) {
                Log2.warning("Connection", "Could not reach service." + description +
                        "On device :" + com.bumptech.glide.c_2.M(device) + ". Error code :" +
                        errorMsgMatch, null);
                Log2.debug("Connection", "Message :" + errorMsg, null);
                if (metricsEnabled) {
                    Log2.metric(
                           String.format("%s%s_%s_%s",
                           "CLIENT_WPTE_ERROR_CODE_", errorMsgMatch, serviceName,
                           channelId),
                           1, 1.0);
                }
                Log2.debug("Connection", "Return ERROR_DEVICE_UNREACHABLE", null);
                throw new ConnectionException(2, e);
            }
        }
        // Transport errors without a remote device
        if ((device == null || com.bumptech.glide.c_2.i0(device)) && e instanceof TransportException) {
            if (e instanceof TransportException)
            {
                errorMsg = e.getMessage();
                if (com.bumptech.glide.c_2.e0(description) && (device == null || com.bumptech.glide.c_2.i0(device)) && errorMsg != null && errorMsg.contains("Connection refused"))
                {
                    throw new ConnectionException(1006, e);
                }
            }
            throw new ConnectionException(1011, e);
        }
        // Transport errors of type 1 or 3 on a remote device
        if (device != null && !com.bumptech.glide.c_2.i0(device) && e instanceof TransportException) {
            int te = ((TransportException) e).type;
            if (te == 1 || te == 3) {
                throw new ConnectionException(1012, e);
            }
        }
    }

    /*
     * Check a retry.
     *
     * If we will not retry, this will be rethrown and close called.
     */
    public final void checkRetry(int attempts, RetryableException ex)
            throws ConnectionException {

        boolean retry = true;
        Log2.debug("Connection", "Attempts per channel :" + attempts +
                ": channel :" + channelId + ": should Retry :" + retry, null);
        // The limit counts retryable failures within one channel. With attempts 1 nothing happens
        // and the loop retries; at 2 the wrapped error is thrown as type -1.
        if (attempts >= 2) {
            throw new ConnectionException(-1, ex.error);
        }
    }

    /*
     * Turns a failed HTTP connection into the exception to throw, asking for
     * a retry where the response code allows one.
     */
    public final void handleFailure(Transport trans,
            String protocol, Exception e) throws RetryableException, ConnectionException {
        // Non-HTTP transports return without throwing, leaving the generic exception in
        // doConnectOnce as the result.
        if (trans instanceof HttpTransport) {
            HttpTransport httpTrans = (HttpTransport)trans;
            int errResponse = -1;
            try {
                // The response code is read after the failure. A TransportException here only logs
                // and leaves errResponse at -1.
                httpTrans.readResponse();
                errResponse = httpTrans.responseCode;
                Log2.debug("Connection", "Error code obtained from response :"
                    + errResponse, null);
            } catch (TransportException te) {
                Log2.warning("Connection", "ErrorType: " + te.type + " " + te, null);
            }

            if (errResponse == -1) {
                Log2.error("Connection",
                        "Could not get response code for connection failure to :" +
                        description + ": on device :" + com.bumptech.glide.c_2.M(device), null);
            }
            // No response code could be read.
            if (errResponse == -1) {
                if (e instanceof ConnectionException && (((TransportException) e).type
                    != 0)) {
                    throw (ConnectionException)e;
                } else {
                    throw new ConnectionException(-1, e);
                }
            }
            boolean performRetry = false;
            ConnectionException re = null;
            // The exception for the code is built before the switch. A retry only wraps it in
            // RetryableException, whose error connectWithRetries reads for its metric and
            // checkRetry wraps.
            re = HttpTransport.exceptionForCode(errResponse);
            synchronized (this) {
                switch (errResponse) {
                    // 401 asks for a retry only when a device is stored.
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                        Log2.info("Connection", "Unable to authenticate with other " +
                            "device, clearing tokens and retrying (once).", null);
                        if (device != null) {
                            if (TransportRegistry.getInstance().hasFeature(ExternalChannelType.class)) {
                                ChannelLogger.log(TransportRegistry.getInstance().getFeature(ExternalChannelType.class));
                                throw null;
                            }
                            performRetry = true;
                        }
                        break;
                    // For 505 with a stored device, ConnectionRules.allowsRetry decides for this
                    // device and channel. The case then falls to the same debug log as unknown
                    // codes.
                    case 505: // HTTP version not supported
                        if (device != null) {
                            Log2.info("Connection", "Service requires symmetric discovery" +
                                    " but the local device is unknown on destination device", null);
                            performRetry =
                                    ConnectionRules.allowsRetry(device, channelId);
                        }
                        Log2.debug("Connection", "Error code is not recognized, code=" + errResponse, null);
                        break;
                    // For 501 the server's comma-separated list of protocols is read from a
                    // response header. Each entry is trimmed and the first one c_2.l0 accepts that
                    // differs from the current field is chosen. For a header "a, b" with protocol
                    // "a", "b" is tried when l0 accepts it.
                    case HttpURLConnection.HTTP_NOT_IMPLEMENTED:
                        HashMap headers = httpTrans.responseHeaders;
                        String res = null;
                        if (headers != null) {
                            res = (String)headers.get("x-amzn-avail-prots");
                        }
                        Log2.info("Connection", "supported headers :" + res, null);
                        String selectedProtocol = null;
                        if (!com.facebook.appevents.i_2.w(res)) {
                            String[] supportedProtocols = res.split(",");
                            for (String candidate : supportedProtocols) {
                                candidate = candidate.trim();
                                // The check reads this.protocol, the field, not the parameter with
                                // the same name, which only feeds the log line.
                                if (com.bumptech.glide.c_2.l0(candidate) && !candidate.equals(this.protocol)) {
                                    selectedProtocol = candidate;
                                    break;
                                }
                            }
                        }
                        if (!com.facebook.appevents.i_2.w(selectedProtocol)) {
                            Log2.info("Connection", "Specified protocol " + protocol +
                                " is not supported, attempting connection again" +
                                " with new protocol: " + selectedProtocol, null);
                            // Storing the choice in the field is what carries it to the next
                            // attempt: connectWithRetries passes protocol to doConnectOnce, and
                            // from there to createTransport.
                            this.protocol = selectedProtocol;
                            performRetry = true;
                        }
                        break;
                    default:
                        Log2.debug("Connection", "Error code is not recognized, code=" + errResponse, null);
                }
            }
            Log2.debug("Connection", "Error code obtained from response=" + errResponse
                + ", performRetry=" + performRetry, null);
            // Exactly one of the two is thrown on every path that reaches here, so this method
            // never returns normally for an HTTP transport.
            if (performRetry) {
                throw new RetryableException(re);
            } else {
                throw re;
            }
        }
    }

    /**
     * Creates a connection request for the current device and service.
     *
     * @param channelId the channel to connect over, may be null
     * @param options   the connect options, may be null
     * @return the connection request
     */
    public final synchronized ConnectionRequest buildRequest(
            String channelId, ConnectOptions options)
    {
        ConnectionRequest ret = null;
        // Options are dropped for descriptions c_2.e0 accepts, so createTransport then takes its
        // flags from the flags argument instead of optionFlags.
        if (com.bumptech.glide.c_2.e0(description)) {
            options = null;
        }
        ret = new ConnectionRequest(device, description, channelId, options);
        return ret;
    }

    /*
     * Picks the transport for the request and records the channel it uses.
     */
    public final Transport createTransport(ConnectionRequest connectionRequest,
            String protocol, int flags, HashSet excludeTransports)
            throws ClientException
    {
        // Reads the request back with casts. This device and description shadow the fields, so
        // later branches use the request's values.
        Device device = (Device) connectionRequest.device;
        Description description = (Description) connectionRequest.description;
        String channelId = (String) connectionRequest.channelId;
        ConnectOptions connectoptions = (ConnectOptions) connectionRequest.options;
        ConnectionInfo connectionInfo = null;
        ChannelTransportPair cachePair = null;

        // For a stored device the registrar is asked for connection info by uuid. If that fails,
        // info is built from c_2.Q() and the device passed in. The registrar connection is closed
        // in the finally block on both paths.
        if (device != null && !com.bumptech.glide.c_2.i0(device)) {
            Connection registrarConnection = null;
            try {
                registrarConnection = com.bumptech.glide.c_2.W();
                connectionInfo = ((DeviceRegistrarClient) registrarConnection.getClient())
                        .getConnectionInfo(device.uuid);
            } catch (ClientException e) {
                Log2.error("TTransportManager",
                        "Exception when trying to get ConnectionInfo from" +
                        " Registrar. Using the default device passed in." +
                        " Exception :" + e.getMessage(), null);
                connectionInfo = new ConnectionInfo();
                connectionInfo.localDevice = com.bumptech.glide.c_2.Q();
                connectionInfo.device = device;
            } finally {
                if (registrarConnection != null) {
                    registrarConnection.close();
                }
            }

            Device remoteDevice = connectionInfo.device;
            // The registrar's copy replaces the device only when it has routes and either i_2.w
            // accepts channelId or it has a route for that channel. Otherwise the info is pointed
            // at the device from the request.
            if (remoteDevice != null && remoteDevice.getRoutesSize() != 0 &&
                    (com.facebook.appevents.i_2.w(channelId) ||
                    remoteDevice.routes.containsKey(channelId))) {
                // Use the device known to the registrar
                device = remoteDevice;
            } else {
                connectionInfo.device = device;
            }
            // A route in the options is written into the chosen device's route map under
            // channelId. This changes that map in place, so later lookups see it.
            if (connectoptions != null &&
                    connectoptions.route != null) {
                connectionInfo.device.routes.put(channelId,
                        connectoptions.route);
            }
        } else {
            // local device stuff
            connectionInfo = new ConnectionInfo();
            connectionInfo.device =
                connectionInfo.localDevice =
                        com.bumptech.glide.c_2.Q();
        }
        ChannelTransportPair externalTransPair = null;
        // Local bridge services use a local transport wrapped in a RoutedTransport. When none is
        // found the pair has null channel and transport, so doConnectOnce fails with type 1.
        if (com.bumptech.glide.d_2.q(description.serviceKind, ServiceKind.BRIDGE)
                && com.bumptech.glide.d_2.q(description.accessLevel, AccessLevel.LOCAL)) {
                Log2.debug("TTransportManager", String.format("Get transport for " +
                        "bridge service %s", description.sid), null);
                cachePair = CompatHelper.getLocalTransport(description, null, flags,
                        excludeTransports);
                if (cachePair != null) {
                    Transport t = new RoutedTransport(
                        (Transport) cachePair.transport, device, false);
                    externalTransPair = new ChannelTransportPair((String) cachePair.channelId, t);
                } else {
                    externalTransPair = new ChannelTransportPair((String) null, (Transport) null);
                }
        } else {
            // optionFlags from the options take precedence. Without options the connect flags are
            // used for both values.
            int options = 0;
            if (connectoptions == null) {
               options = flags;
            } else {
                options = connectoptions.optionFlags;
            }
            String associatedFactoryId = null;
            boolean encryption = false;
            Device discoveredDevice = connectionInfo.device;
            if (discoveredDevice != null &&
                    !com.bumptech.glide.c_2.i0(discoveredDevice)) {
                Log2.debug("TTransportManager", String.format("Get transport for " +
                        "remote device %s; channel:%s",
                        description.sid, channelId), null);
                encryption = com.bumptech.glide.d_2.q(description.encryption, EncryptionType.ENCRYPTED);

                Channel ec = null;
                if (discoveredDevice.getRoutesSize() == 0) {
                    Log2.error("TTransportManager", "Unable to get external" +
                        " transport, device or routes is null, channel=" +
                        channelId, null);
                } else {
                    // When i_2.w accepts channelId, a channel is chosen from the device's routes.
                    // Only registered channels that are connected, not excluded and have a route
                    // are kept. The TreeSet orders them by Channel's compareTo and the first is
                    // used, so channels that compare equal collapse to one.
                    if (com.facebook.appevents.i_2.w(channelId)) {
                        TreeSet<Channel> prioritySet = new TreeSet<Channel>();
                        if (discoveredDevice.getRoutesSize() != 0){
                            for (String id : (Set<String>) discoveredDevice.routes.keySet()) {
                                Channel factory = TransportRegistry.getInstance().getChannel(id);
                                boolean connected = false;
                                if (factory != null) {
                                    connected = factory.isConnected();
                                }
                                Log2.debug("TTransportManager",
                                        "Getting external transport for channel:" + id + ": Channel connected? :" + connected + ": ext channel :" + factory, null);
                                if (factory != null && factory.isConnected() &&
                                    !excludeTransports.contains(factory.getId())) {
                                    if (discoveredDevice.routes.get(factory.getId()) != null)
                                    {
                                        prioritySet.add(factory);
                                    }
                                }
                            }
                        }
                        ec = null;
                        Iterator iter = prioritySet.iterator();
                        if (iter.hasNext()) {
                            ec = (Channel)iter.next();
                        }
                    } else if (!com.facebook.appevents.i_2.w(channelId) &&
                        (discoveredDevice.getRoutesSize() != 0) &&
                        discoveredDevice.routes.containsKey(channelId)) {
                        Log2.debug("TTransportManager",
                                "Getting external transport for channel:"
                                + channelId, null);
                        ec = TransportRegistry.getInstance().getChannel(channelId);
                    }
                    if (ec == null) {
                         Log2.error("TTransportManager",
                            "Unable to get external transport, channel factory" +
                            " is null, channel=" + channelId, null);
                    } else {
                        Route r =
                            (Route)discoveredDevice.routes.get(ec.getId());
                        if (r != null) {
                            Transport trans;
                            // Negative flag values are clamped to 0 before they reach the channel,
                            // so flags -1 becomes 0. The encryption setting of the description
                            // picks the secure or plain transport.
                            if (encryption) {
                                int rm = flags >= 0 ? flags : 0;
                                int ro =
                                    options >= 0 ? options : 0;
                                TransportParams params = new TransportParams();
                                params.route = r;
                                params.flags = rm;
                                params.optionFlags = ro;
                                trans = ec.getSecureTransport(params);
                            } else {
                                int rm = flags >= 0 ? flags : 0;
                                int ro =
                                    options >= 0 ? options : 0;
                                TransportParams params = new TransportParams();
                                params.route = r;
                                params.flags = rm;
                                params.optionFlags = ro;
                                trans = ec.getTransport(params);
                            }
                            cachePair =
                                new ChannelTransportPair(ec.getId(), trans);
                        } else {
                            Log2.error("TTransportManager",
                                "Unable to get external transport, " +
                                "route info null, channel=" + channelId, null);
                        }
                    }
                }
                if (cachePair != null) {
                    if (connectoptions != null) {
                        // When a data channel is requested, every registered channel is checked
                        // against the requested properties. A channel missing any of them is
                        // skipped. The option with ordinal 0 needs an Integer at least the
                        // requested value, ordinals 1 and 2 need an equal Boolean, and any other
                        // ordinal only needs to be present.
                        if (Boolean.TRUE.equals(connectoptions.dataChannel)) {
                            Boolean dataChannel = connectoptions.dataChannel;
                            Boolean dataChannelReliability =
                                    connectoptions.dataChannelReliability;

                            HashMap<ChannelOption, Object> props =
                                    new HashMap<ChannelOption, Object>();
                            if (dataChannel != null) {
                                props.put(ChannelOption.DATA_CHANNEL, dataChannel);
                            }
                            if (dataChannelReliability != null) {
                                props.put(ChannelOption.DATA_CHANNEL_RELIABILITY, dataChannelReliability);
                            }
                            TreeSet<ChannelInterface> prioritySet = new TreeSet<ChannelInterface>();
                            Iterator i = TransportRegistry.getInstance().channels.values().iterator();
                            while (i.hasNext()) {
                                ChannelInterface factory = (Channel) i.next();
                                String id = "No id";
                                if (factory != null) {
                                    id = factory.getId();
                                }
                                Log2.info("TTransportManager", "Looking at channel :" + id, null);
                                if (factory != null && factory.getProperties() != null) {
                                    boolean use = true;
                                    ChannelProperties cpp = factory.getProperties();
                                    if (props.size() == 0)
                                        continue;
                                    for (Map.Entry<ChannelOption, Object> p : props.entrySet()) {
                                        Object v = cpp.values.get(p.getKey());
                                        if (v == null) {
                                            use = false;
                                            break;
                                        }
                                        int ordinal = p.getKey().ordinal();
                                        if (ordinal == 0) {
                                            // The first option is a minimum integer value
                                            if (!(v instanceof Integer) ||
                                                    ((Integer) v).intValue() < ((Integer) p.getValue()).intValue()) {
                                                use = false;
                                                break;
                                            }
                                        } else if ((ordinal == 1 || ordinal == 2) &&
                                                (!(v instanceof Boolean) ||
                                                ((Boolean) v).booleanValue() !=
                                                ((Boolean) p.getValue()).booleanValue())) {
                                            use = false;
                                            break;
                                        }
                                    }

                                    if (use) {
                                        prioritySet.add(factory);
                                    }
                                }
                            }
                            Log2.debug("TTransportManager", "Associated channels size=" + prioritySet.size(), null);
                            // The first match in TreeSet order gives associatedFactoryId, which is
                            // passed to the HttpTransport below. With no match it stays null.
                            ChannelInterface associatedFactory =
                                    (prioritySet.size() > 0) ? prioritySet.iterator().next() : null;
                            Log2.debug("TTransportManager", "AssociatedFactory obtained :" +
                            associatedFactory, null);
                            if (associatedFactory != null) {
                                associatedFactoryId = associatedFactory.getId();
                            }
                            Log2.debug("TTransportManager", "Associated Id obtained :" + associatedFactoryId, null);
                        }
                    }
                }
            } else {
                Log2.debug("TTransportManager", String.format("Get transport for "
                    + "local device %s", description.sid), null);
                // For the local device, CompatHelper chooses the transport from the requested
                // channel and the exclusion set.
                cachePair = CompatHelper.getLocalTransport(description, channelId, flags, excludeTransports);
            }
            // No transport keeps the requested channelId, so the null transport that doConnectOnce
            // rejects is still recorded with that channel.
            if (cachePair == null) {
                externalTransPair =
                    new ChannelTransportPair(channelId, (Transport) null);
            } else {
                String pairChannelId = (String) cachePair.channelId;
                Channel extmf =  TransportRegistry.getInstance().getChannel(pairChannelId);
                Device localDevice = connectionInfo.localDevice;
                String extChannelUniqueId = null;
                // The unique id is derived only when the local device has a route for the pair's
                // channel and that channel is registered. Otherwise null goes to the
                // HttpTransport.
                if (extmf != null &&
                    localDevice != null &&
                    localDevice.getRoutesSize() > 0 &&
                        localDevice.routes.containsKey(pairChannelId)) {
                    extChannelUniqueId = extmf.getUniqueId(
                        (Route) localDevice.routes.get(pairChannelId));
                }
                Transport pairTransport = (Transport) cachePair.transport;
                // Local and cache transports are used as they are. Any other transport is wrapped
                // in an HttpTransport carrying session info, both devices and the current
                // protocol.
                if ((pairTransport instanceof LocalTransport) ||
                    (pairTransport instanceof CacheTransport)) {
                    externalTransPair = cachePair;
                } else {
                    if (TransportRegistry.getInstance().hasFeature(ExternalChannelType.class) &&
                        encryption) {
                        ChannelLogger.log(TransportRegistry.getInstance().getFeature(ExternalChannelType.class));
                        String accountHint = localDevice.accountHint;
                        com.bumptech.glide.c_2.C(localDevice);
                        throw null;
                    }
                    Transport t = new HttpTransport(
                        pairTransport, associatedFactoryId, description,
                        localDevice, discoveredDevice, true, pairChannelId, protocol, false,
                        connectionInfo.sessionInfo, connectionInfo.sessionData,
                        extChannelUniqueId, localDevice.accountHint,
                        com.bumptech.glide.c_2.C(localDevice));
                    // extendedMode is set only when the options ask for it with Boolean.TRUE, so
                    // null counts as off.
                    if (connectoptions != null &&
                            Boolean.TRUE.equals(connectoptions.extendedMode)) {
                        ((HttpTransport)t).extendedMode = true;
                    }
                    externalTransPair =
                         new ChannelTransportPair(pairChannelId, t);
                }
            }
        }
        // channelId is set on every call, even when the transport is null. Metric names and the
        // fail over exclusion in connectWithRetries read it after a failure, so it names the
        // channel of the last attempt.
        this.channelId = (String) externalTransPair.channelId;
        return (Transport) externalTransPair.transport;
    }
}
