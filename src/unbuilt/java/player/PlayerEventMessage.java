/*
 * Decodes a player event from a BinaryProtocol field stream: read loops over field headers until a
 * type-0 stop header, fills name, a nested SimplePlayerStatus and a timestamp by field id, and
 * skips anything else. timestampSet records whether the timestamp arrived, since a primitive 0
 * cannot tell absent from zero.
 */
package player;

import api.ClientException;
import codec.MessageHeader;
import codec.ProtocolUtil;
import protocol.BinaryProtocol;

import java.io.IOException;
import java.io.Serializable;

public final class PlayerEventMessage implements Serializable {

    public String name;
    public long timestamp;
    public SimplePlayerStatus status;

    /**
     * Index 0 turns true only when field 3 arrived as a 64-bit integer.
     */
    public boolean[] timestampSet = new boolean[1];

    public void read(BinaryProtocol iprot) throws ClientException, IOException {
        iprot.readStructBegin();
        while (true) {
            MessageHeader field = iprot.readFieldBegin();
            // type 0 marks the end of the struct
            if (field.type == 0) {
                break;
            }
            switch (field.id) {
                case 1:
                    // string
                    if (field.type == 11) {
                        this.name = iprot.readString();
                    } else {
                        // A known id with an unexpected type is skipped by its type, so the stream
                        // stays aligned for the next header.
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    // nested struct
                    if (field.type == 12) {
                        // A fresh status is built each time, so a repeated field 2 replaces the
                        // earlier one.
                        this.status = new SimplePlayerStatus();
                        this.status.read(iprot);
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // 64-bit integer
                    if (field.type == 10) {
                        this.timestamp = iprot.readI64();
                        this.timestampSet[0] = true;
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

    }

}
