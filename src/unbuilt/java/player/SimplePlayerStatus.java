/*
 * Decodes and holds a player status: read walks a BinaryProtocol struct, turning fields 1 and 2
 * into PlayerState and PlayerCondition constants and fields 3 and 4 into mute and volume. Because
 * mute and volume are primitives, the isSet flags record whether each arrived, and equals and
 * toString consult those flags instead of the values alone. PlayerEventMessage.read creates one of
 * these and calls read for its nested status field.
 */
package player;

import api.ClientException;
import codec.MessageHeader;
import codec.ProtocolUtil;
import protocol.BinaryProtocol;

import java.io.IOException;
import java.io.Serializable;

public final class SimplePlayerStatus implements Serializable {

    /*
     *
     * @see PlayerState
     */
    public PlayerState state;

    /*
     *
     * @see PlayerCondition
     */
    public PlayerCondition condition;
    /**
     * Meaningful only when isSet[0] is true; otherwise it holds the default false and equals and
     * toString ignore it.
     */
    public boolean mute;
    /**
     * Meaningful only when isSet[1] is true; a default 0.0 with the flag clear is treated as
     * absent.
     */
    public double volume;

    // [0]: mute was read, [1]: volume was read
    public final boolean[] isSet = new boolean[2];

    public void read(BinaryProtocol iprot) throws ClientException, IOException {
        iprot.readStructBegin();
        // Each pass reads one field header; the loop ends on the type-0 stop header, and
        // readFieldEnd closes each field before the next header is read.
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
                        // Example: field 1 carrying 3 sets STATE_THREE; any number above 7 or
                        // below 0 sets state to null, so an unknown state looks the same as a
                        // missing one.
                        switch (temp) {
                            case 0:
                                this.state = PlayerState.STATE_ZERO;
                                break;
                            case 1:
                                this.state = PlayerState.STATE_ONE;
                                break;
                            case 2:
                                this.state = PlayerState.STATE_TWO;
                                break;
                            case 3:
                                this.state = PlayerState.STATE_THREE;
                                break;
                            case 4:
                                this.state = PlayerState.STATE_FOUR;
                                break;
                            case 5:
                                this.state = PlayerState.STATE_FIVE;
                                break;
                            case 6:
                                this.state = PlayerState.STATE_SIX;
                                break;
                            case 7:
                                this.state = PlayerState.STATE_SEVEN;
                                break;
                            default:
                                this.state = null;
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 2:
                    // 32-bit integer
                    if (field.type == 8) {
                        int temp = iprot.readI32();
                        // Same mapping for condition over 0 to 5; any other number gives null.
                        switch (temp) {
                            case 0:
                                this.condition = PlayerCondition.CONDITION_ZERO;
                                break;
                            case 1:
                                this.condition = PlayerCondition.CONDITION_ONE;
                                break;
                            case 2:
                                this.condition = PlayerCondition.CONDITION_TWO;
                                break;
                            case 3:
                                this.condition = PlayerCondition.CONDITION_THREE;
                                break;
                            case 4:
                                this.condition = PlayerCondition.CONDITION_FOUR;
                                break;
                            case 5:
                                this.condition = PlayerCondition.CONDITION_FIVE;
                                break;
                            default:
                                this.condition = null;
                        }
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 3:
                    // boolean
                    if (field.type == 2) {
                        this.mute = iprot.readBool();
                        this.isSet[0] = true;
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                case 4:
                    // double
                    if (field.type == 4) {
                        this.volume = iprot.readDouble();
                        // Example: field 4 of type 4 carrying 0.5 stores volume 0.5 and sets
                        // isSet[1]; the same id with another type is skipped and volume stays
                        // unset.
                        this.isSet[1] = true;
                    } else {
                        ProtocolUtil.skip(iprot, field.type);
                    }
                    break;
                default:
                    // Unknown ids are skipped by type so later fields are still read.
                    ProtocolUtil.skip(iprot, field.type);
                    break;
            }
            iprot.readFieldEnd();
        }
        iprot.readStructEnd();

    }

    @Override
    public boolean equals(Object otherObj) {
        boolean boolMuteEquality = false;
        boolean boolVolumeEquality = false;
        boolean stateEquality = false;
        boolean conditionEquality = false;
        if (otherObj == null) {
            return false;
        }
        if (!(otherObj instanceof SimplePlayerStatus)) {
            return false;
        }
        SimplePlayerStatus other = (SimplePlayerStatus) otherObj;

        // Two nulls match and one null against a constant does not; with both set, equals on the
        // constants compares references, as neither class defines its own.
        stateEquality = ((this.state != null ? 1 : 0) == 0
                && (other.state != null ? 1 : 0) == 0)
                || ((this.state != null ? 1 : 0) != 0
                    && (other.state != null ? 1 : 0) != 0
                    && this.state.equals(other.state));
        conditionEquality = ((this.condition != null ? 1 : 0) == 0
                && (other.condition != null ? 1 : 0) == 0)
                || ((this.condition != null ? 1 : 0) != 0
                    && (other.condition != null ? 1 : 0) != 0
                    && this.condition.equals(other.condition));
        // Mute matches when neither side read it, or both read it with the same value; one read
        // and one unread differ even if both hold false.
        boolMuteEquality = ((this.isSet[0] == false)
                && (other.isSet[0] == false))
                || ((this.isSet[0] == true)
                    && (other.isSet[0] == true)
                    && (this.mute == other.mute));
        // Same rule for volume, compared with ==; example: both read as 0.5 match, while a read
        // 0.0 against an unread 0.0 does not.
        boolVolumeEquality = ((this.isSet[1] == false)
                && (other.isSet[1] == false))
                || ((this.isSet[1] == true)
                    && (other.isSet[1] == true)
                    && (this.volume == other.volume));

        return stateEquality
            && conditionEquality
            && boolMuteEquality
            && boolVolumeEquality;
    }

    // 返回该类哈希码
    @Override
    public int hashCode() {
        // One constant for all instances, consistent with equals.
        return 0;
    }

    @Override
    public String toString() {
        final String delim = ", ";
        final StringBuffer sb = new StringBuffer();
        sb.append("SimplePlayerStatus");
        sb.append("(");
        sb.append("state:");
        if (this.state == null) {
            sb.append("null");
        } else {
            sb.append(this.state);
        }
        sb.append(delim);
        sb.append("condition:");
        if (this.condition == null) {
            sb.append("null");
        } else {
            sb.append(this.condition);
        }
        // Mute and volume are printed only when read; example: only mute read as true gives
        // SimplePlayerStatus(state:null, condition:null, mute:true).
        if (this.isSet[0]) {
            sb.append(delim);
            sb.append("mute:");
            sb.append(this.mute);
        }
        if (this.isSet[1]) {
            sb.append(delim);
            sb.append("volume:");
            sb.append(this.volume);
        }
        sb.append(")");
        return sb.toString();
    }

}
