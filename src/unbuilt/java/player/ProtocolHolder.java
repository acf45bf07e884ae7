/*
 * Holds a reader protocol, a writer protocol and a version number for a ServiceClient.
 */
package player;

import api.ServiceClient;
import protocol.BinaryProtocol;

public final class ProtocolHolder implements ServiceClient {

    public BinaryProtocol reader;
    public BinaryProtocol writer;
    public int version;

}
