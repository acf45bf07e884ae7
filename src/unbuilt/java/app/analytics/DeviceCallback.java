/*
 * Declares a four-method listener interface: each method takes a serial string, and two of them
 * also take a Device and a Description. It also nests DeviceCallback2, a serializable struct that
 * bundles a Device, a Description and two optional strings. DeviceCallback2 reads and writes
 * itself over BinaryProtocol by handing its two struct fields to Device and Description, whose own
 * read and write handle the nested contents. deepCopy, fieldsEqual and hashCode likewise delegate
 * those two fields to Device and Description.
 */
package app.analytics;

import errors.ClientException;
import aj.MessageHeader;
import aj.ProtocolUtil;
import n0.BinaryProtocol;
import p0.HashBuilder;

public interface DeviceCallback {
	void onDeviceAdded(Device dev, Description desc, String serial)
			throws ClientException;

	void onDeviceUpdated(Device dev, Description desc, String serial)
			throws ClientException;

	/**
	 * Unlike the other three methods, this one declares no checked exception, so an implementation
	 * cannot throw ClientException from it.
	 */
	void onDeviceRemoved(String serial);

	void onDeviceFailed(String serial) throws ClientException;

    /**
     * Four optional fields, each of which may be null. Null means the field is absent on the wire, and
     * equals, hashCode and write all treat it that way. Other files name this struct DeviceCallback2;
     * it is nested here because the listener interface holds the name DeviceCallback.
     */
    final class DeviceCallback2
    implements java.io.Serializable
    {
        public Device device;
        public Description callbackService;
        public String commChannelId;
        public String connInfo;

        /**
         * Field ids 1 to 4 with their wire types; read checks the same codes before accepting each
         * field.
         */
        public static final MessageHeader DEVICE_FIELD =
            new MessageHeader((byte) 12, (short) 1);

        public static final MessageHeader CALLBACK_SERVICE_FIELD =
            new MessageHeader((byte) 12, (short) 2);

        public static final MessageHeader COMM_CHANNEL_ID_FIELD =
            new MessageHeader((byte) 11, (short) 3);

        public static final MessageHeader CONN_INFO_FIELD =
            new MessageHeader((byte) 11, (short) 4);

        /**
         * Takes the Description first and the Device second. Both are stored by reference, not
         * copied, and the two string fields stay null.
         */
        public DeviceCallback2(
            Description iface,
            Device spec)
        {
            this.device = spec;
            this.callbackService = iface;
        }

        public DeviceCallback2()
        {
        }

        /**
         * Copies device through Device's copy constructor and callbackService through
         * Description's, while the two strings are shared. A null field stays null in the copy.
         */
        public final DeviceCallback2
        deepCopy()
        {
            DeviceCallback2 copy = new DeviceCallback2();
            if (device != null) {
                copy.device = new Device(device);
            }
            if (callbackService != null) {
                copy.callbackService = new Description(callbackService);
            }
            if (commChannelId != null) {
                copy.commChannelId = commChannelId;
            }
            if (connInfo != null) {
                copy.connInfo = connInfo;
            }
            return copy;
        }

        /**
         * Checks the four fields in order and stops at the first mismatch. Each pair matches when
         * both are null, or both are present and equal by Device.deepEquals, Description.matches
         * or String.equals. A null argument returns false.
         */
        public final boolean
        fieldsEqual(
            DeviceCallback2 other)
        {
            boolean result = false;
            boolean lpresent = false;
            boolean rpresent = false;

            if (other == null)
                return false;

            lpresent = (device != null);
            rpresent = (other.device != null);
            result = lpresent == false && rpresent == false ||
                     (lpresent && rpresent && device.deepEquals(other.device));
            if (result == false)
                return false;

            lpresent = (callbackService != null);
            rpresent = (other.callbackService != null);
            result = lpresent == false && rpresent == false ||
                     (lpresent && rpresent && callbackService.matches(other.callbackService));
            if (result == false)
                return false;

            lpresent = (commChannelId != null);
            rpresent = (other.commChannelId != null);
            result = lpresent == false && rpresent == false ||
                     (lpresent && rpresent && commChannelId.equals(other.commChannelId));
            if (result == false)
                return false;

            lpresent = (connInfo != null);
            rpresent = (other.connInfo != null);
            result = lpresent == false && rpresent == false ||
                     (lpresent && rpresent && connInfo.equals(other.connInfo));
            if (result == false)
                return false;

            return true;
        }

        /**
         * Reads fields until the type 0 stop header, which leaves the loop before any
         * readFieldEnd. Struct fields 1 and 2 go to Device.read and Description.read, which
         * consume the nested struct including its own stop. A wrong type or unknown id is skipped,
         * and a repeated id replaces the earlier value.
         */
        public final void
        read(
            BinaryProtocol p)
        throws java.io.IOException,
               zi.ClientException
        {
            p.readStructBegin();

            while (true) {
                MessageHeader f = p.readFieldBegin();
                if (f.type == 0)
                    break;
                switch (f.id) {
                case 1:
                    if (f.type != 12)
                        ProtocolUtil.skip(p, f.type);
                    else {
                        device = new Device();
                        device.read(p);
                    }
                    break;
                case 2:
                    if (f.type != 12)
                        ProtocolUtil.skip(p, f.type);
                    else {
                        callbackService = new Description();
                        callbackService.read(p);
                    }
                    break;
                case 3:
                    if (f.type != 11)
                        ProtocolUtil.skip(p, f.type);
                    else
                        commChannelId = p.readString();
                    break;
                case 4:
                    if (f.type != 11)
                        ProtocolUtil.skip(p, f.type);
                    else
                        connInfo = p.readString();
                    break;
                default:
                    ProtocolUtil.skip(p, f.type);
                    break;
                }
                p.readFieldEnd();
            }
            p.readStructEnd();
        }

        /**
         * Writes only non-null fields, in id order. Each nested struct's own write adds its begin,
         * stop and end markers, so this method writes only the field header and field end around
         * it.
         */
        public final void
        write(
            BinaryProtocol p)
        throws zi.ClientException
        {
            p.writeStructBegin();
            if (device != null) {
                p.writeFieldBegin(DEVICE_FIELD);
                device.write(p);
                p.writeFieldEnd();
            }
            if (callbackService != null) {
                p.writeFieldBegin(CALLBACK_SERVICE_FIELD);
                callbackService.write(p);
                p.writeFieldEnd();
            }
            if (commChannelId != null) {
                p.writeFieldBegin(COMM_CHANNEL_ID_FIELD);
                p.writeString(commChannelId);
                p.writeFieldEnd();
            }
            if (connInfo != null) {
                p.writeFieldBegin(CONN_INFO_FIELD);
                p.writeString(connInfo);
                p.writeFieldEnd();
            }
            p.writeFieldStop();
            p.writeStructEnd();
        }

        /**
         * Null and other types are unequal; another DeviceCallback2 is compared through
         * fieldsEqual.
         */
        @Override
        public final boolean
        equals(
            Object other)
        {
            if (other == null)
                return false;
            if (other instanceof DeviceCallback2)
                return fieldsEqual((DeviceCallback2) other);
            else
               return false;
        }

        /**
         * Appends a presence flag before each field and the value only when present, in the same
         * order and with the same null rule as fieldsEqual.
         */
        @Override
        public final int
        hashCode()
        {
            HashBuilder h = new HashBuilder(5);
            h.appendBoolean(device != null);
            if (device != null)
                h.append(device);
            h.appendBoolean(callbackService != null);
            if (callbackService != null)
                h.append(callbackService);
            h.appendBoolean(commChannelId != null);
            if (commChannelId != null)
                h.append(commChannelId);
            h.appendBoolean(connInfo != null);
            if (connInfo != null)
                h.append(connInfo);
            return h.hash;
        }

        /**
         * Always prints device and callbackService, showing null when missing, and prints the two
         * strings only when present. The label is DeviceCallback, not DeviceCallback2.
         */
        @Override
        public final String
        toString()
        {
            StringBuffer s = new StringBuffer();
            s.append("DeviceCallback");
            s.append("(");
            s.append("device:");
            if (device == null)
                s.append("null");
            else
                s.append(device);

            s.append(", ");
            s.append("callbackService:");
            if (callbackService == null)
                s.append("null");
            else
                s.append(callbackService);
            if (commChannelId != null) {
                s.append(", ");
                s.append("commChannelId:");
                if (commChannelId == null)
                    s.append("null");
                else
                    s.append(commChannelId);
            }
            if (connInfo != null) {
                s.append(", ");
                s.append("connInfo:");
                if (connInfo == null)
                    s.append("null");
                else
                    s.append(connInfo);
            }
            s.append(")");
            return s.toString();
        }
    }
}
