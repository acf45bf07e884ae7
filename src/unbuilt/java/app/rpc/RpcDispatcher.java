/*
 * Packs many unrelated callback interfaces into one object: each constructor fixes `kind` and a
 * `delegate`, and each method casts `delegate` to the type it needs and forwards to it. The
 * largest part is `processRpc`, which reads one named call from a `BinaryProtocol`, decodes its
 * arguments, calls the matching `DeviceRegistrar` method and writes a REPLY or EXCEPTION message
 * carrying the request's sequence id. `readDurationResponse` is the client side of a single
 * `getDuration` call. Other methods forward activity lifecycle calls to `AudienceNetworkActivity`
 * helpers, ad events to an `AppOpenAdapter` callback, menu and view actions to toolbar, pager or
 * swipe-dismiss objects, and task bookkeeping to a `ThreadLock` under its lock; the rest create
 * loaders and fetchers. Instances share nothing but static constants, so a method called on an
 * object whose delegate has a different type fails with `ClassCastException`.
 */
package app.rpc;

import protocol.ListHeader;
import protocol.MessageHeader;
import protocol.ProtocolException;
import protocol.ProtocolMessage;
import protocol.ProtocolUtil;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsetsController;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.b2_2;
import androidx.appcompat.widget.f1_2;
import androidx.appcompat.widget.p3_2;
import androidx.appcompat.widget.p_2;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.load.data.o_2;
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener;
import com.facebook.ads.AudienceNetworkActivity;
import com.facebook.ads.internal.api.AudienceNetworkActivityApi;
import com.google.android.material.behavior.SwipeDismissBehavior;

import loader.AssetFetcherFactory;
import loader.AssetLoader;
import loader.DirectLoader;
import loader.HolderLoader;
import loader.Loader;
import loader.LoaderFactory;
import loader.LoaderRegistry;
import loader.ResourceLoader;
import loader.UriFetcherFactory;

import app.analytics.ConnectionInfo;
import analytics.CallbackRequest;
import analytics.DataExporterRequest;
import app.analytics.Description;
import app.analytics.DescriptionFilter;
import app.analytics.DescriptionListRequest;
import app.analytics.DescriptionListResponse;
import app.analytics.DeviceCallback.DeviceCallback2;
import app.analytics.Device;
import app.analytics.DeviceList;
import app.analytics.DeviceRegistrar;
import app.analytics.DeviceServices;
import app.analytics.DiscoveryOptions;
import app.analytics.ExtendedDescriptionQuery;
import analytics.ResponseFieldIds;
import app.analytics.RouteFields;
import app.analytics.ValueUnion;

import dispatch.ActionMenuOwner;
import dispatch.ActivityHolder;

import intro.IntroPager;

import pool.ResourcePool;

import app.support.CompatHelper;

import app.transport.Log2;
import app.transport.ThreadLock;
import transport.TransportTask;

import channel.Transport;

import logging.ChannelLogger;

import menu.ActivityPreviewCastAudioBinding;
import menu.PlayStateCallback;
import menu.RequestToken;
import menu.ScheduledCallback;
import menu.ValueReader;

import codec.BinaryProtocol;

import player.ProtocolHolder;
import player.SimplePlayerException;

import viewcompat.InsetsController;
import viewcompat.LegacyInsetsController;
import viewcompat.ViewHelper;

import accessibility.ViewCommand;

import touch.ItemTouchCallback;
import touch.UpdateMsg;

import remote.ClientException;
import remote.RpcClient;
import remote.RpcException;

import client.RemoteCall;

import inject.InstanceSource;

import font.FontQuery;

import util.ValuePair;

import ads.AppOpenAdapter;

import compat.Api28Impl;
import compat.BaseImpl;

import registry.HandlerRegistry;

