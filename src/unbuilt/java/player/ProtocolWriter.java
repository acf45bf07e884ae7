/*
 * Stores a kind number fixed at construction, and write hands the given protocol to
 * ChannelLogger.write; every branch of the switch on kind makes that same call, so the output does
 * not depend on kind, and any TransportException reaches the caller.
 */
package player;

import logging.ChannelLogger;
import protocol.BinaryProtocol;
import transport.TransportException;

import java.io.Serializable;

public final class ProtocolWriter implements Serializable {

    public final int kind;

    public ProtocolWriter(int kind) {
        this.kind = kind;
    }

    public final void write(BinaryProtocol oprot) throws TransportException {
        switch (kind) {
            case 0:
                ChannelLogger.write(oprot);
                break;
            case 1:
                ChannelLogger.write(oprot);
                break;
            case 2:
                ChannelLogger.write(oprot);
                break;
            case 3:
                ChannelLogger.write(oprot);
                break;
            default:
                ChannelLogger.write(oprot);
                break;
        }
    }

}
