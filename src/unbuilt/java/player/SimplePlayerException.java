/*
 * An exception whose error code and message are decoded from a BinaryProtocol struct rather than
 * set through a constructor: read fills error from field 1 and message from field 2, and
 * getMessage then returns that message. equals, hashCode and toString treat these two fields as
 * the exception's value.
 */
package player;

import api.ClientException;
import codec.MessageHeader;
import codec.ProtocolUtil;
import protocol.BinaryProtocol;

import java.io.IOException;
import java.io.Serializable;

public final class SimplePlayerException extends Exception implements Serializable {

    /*
     *
     * @see PlayerErrorCode
     */
    public PlayerErrorCode error;
    /**
     * Null until read sees field 2 as a string.
     */
    public String message;

    /**
     * Both fields stay null until read runs.
     */
    public SimplePlayerException() {
    }

    /**
     * Returns the field filled by read; the no-argument constructor gives Exception no message of
     * its own.
     */
    @Override
    public String getMessage() {
        return message;
    }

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
                    // 32-bit integer
                    if (field.type == 8) {
                        int temp = iprot.readI32();
                        // Maps the decoded int to a shared constant: 1 yields CODE_ONE, while a
                        // number outside 0 to 2, such as 7, sets error to null, the same as if the
                        // field were absent.
                        switch (temp) {
                            case 0:
                                this.error = PlayerErrorCode.CODE_ZERO;
                                break;
                            case 1:
                                this.error = PlayerErrorCode.CODE_ONE;
                                break;
                            case 2:
                                this.error = PlayerErrorCode.CODE_TWO;
                                break;
                            default:
                                this.error = null;
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    // string
                    if (field.type == 11) {
                        this.message = iprot.readString();
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown field ids are skipped whole, so messages carrying extra fields still
                    // decode.
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

    }

    @Override
    public boolean equals(Object otherObj) {
        boolean errorEquality = false;
        boolean messageEquality = false;
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof SimplePlayerException)) {
            return false;
        }
        SimplePlayerException other = (SimplePlayerException) otherObj;

        // Two nulls count as equal; with both set, PlayerErrorCode.equals decides, which compares
        // references since that class defines none of its own, and read only ever assigns the
        // shared constants or null.
        errorEquality = ((this.error != null ? 1 : 0) == 0
                && (other.error != null ? 1 : 0) == 0)
                || ((this.error != null ? 1 : 0) != 0
                    && (other.error != null ? 1 : 0) != 0
                    && this.error.equals(other.error));
        messageEquality = ((this.message != null ? 1 : 0) == 0
                && (other.message != null ? 1 : 0) == 0)
                || ((this.message != null ? 1 : 0) != 0
                    && (other.message != null ? 1 : 0) != 0
                    && this.message.equals(other.message));

        return errorEquality
            && messageEquality;
    }

    // 返回该类哈希码
    @Override
    public int hashCode() {
        // One constant for every instance, which keeps it consistent with equals.
        return 0;
    }

    @Override
    public String toString() {
        // Prints error through its own toString, which PlayerErrorCode does not override, and
        // message as is; a null in either shows as null.
        final String delim = ", ";
        final StringBuffer sb = new StringBuffer();
        sb.append("SimplePlayerException");
        sb.append("(");
        sb.append("error:");
        if (this.error == null) {
            sb.append("null");
        } else {
            sb.append(this.error);
        }
        sb.append(delim);
        sb.append("message:");
        if (this.message == null) {
            sb.append("null");
        } else {
            sb.append(this.message);
        }
        sb.append(")");
        return sb.toString();
    }

}
