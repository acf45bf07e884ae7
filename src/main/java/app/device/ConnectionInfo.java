/*
 * Immutable value of four connection identifiers, compared and hashed field by field, with a null
 * field equal only to null. Because of this, an instance built when a connection closes matches
 * the one built when it opened.
 */
package app.device;

public final class ConnectionInfo {
    public final String uuid;
    public final String channel;
    public final String connectionId;
    public final String serviceId;

    /**
     * Arguments come in the order uuid, service id, connection id, channel. Callers must follow
     * this parameter order, not the order the fields are declared in.
     */
    public ConnectionInfo(String callbackService, String sid, String connectionId, String channel) {
        this.uuid = callbackService;
        this.serviceId = sid;
        this.connectionId = connectionId;
        this.channel = channel;
    }

    /**
     check for null safety and equality
     */


    public static boolean equalsNullSafe(String param1info, String param2info) {
        // The same reference, including both null, gives true. Exactly one null gives false, so
        // (null, "a") is false. Otherwise String.equals decides.
        return param1info == param2info?  true:
                param1info == null || param2info == null? false:
                        param1info.equals(param2info);
    }

    @Override
    public final boolean equals(Object obj) {

        /**
         check is ConnectionInfo
         */

        if (!(obj instanceof ConnectionInfo)) {
            return false;
        }
        ConnectionInfo compare = (ConnectionInfo) obj;

        /**
         Check for null safety and equality
         */
        return  equalsNullSafe(uuid , compare.uuid) &&
                equalsNullSafe(serviceId , compare.serviceId) &&
                equalsNullSafe(connectionId , compare.connectionId) &&
                equalsNullSafe(channel , compare.channel);
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, counting a null as 0 and folding with
        // 31. Equal objects therefore hash alike, and swapping two field values changes the hash.
        int result = uuid == null ? 0 : uuid.hashCode();
        result = 31 * result + (serviceId == null ? 0 : serviceId.hashCode());
        result = 31 * result + (connectionId == null ? 0 : connectionId.hashCode());
        result = 31 * result + (channel == null ? 0 : channel.hashCode());
        return result;
    }

    @Override
    public final String toString() {
        return String.format("ConnectionInfo: | UUID: %s | Service Id: %s | Connection Id: %s | Channel %s |", new Object[]{this.uuid, this.serviceId, this.connectionId, this.channel});
    }
}
