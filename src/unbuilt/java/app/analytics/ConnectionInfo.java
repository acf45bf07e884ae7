package app.analytics;

import java.io.IOException;
import java.io.Serializable;

import aj.MessageHeader;
import aj.ProtocolUtil;
import n0.BinaryProtocol;
import p0.HashBuilder;
import zi.ClientException;

/**
 * Contains the destination, source, services hash and version of a
 * connection.
 */
public final class ConnectionInfo implements Serializable
{
    public static final MessageHeader destinationField = new MessageHeader((byte)12, (short)1);
    public static final MessageHeader sourceField = new MessageHeader((byte)12, (short)2);
    public static final MessageHeader servicesHashField = new MessageHeader((byte)11, (short)3);
    public static final MessageHeader versionField = new MessageHeader((byte)8, (short)4);
    
    
    
    // fields
    
    /** The destination device. */
    public Device destination;
    
    /** The source device. */
    public Device source;
    
    /** Hash of the source's services. */
    public String sourceServicesHash;
    
    /** The connection info version. */
    public int version;
    
    /** Set to true if version is filled. */
    public final boolean[] versionIsSet = new boolean[1];
    
    
    
    public ConnectionInfo()
    {
    }
    
    /**
     * This method will read up to and including the <c>STOP</c> field,
     * and then will return.
     */
    public void read(BinaryProtocol iprot)
    throws IOException, ClientException
    {
        iprot.readStructBegin();
        // Loops until a field of type 0 (STOP). Unknown ids and fields of an unexpected type are
        // skipped, not rejected.
        for(;;)
        {
            MessageHeader field = iprot.readFieldBegin();
            if (field.type == 0)
            {
                iprot.readStructEnd();
                return;
            }
            
            switch (field.id)
            {
            case 1: // destination
                if (field.type == 12)
                {
                    destination = new Device();
                    destination.read(iprot);
                }
                else
                {
                    ProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // source
                if (field.type == 12)
                {
                    source = new Device();
                    source.read(iprot);
                }
                else
                {
                    ProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 3: // sourceServicesHash
                if (field.type == 11)
                {
                    sourceServicesHash = iprot.readString();
                }
                else
                {
                    ProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 4: // version
                if (field.type == 8)
                {
                    version = iprot.readI32();
                    // Records that version came from the stream; a missing field 4 leaves version
                    // at 0 with this flag false.
                    versionIsSet[0] = true;
                }
                else
                {
                    ProtocolUtil.skip(iprot, field.type);
                }
                break;
            default:
                ProtocolUtil.skip(iprot, field.type);
                break;
            }
            iprot.readFieldEnd();
        }
    }

    public void write(BinaryProtocol oprot) throws ClientException
    {
        oprot.writeStructBegin();
        // Null fields are left out of the output, so a reader leaves those fields null.
        if (destination != null)
        {
            oprot.writeFieldBegin(destinationField);
            destination.write(oprot);
            oprot.writeFieldEnd();
        }
        if (source != null)
        {
            oprot.writeFieldBegin(sourceField);
            source.write(oprot);
            oprot.writeFieldEnd();
        }
        if (sourceServicesHash != null)
        {
            oprot.writeFieldBegin(servicesHashField);
            oprot.writeString(sourceServicesHash);
            oprot.writeFieldEnd();
        }
        // Version is always written, even when versionIsSet is false, so an unset version goes out
        // as 0.
        oprot.writeFieldBegin(versionField);
        oprot.writeI32(version);
        oprot.writeFieldEnd();
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Check if two objects have the same values for all the fields. */
    @Override
    public boolean equals(Object otherObject)
    {
        if (otherObject == null) return false;
        if (!(otherObject instanceof ConnectionInfo)) return false;
        ConnectionInfo other = (ConnectionInfo)otherObject;
        
        // Fields are compared only when at least one side has them; two nulls count as equal.
        if (this.destination != null || other.destination != null)
        {
            // Returns false when exactly one side is null, so by the next line both are non-null.
            if (this.destination != null ^ other.destination != null) return false;
            if (!this.destination.matches(other.destination)) return false;
        }
        
        if (this.source != null || other.source != null)
        {
            if (this.source != null ^ other.source != null) return false;
            if (!this.source.matches(other.source)) return false;
        }
        
        if (this.sourceServicesHash != null || other.sourceServicesHash != null)
        {
            if (this.sourceServicesHash != null ^ other.sourceServicesHash != null) return false;
            if (!this.sourceServicesHash.equals(other.sourceServicesHash)) return false;
        }
        
        // Compared by value alone; versionIsSet is not consulted, so equality ignores whether
        // version was received.
        if (version != other.version) return false;
        
        return true;
    }

    /** So a class's hashcode always works. */
    @Override
    public int hashCode()
    {
        HashBuilder hashBuilder = new HashBuilder(5);
        
        // A presence flag goes in before each value so a null field and a present one hash
        // differently, matching how equals treats nulls.
        hashBuilder.appendBoolean(destination != null);
        if (destination != null)
            hashBuilder.appendObject(destination);
        
        hashBuilder.appendBoolean(source != null);
        if (source != null)
            hashBuilder.appendObject(source);
        
        hashBuilder.appendBoolean(sourceServicesHash != null);
        if (sourceServicesHash != null)
            hashBuilder.appendObject(sourceServicesHash);
        
        // Version is always present, so its flag is always true.
        hashBuilder.appendBoolean(true);
        hashBuilder.appendInt(version);
        
        return hashBuilder.total;
    }

    /**
     * This is here for pretty printing for debugging.
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("ConnectionInfo(");
        buffer.append("destination:");
        if (this.destination == null) buffer.append("null");
        else buffer.append(this.destination);
        buffer.append(", ");
        buffer.append("source:");
        if (this.source == null) buffer.append("null");
        else buffer.append(this.source);
        buffer.append(", ");
        buffer.append("sourceServicesHash:");
        if (this.sourceServicesHash == null) buffer.append("null");
        else buffer.append(this.sourceServicesHash);
        buffer.append(", ");
        // The label differs from the field name version.
        buffer.append("connectionInfoVersion:");
        buffer.append(this.version);
        buffer.append(")");
        return buffer.toString();
    }
}
