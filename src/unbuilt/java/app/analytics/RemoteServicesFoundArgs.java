/*
 * Decodes a three-field argument struct from a BinaryProtocol into public fields: id 1 as a
 * Device, id 2 as a Description and id 3 as a string. The static headers pair each field's type
 * code with its id, and fields absent from the input stay null.
 */
package app.analytics;

import aj.MessageHeader;
import aj.ProtocolUtil;
import n0.BinaryProtocol;
import zi.ClientException;

public final
class RemoteServicesFoundArgs
implements java.io.Serializable
{
    public Device device;
    public Description callbackService;
    public String commChannelId;

    public static final MessageHeader DEVICE_FIELD =
        new MessageHeader((byte) 12, (short) 1);

    public static final MessageHeader CALLBACK_SERVICE_FIELD =
        new MessageHeader((byte) 12, (short) 2);

    public static final MessageHeader COMM_CHANNEL_ID_FIELD =
        new MessageHeader((byte) 11, (short) 3);

    public final void
    read(
        BinaryProtocol p)
    throws java.io.IOException,
           ClientException
    {
        p.readStructBegin();

        while (true) {
            MessageHeader f = p.readFieldBegin();
            if (f.type == 0)
                break;
            // Fields may arrive in any order. An id whose type code does not match is skipped, as
            // is any unknown id, and a repeated id overwrites the earlier value.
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
            default:
                ProtocolUtil.skip(p, f.type);
                break;
            }
            p.readFieldEnd();
        }
        p.readStructEnd();
    }
}