import target.Target;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Multi-purpose callback object: {@link #kind} selects the behaviour and
 * {@link #delegate} holds the object the callbacks act on.
 */
public final class RpcDispatcher implements f1_2, p3_2, b2_2, p_2, ViewCommand, RpcClient, RemoteCall, InstanceSource, LoaderFactory, AssetFetcherFactory, UriFetcherFactory, AudienceNetworkActivityApi, PAGAppOpenAdInteractionListener {

    /**
     * Branch selector read only by `dispatchMenuItemSelected` (2), `handleViewAction` (10) and
     * `createProvider` (19, 20, 22); every other method ignores it and relies on the delegate's
     * runtime type alone.
     */
    public int kind;
    /**
     * Target of every forwarded call; its runtime type must match what the called method casts it
     * to, and the constructors that take no object build one themselves.
     */
    public Object delegate;

    /**
     * Lets the caller pick both values freely, so the caller must keep the pair consistent: for
     * example `createProvider` with kind 19 needs an `AssetManager` here.
     */
    public RpcDispatcher(
            final Object delegate,
            final int kind
    ) {
        this.kind     = kind;
        this.delegate = delegate;
    }

    /**
     * Builds a font-provider query from the provider's authority and package plus that package's
     * signing certificates, fetched through the `CompatHelper` delegate; a missing package
     * surfaces as the declared `NameNotFoundException`.
     */
    public final FontQuery buildFontRequest(
            ProviderInfo providerInfo,
            PackageManager packageManager) throws PackageManager.NameNotFoundException {
        String providerAuthority = providerInfo.authority;
        String providerPackage   = providerInfo.packageName;
        // Holds one byte array per signature, in the order the package manager returns them; a
        // package with no signatures yields an empty list, not null.
        List<byte[]> signature = new ArrayList<>();
        // This throws `ClassCastException` unless the object was built with a `CompatHelper`
        // delegate.
        Signature[] packageSignatures = ((CompatHelper)delegate).getPackageSignatures(packageManager, providerPackage);
        for (Signature signature2 : packageSignatures) {
            signature.add(signature2.toByteArray());
        }
        // The signatures are wrapped in a one-element outer list, so the query carries exactly one
        // certificate set; the fourth argument is the fixed `APP_ID` constant.
        return new FontQuery(providerAuthority, Collections.singletonList(signature), providerPackage, APP_ID);
    }

    /**
     * Kind 2 hands the item to the owner's window callback; any other kind forwards to the
     * toolbar's `I` callback, which is itself cast to `RpcDispatcher`.
     */
    public final boolean dispatchMenuItemSelected(
            MenuItem menuItem) {
        switch (kind) {
            default:
                Iterator menuItems = ((Toolbar)delegate).G.b.iterator();
                boolean retVal = false;
                while (menuItems.hasNext()) {
                    ChannelLogger.check(menuItems.next());
                    throw null;
                }

                // `I` must be another `RpcDispatcher` or null; any other implementation of `p3_2`
                // makes the cast below throw.
                p3_2 callback = ((Toolbar)delegate).I;
                if (callback != null) {
                    // Recurses into the other dispatcher, which again chooses its branch by its
                    // own kind; with no callback the result stays false.
                    retVal = ((RpcDispatcher)callback).dispatchMenuItemSelected(menuItem);
                }
                return retVal;
            // Feature id 0 is passed with the item, and the window callback's boolean becomes this
            // method's result unchanged.
            case 2:
                return ((ActionMenuOwner)delegate).windowCallback.onMenuItemSelected(0, menuItem);
        }
    }

    /**
     * Passes every argument straight to the activity's static `access$1201` helper; nothing is
     * filtered or logged here.
     */
    @Override
    public final void dump(
            String str,
            FileDescriptor fd,
            PrintWriter writer,
            String[] args) {
        AudienceNetworkActivity.access$1201(
                (AudienceNetworkActivity)delegate, str, fd, writer, args);
    }

    /**
     * Builds a fresh `ItemTouchCallback` on each call from the pair's two halves; `first` must be
     * an `UpdateMsg` and `second` a `ResourcePool`, or a cast fails.
     */
    @Override
    public final Object newSessionPair() {
        ValuePair pair = (ValuePair)delegate;
        return new ItemTouchCallback(
                (UpdateMsg)pair.first,
                (ResourcePool)pair.second);
    }

    /**
     * Cancels every runnable and message that `m` posted with this same token, so a pending
     * delayed callback for that token never runs; the menu item is not used.
     */
    @Override
    public final void f(
            RequestToken token,
            MenuItem menuItem) {
        ((ActivityPreviewCastAudioBinding)delegate).handler.removeCallbacksAndMessages(token);
    }

    /**
     * The result code is not passed on; only the activity is handed to its `access$601` helper.
     */
    @Override
    public final void finish(
            int resultCode) {
        AudienceNetworkActivity.access$601((AudienceNetworkActivity)delegate);
    }

    /**
     * Sends one `getDuration` call and blocks for its reply on the same holder, returning the
     * duration boxed as a `Long`. The steps must stay in this order: the sequence id is bumped and
     * written, the call is flushed, and then the reply is read and matched against that id. Every
     * failure, checked or not, leaves through `rethrowUnchecked` unchanged.
     */
    @Override
    public final Object readDurationResponse(
            ProtocolHolder holder) {
        // The pre-increment means the first call on a holder whose `version` starts at 0 goes out
        // with seqid 1, and the reply check below compares against that same incremented value.
        try {
            // send rpc request

            holder.writer.writeMessageBegin(new ProtocolMessage(++holder.version, (byte) 1/*CALL*/, "getDuration"));
            // Writes the call's argument struct; the flush just after is what actually pushes the
            // bytes, since the read that follows waits for the peer's answer.
            new ValueUnion(28).write(holder.writer);
            holder.writer.writeMessageEnd();
            ((Transport) holder.writer.transport).flush();

            // read rpc response

            ProtocolMessage rpcMsg = holder.reader.readMessageBegin();
            // An EXCEPTION reply is checked before the sequence id, so a server error is thrown as
            // the decoded `RpcException` even if its seqid does not match.
            if (rpcMsg.type == 3/*EXCEPTION*/) {
                RpcException rpcEx = RpcException.read(holder.reader);
                holder.reader.readMessageEnd();
                throw rpcEx;
            }

            // A reply whose seqid differs from the one just sent is rejected; for example, after
            // sending seqid 5, a reply with seqid 4 throws here before any field is read.
            if (rpcMsg.seqid != holder.version) {
                throw new RpcException(
                        4,
                        "getDuration failed: out of sequence response");
            }

            // `__isset_success` is needed because 0 is a valid duration, so the value alone cannot
            // tell "field absent" from "field equal to 0".
            boolean __isset_success = false;
            long __success = 0;
            SimplePlayerException __playerException = null;

            holder.reader.readStructBegin();
            while (true) {
                MessageHeader fmeta = holder.reader.readFieldBegin();
                if (fmeta.type == /*STOP*/0) {
                    break;
                }
                // Reads fields until STOP in any order; a repeated field id overwrites the earlier
                // value, so the last occurrence wins.
                switch (fmeta.id) {
                    case 0:
                        // Field 0 is accepted only as an I64; a field 0 of any other type is
                        // skipped, leaving success unset.
                        if (fmeta.type == 10/*I64*/) {
                            __success = holder.reader.readI64();
                            __isset_success = true;
                        } else {
                            ProtocolUtil.skip(holder.reader, fmeta.type);
                        }
                        break;
                    case 1:
                        // Field 1 carries the service's declared error struct, decoded into a new
                        // `SimplePlayerException`.
                        if (fmeta.type == 12/*STRUCT*/) {
                            __playerException = new SimplePlayerException();
                            __playerException.read(holder.reader);
                        } else {
                            ProtocolUtil.skip(holder.reader, fmeta.type);
                        }
                        break;
                    // Unknown field ids are skipped by type, so a reply carrying extra fields
                    // still decodes.
                    default:
                        ProtocolUtil.skip(holder.reader, fmeta.type);
                        break;
                }
                holder.reader.readFieldEnd();
            }
            holder.reader.readStructEnd();

            holder.reader.readMessageEnd();

            // Success takes priority: if both fields arrive, the duration is returned and the
            // decoded error is dropped.
            if (__isset_success) {
                return __success;
            }

            // With no success value, a decoded declared error is thrown as is.
            if (__playerException != null) {
                throw __playerException;
            }

            // Reached when the reply holds neither field, for example an empty struct that is just
            // STOP.
            throw new RpcException(5,
                    "getDuration failed: unknown result");
        }
        catch (final Throwable throwable) {
            // Rethrows without wrapping, so callers see the original `IOException`, `RpcException`
            // or `SimplePlayerException` even though the method declares no checked exceptions.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Entry point for the server interface; all decoding and replying happen in `processRpc` on
     * the same reader and writer.
     */
    @Override
    public final boolean processRequest(
            BinaryProtocol reader,
            BinaryProtocol writer) throws IOException, ClientException {
        return this.processRpc(reader, writer);
    }

    /**
     * Uses only its arguments, so it behaves the same whatever `kind` or `delegate` this object
     * holds.
     */
    @Override
    public final com.bumptech.glide.load.data.k_2 openAssetFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 0);
    }

    /**
     * Reads one call from {@code iprot}, hands it to the registrar and writes the reply to {@code oprot}.
     */
    public final boolean processRpc(
            BinaryProtocol iprot,
            BinaryProtocol oprot) throws IOException, ClientException {
        // Stays true on every path that leaves the try normally, including the unknown-method
        // branch; only the `ProtocolException` handler returns false.
        boolean retval = true;
        // This read sits outside the try, so a malformed message header throws to the caller and
        // no EXCEPTION reply is written; `seqid` is captured first so that each reply, error
        // replies included, echoes the request's id.
        ProtocolMessage msg = iprot.readMessageBegin();
        int seqid = msg.seqid;
        try {
            // Branches compare the wire name exactly and case-sensitively against the constants
            // below; each branch reads the arguments, ends the incoming message, calls the
            // registrar and only then writes and flushes its reply. If the registrar throws, no
            // reply is written and the exception leaves this method unless it is a
            // `ProtocolException`.
            if (msg.name.equals(METHOD_RS)) {
                DescriptionListRequest __args = new DescriptionListRequest();
                __args.read(iprot);
                iprot.readMessageEnd();
                Description __result =
                        ((DeviceRegistrar)delegate).registerService(
                                __args.description,
                                __args.names);
                // Every reply reuses the request's seqid and method name so the caller can pair it
                // with its call.
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_RS);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                // A null result is sent as a struct with no fields, just STOP; a client reading it
                // finds no result field.
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.registerServiceResult);
                    __result.write(oprot);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                // Flushing per call pushes each reply out before the next request is read.
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_DS)) {
                // The arguments are decoded inline: only field 1 of type STRUCT is used, and if it
                // is absent or mistyped the registrar receives null.
                Description __result = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            // A second field 1 would replace the first decoded description, so the
                            // registrar sees only the last one.
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __result = new Description();
                                __result.read(iprot);
                            } else {
                                // A field 1 of the wrong type is skipped by its own type so the
                                // read stays aligned with the next field header.
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                // Void methods answer with an empty result struct built from `ValueUnion`; it is
                // created before the registrar call, but it is written only if that call returns.
                ValueUnion to_ret = new ValueUnion(14);
                ((DeviceRegistrar)delegate).deregisterService(__result);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_DS));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_RC)) {
                CallbackRequest __args = new CallbackRequest();
                __args.read(iprot);
                iprot.readMessageEnd();
                DeviceCallback2 __result =
                        ((DeviceRegistrar)delegate).registerCallback(
                                __args.first,
                                __args.second,
                                __args.third,
                                __args.fourth,
                                __args.fifth
                        );
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_RC);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.registerCallbackResult);
                    __result.write(oprot);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_DC)) {
                DeviceCallback2 __result = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __result = new DeviceCallback2();
                                __result.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(12);
                ((DeviceRegistrar)delegate).deregisterCallback(__result);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_DC));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GLRS)) {
                // Methods without arguments still consume the incoming argument struct through
                // `ValueUnion.read`, so the stream is left positioned at the message end.
                new ValueUnion(18).read(iprot);
                iprot.readMessageEnd();
                List<Description> __result =
                        ((DeviceRegistrar)delegate).getLocalRegisteredServices();
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GLRS);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.localServicesResult);
                    // The list header uses element type 12, the code this file's readers treat as
                    // STRUCT, and the result's size; each element then writes itself in list
                    // order.
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (Description _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_S)) {
                DescriptionListResponse __args = new DescriptionListResponse();
                __args.read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(22);
                ((DeviceRegistrar)delegate).search(__args.first, __args.second);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_S));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_SA)) {
                ExtendedDescriptionQuery __args = new ExtendedDescriptionQuery();
                __args.read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(21);
                ((DeviceRegistrar)delegate).searchAll(__args.description, __args.names, __args.flag);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_SA));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_CS)) {
                // `cancelSearch` decodes a SET of strings into an `ArrayList`, keeping the wire
                // order and any duplicates that arrive.
                ArrayList<String> __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            // Only type 15 (SET) is accepted for field 1; a LIST or any other type
                            // is skipped, leaving the argument null.
                            if (fmeta.type == /*SET*/(byte)15) {
                                ListHeader header = iprot.readSetBegin();
                                // The header size is used as the initial capacity; a negative size
                                // makes the `ArrayList` constructor throw
                                // `IllegalArgumentException`, which is not caught here.
                                __arg = new ArrayList<>(header.size);
                                for (int _i0 = 0; _i0 < header.size; ++_i0) {
                                    String _elem0;
                                    _elem0 = iprot.readString();
                                    __arg.add(_elem0);
                                }
                                iprot.readSetEnd();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(9);
                ((DeviceRegistrar)delegate).cancelSearch(__arg);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_CS));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_AT)) {
                DeviceCallback2 __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new DeviceCallback2();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(8);
                ((DeviceRegistrar)delegate).addRegistrarListener(__arg);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_AT));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_RT)) {
                DeviceCallback2 __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new DeviceCallback2();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(20);
                ((DeviceRegistrar)delegate).removeRegistrarListener(__arg);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_RT));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GKD)) {
                DescriptionFilter __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new DescriptionFilter();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                List<Device> __result =
                        ((DeviceRegistrar)delegate).getKnownDevices(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GKD);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.knownDevicesResult);
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (Device _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_VC)) {
                DeviceList __arg = new DeviceList();
                __arg.read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(24);
                ((DeviceRegistrar)delegate).verifyConnectivity(__arg.devices);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_VC));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_FS)) {
                DescriptionFilter __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new DescriptionFilter();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                List<Description> __result =
                        ((DeviceRegistrar)delegate).getFilteredServices(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_FS);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.filteredServicesResult);
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (Description _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_AS)) {
                new ValueUnion(15).read(iprot);
                iprot.readMessageEnd();
                List<DeviceServices> __result =
                        ((DeviceRegistrar)delegate).getAllServices();
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_AS);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.listFieldTwo);
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (DeviceServices _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GSBD)) {
                Device __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new Device();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                List<Description> __result =
                        ((DeviceRegistrar)delegate).getServicesByDevice(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GSBD);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.servicesByDeviceResult);
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (Description _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GD)) {
                String __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRING*/(byte) 11) {
                                __arg = iprot.readString();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                Device __result =
                        ((DeviceRegistrar)delegate).getDevice(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GD);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.structFieldSeventeen);
                    __result.write(oprot);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GD_AER)) {
                new ValueUnion(17).read(iprot);
                iprot.readMessageEnd();
                List<DeviceServices> __result =
                        ((DeviceRegistrar)delegate).getDevicesAndAllExplorerRoutes();
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GD_AER);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(ResponseFieldIds.devicesAndRoutesResult);
                    oprot.writeListBegin(new ListHeader((byte) 12, (int) __result.size()));
                    for (DeviceServices _iter : __result) {
                        _iter.write(oprot);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(KDP)) {
                String __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRING*/(byte) 11) {
                                __arg = iprot.readString();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ConnectionInfo __result =
                        ((DeviceRegistrar)delegate).getConnectionInfo(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, KDP);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.structFieldSixteen);
                    __result.write(oprot);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(KDP_2)) {
                String __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRING*/(byte) 11) {
                                __arg = iprot.readString();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ConnectionInfo __result =
                        ((DeviceRegistrar)delegate).getConnectionInfo2(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, KDP_2);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.structFieldFifteen);
                    __result.write(oprot);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_CDC)) {
                new ValueUnion(10).read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(11);
                ((DeviceRegistrar)delegate).clearDiscoveredCache();
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_CDC));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GAE)) {
                new ValueUnion(16).read(iprot);
                iprot.readMessageEnd();
                List<String> __result =
                        ((DeviceRegistrar)delegate).getAvailableExplorers();
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GAE);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.listFieldThree);
                    oprot.writeListBegin(new ListHeader((byte) 11, (int) __result.size()));
                    for (String _iter : __result) {
                        oprot.writeString(_iter);
                    }
                    oprot.writeListEnd();
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_SD)) {
                DiscoveryOptions __arg = new DiscoveryOptions();
                __arg.read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(23);
                ((DeviceRegistrar)delegate)
                        .setDiscoverable(
                                __arg.count,
                                __arg.names,
                                __arg.flag);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_SD));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_RDE)) {
                DataExporterRequest args = new DataExporterRequest();
                args.read(iprot);
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(19);
                ((DeviceRegistrar)delegate).registerDataExporter(
                        args.first,
                        args.second
                );
                oprot.writeMessageBegin(new ProtocolMessage(seqid, (byte) 2, METHOD_RDE));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_DDE)) {
                Description __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRUCT*/(byte)12) {
                                __arg = new Description();
                                __arg.read(iprot);
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(13);
                ((DeviceRegistrar)delegate).deregisterDataExporter(__arg);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_DDE));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_WI)) {
                String __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRING*/(byte)11) {
                                __arg = iprot.readString();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                ValueUnion to_ret = new ValueUnion(25);
                ((DeviceRegistrar)delegate).cymerenConsumerInit(__arg);
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_WI));
                to_ret.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else if (msg.name.equals(METHOD_GAID)) {
                String __arg = null;
                MessageHeader fmeta;
                iprot.readStructBegin();
                while (true) {
                    fmeta = iprot.readFieldBegin();
                    if (fmeta.type == /*STOP*/0) {
                        break;
                    }
                    switch (fmeta.id) {
                        case 1:
                            if (fmeta.type == /*STRING*/(byte)11) {
                                __arg = iprot.readString();
                            } else {
                                ProtocolUtil.skip(iprot, fmeta.type);
                            }
                            break;
                        default:
                            ProtocolUtil.skip(iprot, fmeta.type);
                            break;
                    }
                    iprot.readFieldEnd();
                }
                iprot.readStructEnd();
                iprot.readMessageEnd();
                String __result =
                        ((DeviceRegistrar)delegate).getAppId(__arg);
                ProtocolMessage reply = new ProtocolMessage(seqid, /*REPLY*/(byte) 2, METHOD_GAID);
                oprot.writeMessageBegin(reply);
                oprot.writeStructBegin();
                if (__result != null) {
                    oprot.writeFieldBegin(RouteFields.stringFieldSix);
                    oprot.writeString(__result);
                    oprot.writeFieldEnd();
                }
                oprot.writeFieldStop();
                oprot.writeStructEnd();
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            else {
                // An unknown method name still has its argument struct skipped and its message
                // ended, so the stream stays in sync for the next call.
                ProtocolUtil.skip(iprot, /*STRUCT*/(byte)12);
                iprot.readMessageEnd();
                String errMsg = "Invalid method name: '" + msg.name + "'";
                RpcException e =
                        new RpcException(
                                1,
                                errMsg);
                // The error goes back as an EXCEPTION message with the caller's seqid and the
                // unrecognised name, and the method still returns true.
                oprot.writeMessageBegin(new ProtocolMessage(seqid, /*EXCEPTION*/(byte) 3, msg.name));
                e.write(oprot);
                oprot.writeMessageEnd();
                oprot.getTransport().flush();
            }
            // Reached after any branch, including the unknown-method one; it is the value the
            // normal path returns.
            return retval;
        }
        catch (final ProtocolException e) {
            // Ends the incoming message before replying so the reader is closed off the same way
            // as on the normal path.
            iprot.readMessageEnd();
            RpcException rpcEx = new RpcException(7, e.getMessage());
            oprot.writeMessageBegin(new ProtocolMessage(seqid, /*EXCEPTION*/(byte) 3, msg.name));
            rpcEx.write(oprot);
            oprot.writeMessageEnd();
            oprot.getTransport().flush();
            // False marks a decode failure, after an EXCEPTION reply has been written and flushed
            // with the request's seqid.
            return false;
        }
    }

    /**
     * Undoes one `addTask` under the executor's monitor: the in-use counter drops by one and the
     * task leaves the set. The decrement happens whether or not `remove` found the task, so each
     * call should pair with an earlier `addTask` that succeeded.
     */
    public final void removeTask(
            TransportTask task) {
        ThreadLock tmg = (ThreadLock)delegate;
        final Object mTaskMonitor = tmg.lock;
        // The same monitor guards `addTask`, so the null check on `tasks` and the update that
        // follows cannot interleave with another add or remove.
        synchronized (mTaskMonitor) {
            // A null `tasks` marks an executor that has shut down; the call then only logs a
            // warning and changes neither the counter nor the collection.
            if (null == tmg.tasks) {
                Log2.warn(tmg.tag,
                    "Executor shutdown already. Not removing task : "
                        + task.name + ". #Threads in use :" + tmg.threadsInUse
                        + ". #Total threads :" + tmg.totalThreads,
                    null
                );
            } else {
                // The counter is atomic, but it is still changed under the monitor so that it
                // stays in step with `tasks`.
                tmg.threadsInUse.decrementAndGet();
                tmg.tasks.remove(task);
            }
        }
    }

    /**
     * Records a task as running: it increments the in-use counter and adds the task to `tasks`
     * under the shared monitor. After shutdown it only logs, so a later `removeTask` for the same
     * task also finds `tasks` null and leaves the counter alone.
     */
    public final void addTask(
            TransportTask task) {
        ThreadLock tmg = (ThreadLock)delegate;
        final Object mTaskMonitor = tmg.lock;
        synchronized (mTaskMonitor) {
            if (null == tmg.tasks) {
                Log2.warn(tmg.tag,
                    "Executor shutdown already. Could not execute task: "
                        + task.name + ". #Threads in use :" + tmg.threadsInUse
                        + ". #Total threads :" + tmg.totalThreads,
                    null
                );
            } else {
                // Increment and add happen in one critical section, so readers holding the lock
                // see the count and the collection agree.
                tmg.threadsInUse.incrementAndGet();
                tmg.tasks.add(task);
            }
        }
    }

    /**
     * Advances a play sequence: it clears every pending callback, finds the item whose token is
     * `token`, and schedules a `ScheduledCallback` for the item after it to run `CALLBACK_DELAY`
     * ms later.
     */
    @Override
    public final void m(RequestToken token, ValueReader reader) {
        ActivityPreviewCastAudioBinding binder =
                (ActivityPreviewCastAudioBinding)this.delegate;
        // A null token removes every pending runnable and message on the handler, not just ones
        // tied to this token.
        binder.handler.removeCallbacksAndMessages(null);
        PlayStateCallback next = null;
        int nextIndex = -1;
        // Matching uses reference identity (`==`), so only the exact token object registered in
        // the list counts.
        for (int i = 0, count = binder.items.size(); i < count; ++i) {
            if (token == ((PlayStateCallback) binder.items.get(i)).token) {
                nextIndex = i + 1;
                break;
            }
        }
        // An unknown token stops here, and the pending callbacks cleared above stay cleared.
        if (nextIndex == -1) {
            return;
        }
        // For items [A, B, C], B's token gives nextIndex 2, so `next` is C; C's token gives
        // nextIndex 3, equal to the size, so `next` stays null and the callback is still scheduled
        // with null.
        if (nextIndex < binder.items.size()) {
            next = (PlayStateCallback) binder.items.get(nextIndex);
        }
        // The trailing 0 is passed through to `ScheduledCallback` unchanged, and `this` is handed
        // in as well.
        ScheduledCallback sCallback = new ScheduledCallback(this, next, reader, token, 0);
        // The absolute uptime target is now plus 200 ms; the token is attached to the post so that
        // `f` can cancel it later.
        long delayInMillis = SystemClock.uptimeMillis() + CALLBACK_DELAY;
        binder.handler.postAtTime(sCallback, token, delayInMillis);
    }

    /**
     * Kind 10 pages an intro pager forward and always returns true; any other kind treats
     * `delegate` as a `SwipeDismissBehavior` and returns false when its `w` check rejects the
     * view.
     */
    @Override
    public final boolean handleViewAction(
            final View view) {
        boolean canSwipeDismissView = true;
        switch (kind) {
            case 10:
                ViewPager2 viewPager = (ViewPager2)view;
                IntroPager introPager =
                        (IntroPager)this.delegate;
                // The next page index comes from the view passed in, but the move is applied to
                // the delegate's own pager.
                int nextItem = viewPager.getCurrentItem() + 1;
                ViewPager2 targetPager = introPager.pager;
                // The move happens only when that pager's `r` flag is set; otherwise nothing
                // changes and true is still returned.
                if (targetPager.r) {
                    targetPager.c(nextItem, true);
                }
                break;
            default:
                if (((SwipeDismissBehavior) delegate).w(view)) {
                    WeakHashMap viewMap = ViewHelper.viewMap;
                    // Layout direction 1 is `View.LAYOUT_DIRECTION_RTL`.
                    boolean isRTL = view.getLayoutDirection() == 1;
                    int direction = ((SwipeDismissBehavior) this.delegate).d;
                    // The view moves left when the behavior's `d` is 0 under RTL or 1 under LTR;
                    // any other combination, or any other `d` value, moves it right.
                    boolean isLeft = (
                            direction == 0 &&
                            isRTL) || (direction == 1 &&
                            !isRTL);
                    // A 300-px-wide view with `d` == 0 in RTL is shifted by -300, fully out to the
                    // left; the same view in LTR is shifted by +300. It is then made fully
                    // transparent.
                    int offset = isLeft ? -view.getWidth() : view.getWidth();
                    view.offsetLeftAndRight(offset);
                    view.setAlpha(0.0F);
                    ((SwipeDismissBehavior) this.delegate).getClass();
                } else {
                    // When `w` rejects the view it is left untouched and the method reports false.
                    canSwipeDismissView = false;
                }
                break;
        }
        return canSwipeDismissView;
    }

    /**
     * All three values go unchanged to the activity's `access$1101` helper.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int responseCode, final Intent data) {
        AudienceNetworkActivity.access$1101((AudienceNetworkActivity) this.delegate, requestCode, responseCode, data);
    }

    /**
     * Each ad event is forwarded only when the adapter has a callback; without one, the event is
     * dropped with no error.
     */
    @Override
    public final void onAdClicked() {
        if (((AppOpenAdapter)this.delegate).callback != null) {
            ((AppOpenAdapter)this.delegate).callback.reportAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        if (((AppOpenAdapter)this.delegate).callback != null) {
            ((AppOpenAdapter)this.delegate).callback.onAdClosed();
        }
    }

    /**
     * A shown ad is reported to the same callback twice, first as opened and then as an
     * impression, in that order.
     */
    @Override
    public final void onAdShowed() {
        if (((AppOpenAdapter)this.delegate).callback != null) {
            ((AppOpenAdapter)this.delegate).callback.onAdOpened();
            ((AppOpenAdapter)this.delegate).callback.reportAdImpression();
        }
    }

    @Override
    public final void onBackPressed() {
        AudienceNetworkActivity.access$801((AudienceNetworkActivity)this.delegate);
    }

    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        AudienceNetworkActivity.access$901((AudienceNetworkActivity) this.delegate, configuration);
    }

    /**
     * This and the other lifecycle overrides are plain one-to-one forwards, each calling its own
     * numbered static helper on the activity with the same arguments; none adds logic of its own.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        AudienceNetworkActivity.access$001((AudienceNetworkActivity) this.delegate, savedInstanceState);
    }

    @Override
    public final void onDestroy() {
        AudienceNetworkActivity.access$701((AudienceNetworkActivity) this.delegate);
    }

    @Override
    public final void onPause() {
        AudienceNetworkActivity.access$201((AudienceNetworkActivity) this.delegate);
    }

    @Override
    public final void onResume() {
        AudienceNetworkActivity.access$301((AudienceNetworkActivity) this.delegate);
    }

    @Override
    public final void onSaveInstanceState(final Bundle outState) {
        AudienceNetworkActivity.access$501((AudienceNetworkActivity)this.delegate, outState);
    }

    @Override
    public final void onStart() {
        AudienceNetworkActivity.access$101((AudienceNetworkActivity) this.delegate);
    }

    @Override
    public final void onStop() {
        AudienceNetworkActivity.access$401((AudienceNetworkActivity) this.delegate);
    }

    @Override
    public final boolean onTouchEvent(final MotionEvent motionEvent) {
        return AudienceNetworkActivity.access$1001((AudienceNetworkActivity) this.delegate, motionEvent);
    }

    /**
     * Chooses the loader type by `kind`; `delegate` must have the type that branch casts to. The
     * registry argument is used only by kind 22.
     */
    @Override
    public final Loader createProvider(
            LoaderRegistry param) {
        Loader provider = null;

        switch (kind) {
            // Kind 19 pairs the `AssetManager` delegate with this object, passed in as the
            // loader's factory.
            case 19:
                provider = new AssetLoader((AssetManager)this.delegate, this);
                break;

            case 20:
                provider = new HolderLoader((ActivityHolder)this.delegate, 1);
                break;

            // Kind 22 builds a nested loader from the registry for `Integer` keys to
            // `AssetFileDescriptor` values and wraps it with the context delegate.
            case 22:
                provider = new ResourceLoader(
                        (Context)this.delegate,
                        param.build(Integer.class, AssetFileDescriptor.class));
                break;

            // Every other kind, including those set by constructors for unrelated roles, gets a
            // `DirectLoader` built around this object.
            default:
                provider = new DirectLoader(this);
                break;
        }
        return provider;
    }

    /**
     * Fixes kind 5 and stores the target as the delegate.
     */
    public RpcDispatcher(Target delegate) {
        kind = 5;
        this.delegate = delegate;
    }

    /**
     * The argument is ignored; kind becomes 21 and the delegate is a new `HandlerRegistry` that
     * receives this object.
     */
    public RpcDispatcher(Object o) {
        kind = 21;
        delegate = new HandlerRegistry(this);
    }

    /**
     * Fixes kind 7 and chooses the insets controller by platform level at construction time, so
     * the choice does not change later.
     */
    public RpcDispatcher(View view) {
        kind = 7;
        // From API 30 the view is also stored on the controller after construction; below that,
        // the legacy controller takes the view directly.
        if (Build.VERSION.SDK_INT >= 30) {
            InsetsController controller = new InsetsController(view);
            controller.view = view;
            delegate = controller;
        } else {
            delegate = new LegacyInsetsController(view);
        }
    }

    /**
     * Also kind 7, but it wraps an existing platform controller; no view is given, so the
     * wrapper's view stays as set by its null constructor argument.
     */
    public RpcDispatcher(WindowInsetsController insetsController) {
        kind = 7;
        InsetsController controller = new InsetsController(null);
        controller.controller = insetsController;
        delegate = controller;
    }

    /**
     * Kind 9, with an implementation chosen once by API level: `Api28Impl` from 28 up, `BaseImpl`
     * below.
     */
    public RpcDispatcher() {
        kind = 9;
        delegate = Build.VERSION.SDK_INT >= 28 ? new Api28Impl() : new BaseImpl();
    }

    /**
     * The delegate depends on the kind: 26 gets a new empty `Bundle`, 28 gets null, and every
     * other value gets an `ActivityHolder` built around this object.
     */
    public RpcDispatcher(int kind) {
        this.kind = kind;
        // Each early return leaves the `Bundle` assignment at the end reserved for kind 26.
        if (kind != 26) {
            if (kind != 28) {
                delegate = new ActivityHolder(this);
                return;
            }
            delegate = null;
            return;
        }
        delegate = new Bundle();
    }

    /**
     * Kind 15 with the lock holder as delegate, which is what `addTask` and `removeTask` cast to.
     */
    public RpcDispatcher(ThreadLock threadLock) {
        this(threadLock, 15);
    }

    /**
     * Kind 24 over a big-endian view of the caller's array, with no copy made; later changes to
     * `data` show through `readShortAt`.
     */
    public RpcDispatcher(byte[] data, int limit) {
        kind = 24;
        // `wrap` starts at position 0, so the limit is also the readable length; a limit above
        // `data.length` or below 0 makes `limit` throw `IllegalArgumentException`. The cast to
        // `Buffer` makes the call resolve to `Buffer.limit(int)`, whose result must then be cast
        // back to `ByteBuffer`.
        delegate = (ByteBuffer) ((Buffer) ByteBuffer.wrap(data).order(ByteOrder.BIG_ENDIAN)).limit(limit);
    }

    /**
     * These constants are the wire method names that `processRpc` compares exactly and echoes in
     * replies; changing one breaks clients that send the old name.
     */
    private static final String METHOD_RS = "registerService";

    private static final String METHOD_DS = "deregisterService";

    private static final String METHOD_GLRS = "getLocalRegisteredServices";

    private static final String METHOD_RC = "registerCallback";

    private static final String METHOD_DC = "deregisterCallback";

    private static final String METHOD_S = "search";

    private static final String METHOD_SA = "searchAll";

    private static final String METHOD_CS = "cancelSearch";

    private static final String METHOD_AT = "addRegistrarListener";

    private static final String METHOD_RT = "removeRegistrarListener";

    private static final String METHOD_GKD = "getKnownDevices";

    private static final String METHOD_VC = "verifyConnectivity";

    private static final String METHOD_FS = "getFilteredServices";

    private static final String METHOD_AS = "getAllServices";

    private static final String METHOD_GSBD = "getServicesByDevice";

    private static final String METHOD_GD = "getDevice";

    private static final String METHOD_GD_AER = "getDevicesAndAllExplorerRoutes";

    /**
     * Both connection-info calls read a single string field 1, but each writes its result under a
     * different response field.
     */
    private static final String KDP = "getConnectionInfo";

    private static final String KDP_2 = "getConnectionInfo2";

    private static final String METHOD_CDC = "clearDiscoveredCache";

    private static final String METHOD_GAE = "getAvailableExplorers";

    private static final String METHOD_SD = "setDiscoverable";

    private static final String METHOD_RDE = "registerDataExporter";

    private static final String METHOD_DDE = "deregisterDataExporter";

    private static final String METHOD_WI = "cymerenConsumerInit";

    private static final String METHOD_GAID = "getAppId";

    /**
     * Delay in milliseconds added to the current uptime when `m` schedules the next callback.
     */
    private static final long CALLBACK_DELAY = 200L;

    /**
     * Sent as the fourth argument of every query that `buildFontRequest` builds.
     */
    private static final String APP_ID = "emojicompat-emoji-font";

    /**
     * Reads a big-endian short at an absolute index, leaving the buffer's position unchanged, and
     * returns -1 when fewer than two readable bytes remain from `offset`.
     */
    public final short readShortAt(
            int offset) {
        short retVal = -1;
        ByteBuffer buf = (ByteBuffer)this.delegate;
        // The position stays 0, so this is limit minus offset: with limit 6, offset 4 leaves 2 and
        // reads bytes 4 and 5, while offset 5 leaves 1 and returns -1.
        int remaining = buf.remaining() - offset;
        if (remaining >= 2) {
            retVal = buf.getShort(offset);
        }
        return retVal;
    }

    /**
     * The declared `RuntimeException` return type lets callers write `throw rethrowUnchecked(t)`,
     * which satisfies the compiler's reachability rules; the method itself never returns.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(
            Throwable throwable) throws T {
        // Because of erasure, the cast to `T` is not checked at run time, so any `Throwable`,
        // checked ones included, is thrown as it is.
        throw (T)throwable;
    }

	/**
	 * Each call builds a new fetcher for the given URI over the `ContentResolver` delegate; the
	 * trailing 1 is passed through unchanged.
	 */
	@Override
	public final com.bumptech.glide.load.data.e_2
        openUriFetcher(
            final Uri photoResourceUri) {
        return new o_2(
                (ContentResolver)this.delegate,
                photoResourceUri,
                1
        );
    }
}
