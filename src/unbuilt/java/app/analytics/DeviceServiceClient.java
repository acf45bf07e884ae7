/*
 * Client side of a request/reply RPC. Each method writes one call message to output, carrying the
 * operation name, a fresh sequence number and the arguments, then flushes the transport and reads
 * the matching reply from input. A reply of message type 3 is decoded into an RpcException and
 * thrown, and a reply with the wrong sequence number fails with code 4. Value-returning calls take
 * their result from reply field 0 and fail with code 5 when it is absent. All methods share input,
 * output and sequenceId, so each call must finish reading its reply before the next one starts.
 */
package app.analytics;

import aj.ListHeader;
import aj.MessageHeader;
import aj.ProtocolMessage;
import aj.ProtocolUtil;
import cj.Transport;
import e2.ProtocolWriter;
import n0.BinaryProtocol;
import zi.DeviceService;
import zi.RpcException;

/**
 * Serves both DeviceService and RouteStore by forwarding every method to the remote peer; it keeps
 * no local copy of any result.
 */
public final class DeviceServiceClient
implements DeviceService, RouteStore
{
    /**
     * Replies are read from here straight after each flush of output, so it must be set before any
     * method is called.
     */
    public BinaryProtocol input;
    /**
     * Requests are written here; at the end of each request its transport field is cast to
     * Transport and flushed, so that field must hold a Transport.
     */
    public BinaryProtocol output;
    /**
     * Counter shared by every call, incremented before each request and compared with the reply's
     * seqId. Starting from 0, the first call sends 1; past Integer.MAX_VALUE it wraps to
     * Integer.MIN_VALUE, and the check still passes as long as the reply echoes the same value.
     */
    public int sequenceId;

    @Override
    public final void
    setActive(
        DeviceCallback callback,
        boolean flag)
    {
        try {
            // Because of the pre-increment, the request and the later seqId check use the same new
            // value. Every request in this class is sent with message type byte 1.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "registerUserListener");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            // A null callback leaves the field out entirely rather than sending an empty struct.
            if (callback != null) {
                output.writeFieldBegin(RouteFields.structFieldTen);
                callback.write(output);
                output.writeFieldEnd();
            }
            // The boolean is primitive, so unlike the nullable arguments it is always written.
            output.writeFieldBegin(RouteFields.boolFieldTwo);
            output.writeBool(flag);
            output.writeFieldEnd();
            // The close is written out by hand in a fixed order: field stop, then struct end, then
            // message end.
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();

            // The flush above pushes the request out first; the reply is then read on the same
            // thread before the method returns.
            h = input.readMessageBegin();
            // An exception reply is decoded as an RpcException, and its message end is consumed
            // before throwing so the input stays aligned for the next call.
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            // A reply whose seqId differs from the counter answers some other request. It is
            // rejected with code 4, and the rest of that reply is left unread.
            if (h.seqId != sequenceId)
                throw new RpcException(4, "registerUserListener failed: out of sequence response");

            // No value comes back, so the reply body is read by a ValueUnion built with 3. The
            // void methods use 3, 4, 0 and 5 respectively.
            ValueUnion u = new ValueUnion(3);
            u.read(input);
            input.readMessageEnd();
        } catch (Throwable t) {
            // Catches everything, including RpcException and I/O failures, and rethrows the same
            // object without wrapping, so callers see the original type.
            throw sneakyThrow(t);
        }
    }

    @Override
    public final DeviceServices
    lookupTable(
        String sid)
    {
        try {
            // The sid travels in stringFieldThree; a null sid omits the field.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getDeviceServicesBySid");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (sid != null) {
                ProtocolWriter.writeStringField(output, RouteFields.stringFieldThree, sid);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            // Stays null until a struct-typed field 0 is decoded, which is how a missing result is
            // detected after the loop.
            DeviceServices __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getDeviceServicesBySid failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                // Each pass reads one field header; a header of type 0 ends the reply struct.
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                // Field 0 carries the return value. Any other id is skipped with
                // ProtocolUtil.skip, so extra fields from the peer do not break decoding.
                switch (f.id) {
                case 0:
                    // A field 0 of any type other than 12 is skipped rather than decoded, so
                    // __result stays null and the call ends with code 5.
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        __result = new DeviceServices();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                // Runs after every field, whether it was decoded or skipped, so field begin and
                // end calls stay paired.
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            // Example: a reply that holds only field 3 skips it, leaves __result null and throws
            // code 5 "unknown result". Callers therefore never receive null.
            if (__result == null)
                throw new RpcException(5, "getDeviceServicesBySid failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final DeviceServices
    findTable(
        DeviceServices services,
        String value)
    {
        try {
            // Sends a DeviceServices struct under structFieldTwo and a string under
            // stringFieldOne. Each is omitted when null, so the request can carry zero, one or two
            // argument fields.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "exchangeDeviceServices");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (services != null) {
                output.writeFieldBegin(RouteFields.structFieldTwo);
                services.write(output);
                output.writeFieldEnd();
            }
            if (value != null) {
                ProtocolWriter.writeStringField(output, RouteFields.stringFieldOne, value);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            DeviceServices __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "exchangeDeviceServices failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        // The result is a new DeviceServices object, not the services argument. A
                        // repeated field 0 replaces the object decoded earlier.
                        __result = new DeviceServices();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            if (__result == null)
                throw new RpcException(5, "exchangeDeviceServices failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final DeviceCallback
    getHandle(
        String key)
    {
        try {
            // The key travels in stringFieldTwo and is omitted when null.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getDataExporterFor");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (key != null) {
                ProtocolWriter.writeStringField(output, RouteFields.stringFieldTwo, key);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            DeviceCallback __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getDataExporterFor failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        // The result type is DeviceCallback, the same struct that setActive and
                        // removeHandle send as an argument.
                        __result = new DeviceCallback();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            if (__result == null)
                throw new RpcException(5, "getDataExporterFor failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Device
    getFullDeviceInfo()
    {
        try {
            // There are no arguments, so the argument body is written by a ValueUnion built with 2
            // instead of by hand. getTable uses 1 for the same purpose.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getFullDeviceInfo");
            output.writeMessageBegin(h);
            ValueUnion u = new ValueUnion(2);
            u.write(output);
            output.writeMessageEnd();
            ((Transport) output.transport).flush();

            Device __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getFullDeviceInfo failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        // Decodes a Device, the struct that addRoutes and updateRoutes send as
                        // their first argument.
                        __result = new Device();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            if (__result == null)
                throw new RpcException(5, "getFullDeviceInfo failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final DeviceServices
    getTable()
    {
        try {
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getDeviceServices");
            output.writeMessageBegin(h);
            // Same shape as getFullDeviceInfo but written with ValueUnion 1; the reply is then
            // decoded exactly as in lookupTable.
            ValueUnion u = new ValueUnion(1);
            u.write(output);
            output.writeMessageEnd();
            ((Transport) output.transport).flush();

            DeviceServices __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getDeviceServices failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        __result = new DeviceServices();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            if (__result == null)
                throw new RpcException(5, "getDeviceServices failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void
    addRoutes(
        Device device,
        java.util.List services,
        String name)
    {
        try {
            // Sends a device, a list of Description structs and a name, each omitted when null.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "remoteServicesFound");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (device != null) {
                // Field descriptors come from RouteBatch here and from RouteGroup in updateRoutes,
                // so the ids sent by these two otherwise identical methods depend on those
                // classes.
                output.writeFieldBegin(RouteBatch.specDesc);
                device.write(output);
                output.writeFieldEnd();
            }
            if (services != null) {
                output.writeFieldBegin(RouteBatch.routesDesc);
                // The header records element type 12 and the size taken before iteration, and the
                // loop then writes that many elements. Example: a list of 3 writes a header with
                // 3, followed by three Description structs.
                output.writeListBegin(new ListHeader((byte) 12, services.size()));
                for (java.util.Iterator it = services.iterator(); it.hasNext(); ) {
                    // The raw List is cast element by element. A non-Description element throws
                    // ClassCastException after the header and the earlier elements are written and
                    // before the flush, and the exception is rethrown.
                    Description en = (Description) it.next();
                    en.write(output);
                }
                output.writeListEnd();
                output.writeFieldEnd();
            }
            if (name != null) {
                ProtocolWriter.writeStringField(output, RouteBatch.nameDesc, name);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "remoteServicesFound failed: out of sequence response");

            // The void reply is read with ValueUnion 4.
            ValueUnion u = new ValueUnion(4);
            u.read(input);
            input.readMessageEnd();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void
    removeHandle(
        DeviceCallback callback)
    {
        try {
            // The callback goes under structFieldOne, whereas setActive sends the same type under
            // structFieldTen.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "deregisterUserListener");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (callback != null) {
                output.writeFieldBegin(RouteFields.structFieldOne);
                callback.write(output);
                output.writeFieldEnd();
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "deregisterUserListener failed: out of sequence response");

            // The void reply is read with ValueUnion 0.
            ValueUnion u = new ValueUnion(0);
            u.read(input);
            input.readMessageEnd();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final Description
    getItem(
        String key)
    {
        try {
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getLocalService");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (key != null) {
                // The key goes in stringFieldFour.
                ProtocolWriter.writeStringField(output, RouteFields.stringFieldFour, key);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            Description __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getLocalService failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        __result = new Description();
                        __result.read(input);
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            // Callers get either a decoded Description or an RpcException, never null.
            if (__result == null)
                throw new RpcException(5, "getLocalService failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void
    updateRoutes(
        Device device,
        java.util.List services,
        String name)
    {
        try {
            // Same argument layout as addRoutes, sent under this call name with RouteGroup
            // descriptors.
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "remoteServicesLost");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            if (device != null) {
                output.writeFieldBegin(RouteGroup.specDesc);
                device.write(output);
                output.writeFieldEnd();
            }
            if (services != null) {
                output.writeFieldBegin(RouteGroup.routesDesc);
                output.writeListBegin(new ListHeader((byte) 12, services.size()));
                for (java.util.Iterator it = services.iterator(); it.hasNext(); ) {
                    Description en = (Description) it.next();
                    en.write(output);
                }
                output.writeListEnd();
                output.writeFieldEnd();
            }
            if (name != null) {
                ProtocolWriter.writeStringField(output, RouteGroup.nameDesc, name);
            }
            ProtocolWriter.endArguments(output);
            ((Transport) output.transport).flush();

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "remoteServicesLost failed: out of sequence response");

            // The void reply is read with ValueUnion 5.
            ValueUnion u = new ValueUnion(5);
            u.read(input);
            input.readMessageEnd();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final RouteOptions
    getOptions(
        boolean flag)
    {
        try {
            ProtocolMessage h = new ProtocolMessage(++sequenceId, (byte) 1, "getCurrentUserInfo");
            output.writeMessageBegin(h);
            output.writeStructBegin();
            // The boolean goes in boolFieldOne and, being primitive, is always sent.
            output.writeFieldBegin(RouteFields.boolFieldOne);
            output.writeBool(flag);
            output.writeFieldEnd();
            output.writeFieldStop();
            output.writeStructEnd();
            output.writeMessageEnd();
            ((Transport) output.transport).flush();

            RouteOptions __result = null;

            h = input.readMessageBegin();
            if (h.type == 3) {
                RpcException x = RpcException.read(input);
                input.readMessageEnd();
                throw x;
            }
            if (h.seqId != sequenceId)
                throw new RpcException(4, "getCurrentUserInfo failed: out of sequence response");

            input.readStructBegin();
            while (true) {
                MessageHeader f = input.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 0:
                    if (f.type != 12)
                        ProtocolUtil.skip(input, f.type);
                    else {
                        // RouteOptions is decoded inline here rather than through a read method.
                        // Fields 1, 2 and 3 are strings assigned to firstValue, secondValue and
                        // thirdValue.
                        __result = new RouteOptions();
                        input.readStructBegin();
                        while (true) {
                            // This inner loop over the RouteOptions fields also ends on a type 0
                            // header.
                            MessageHeader f2 = input.readFieldBegin();
                            if (f2.type == 0)
                                break;
                            switch (f2.id) {
                            case 1:
                                // An expected id with a type other than 11 is skipped, and the
                                // value keeps whatever new RouteOptions() gave it.
                                if (f2.type != 11)
                                    ProtocolUtil.skip(input, f2.type);
                                else
                                    __result.firstValue = input.readString();
                                break;
                            case 2:
                                if (f2.type != 11)
                                    ProtocolUtil.skip(input, f2.type);
                                else
                                    __result.secondValue = input.readString();
                                break;
                            case 3:
                                if (f2.type != 11)
                                    ProtocolUtil.skip(input, f2.type);
                                else
                                    __result.thirdValue = input.readString();
                                break;
                            // Unknown ids inside RouteOptions are skipped, so extra fields are
                            // tolerated.
                            default:
                                ProtocolUtil.skip(input, f2.type);
                                break;
                            }
                            input.readFieldEnd();
                        }
                        // The inner struct is closed before the outer readFieldEnd so the nesting
                        // stays balanced.
                        input.readStructEnd();
                    }
                    break;
                default:
                    ProtocolUtil.skip(input, f.type);
                    break;
                }
                input.readFieldEnd();
            }
            input.readStructEnd();
            input.readMessageEnd();
            // A field 0 struct with no recognised fields still counts as a result, because
            // __result is assigned as soon as field 0 is a struct.
            if (__result == null)
                throw new RpcException(5, "getCurrentUserInfo failed: unknown result");
            else
                return __result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException
    sneakyThrow(
        Throwable thrown)
    throws T
    {
        // The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)", so the compiler
        // treats the catch block as ending there.
        throw (T) thrown;
    }
}
