package app.analytics;

import java.io.IOException;
import java.io.Serializable;

import aj.MessageHeader;
import aj.ProtocolUtil;
import n0.BinaryProtocol;
import p0.HashBuilder;
import zi.ClientException;

/**
 * Information about a service.
 */
public final class Description implements Serializable
{
    public static final MessageHeader sidField = new MessageHeader((byte)11, (short)1);
    public static final MessageHeader friendlyNameField = new MessageHeader((byte)11, (short)2);
    public static final MessageHeader accessLevelField = new MessageHeader((byte)8, (short)3);
    public static final MessageHeader securityField = new MessageHeader((byte)8, (short)6);
    public static final MessageHeader flagsField = new MessageHeader((byte)8, (short)7);
    public static final MessageHeader versionField = new MessageHeader((byte)6, (short)4);
    public static final MessageHeader minSupportedVersionField = new MessageHeader((byte)6, (short)8);
    public static final MessageHeader appDataField = new MessageHeader((byte)11, (short)9);
    
    
    
    
    // fields
    
    /** Service id */
    public String sid;
    
    /** User friendly name */
    public String friendlyName;
    
    /** Access level */
    public int accessLevel = 0;
    
    /** Security value */
    public int security;
    
    /** additional flags for the service */
    public int flags;
    
    /** current version */
    public short version;
    
    /** minimum supported version */
    public short minSupportedVersion;
    
    /** service specific data */
    public String appData;
    
    /** Set flags for accessLevel, security, flags, version and minSupportedVersion, in that order. */
    public final boolean[] fieldSet = new boolean[5];
    
    
    
    /**
     * Numeric fields start at 0 but every fieldSet entry stays false, so a fresh object reports
     * nothing as received.
     */
    public Description()
    {
      accessLevel = 0;
      security = 0;
      flags = 0;
      version = 0;

    }
    
    /**
     * Compares all fields of this and another description; minSupportedVersion
     * only counts where one of them has it set.
     */
    public boolean matches(Description other)
    {
        // Null never matches.
        if(other == null)
        {
            return false;
        }
        boolean thisHasSid = sid != null;
        boolean otherHasSid = other.sid != null;
        // A string field counts only when one side has it; both null is a match, one null is a
        // mismatch.
        if(thisHasSid || otherHasSid)
        {
            if(!thisHasSid || !otherHasSid)
            {
                return false;
            }
            if(!sid.equals(other.sid))
            {
                return false;
            }
        }
        boolean thisHasFN = friendlyName != null;
        boolean otherHasFN = other.friendlyName != null;
        if(thisHasFN || otherHasFN)
        {
            if(!thisHasFN || !otherHasFN)
            {
                return false;
            }
            if(!friendlyName.equals(other.friendlyName))
            {
                return false;
            }
        }
        // The four numeric fields are compared by value whether or not their fieldSet entries are
        // set.
        if(this.accessLevel != other.accessLevel)
        {
            return false;
        }
        if(this.security != other.security)
        {
            return false;
        }
        if(this.flags != other.flags)
        {
            return false;
        }
        if(this.version != other.version)
        {
            return false;
        }
        
        boolean thisHasma = fieldSet[4];
        boolean otherHasma = other.fieldSet[4];
        // minSupportedVersion is compared only when one side has fieldSet[4]; if both are unset,
        // different stored values still match.
        if(thisHasma || otherHasma)
        {
            if(!thisHasma || !otherHasma)
            {
                return false;
            }
            if(this.minSupportedVersion != other.minSupportedVersion)
            {
                return false;
            }
        }
        boolean thisHasAD = appData != null;
        boolean otherHasAD = other.appData != null;
        if(thisHasAD || otherHasAD)
        {
            if(!thisHasAD || !otherHasAD)
            {
                return false;
            }
            if(!appData.equals(other.appData))
            {
                return false;
            }
        }
        return true;
    }
    
    /**
     * Create a Description with a sid, access level and version.
     */
    public Description(String sid, int accessLevel,
            short version)
    {
      // The first four fieldSet entries are marked set; minSupportedVersion and appData stay
      // unset.
      this();
      this.sid = sid;
      this.friendlyName = null;
      this.accessLevel = accessLevel;
      this.fieldSet[0] = true;
      this.security = 0;
      this.fieldSet[1] = true;
      this.flags = 0;
      this.fieldSet[2] = true;
      this.version = version;
      this.fieldSet[3] = true;

    }
    
    public Description(Description other)
    {
      // Copies the set flags as well, so the copy matches the source under matches, including the
      // fieldSet[4] rule.
      System.arraycopy(other.fieldSet, 0, this.fieldSet, 0, other.fieldSet.length);
      if (other.sid != null)
      {
        this.sid = other.sid;
      }
      if (other.friendlyName != null)
      {
        this.friendlyName = other.friendlyName;
      }
      this.accessLevel = other.accessLevel;
      this.security = other.security;
      this.flags = other.flags;
      this.version = other.version;
      this.minSupportedVersion = other.minSupportedVersion;
      if(other.appData != null)
      {
        this.appData = other.appData;
      }

    }
    
    /**
     * This method will read up to and including the <c>STOP</c> field,
     * and then will return.
     */
    public void read(BinaryProtocol iprot)
    throws IOException, ClientException
    {
        iprot.readStructBegin();
        // Loops until a field of type 0 (STOP). Unknown ids, including 5, and fields of an
        // unexpected type are skipped.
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
              case 1: // sid
                  if (field.type == 11)
                  {
                      sid = iprot.readString();
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 2:  // friendlyName
                  if (field.type == 11)
                  {
                      friendlyName = iprot.readString();
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 3:  // accessLevel
                  if (field.type == 8)
                  {
                      accessLevel = iprot.readI32();
                      fieldSet[0] = true;
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 4:  // version
                  if (field.type == 6)
                  {
                      version = iprot.readI16();
                      // Wire ids do not follow fieldSet order: id 4 sets index 3 and id 6 sets
                      // index 1.
                      fieldSet[3] = true;
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 6:  // security
                  if (field.type == 8)
                  {
                      security = iprot.readI32();
                      fieldSet[1] = true;
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 7: // flags
                  if (field.type == 8)
                  {
                      flags = iprot.readI32();
                      fieldSet[2] = true;
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 8: // minSupportedVersion
                  if (field.type == 6)
                  {
                      minSupportedVersion = iprot.readI16();
                      fieldSet[4] = true;
                  }
                  else
                  {
                      ProtocolUtil.skip(iprot, field.type);
                  }
                  break;
              case 9: // appData
                 if (field.type == 11)
                 {
                     appData = iprot.readString();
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
            // Called after every handled or skipped field so the stream stays aligned for the next
            // header.
            iprot.readFieldEnd();
        }
    }


    public void write(BinaryProtocol oprot) throws ClientException
    {
        oprot.writeStructBegin();
        if (sid != null)
        {
            oprot.writeFieldBegin(sidField);
            oprot.writeString(sid);
            oprot.writeFieldEnd();
        }
        if (friendlyName != null)
        {
            oprot.writeFieldBegin(friendlyNameField);
            oprot.writeString(friendlyName);
            oprot.writeFieldEnd();
        }

        // accessLevel, version, security and flags are always written, in id order 3, 4, 6, 7,
        // even if they were never set, so unset values go out as 0.
        oprot.writeFieldBegin(accessLevelField);
        oprot.writeI32(accessLevel);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(versionField);
        oprot.writeI16(version);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(securityField);
        oprot.writeI32(security);
        oprot.writeFieldEnd();
        oprot.writeFieldBegin(flagsField);
        oprot.writeI32(flags);
        oprot.writeFieldEnd();
       
        // Written only when fieldSet[4] is true, the same rule matches uses, so a round trip keeps
        // the value present or absent.
        if(fieldSet[4])
        {
            oprot.writeFieldBegin(minSupportedVersionField);
            oprot.writeI16(minSupportedVersion);
            oprot.writeFieldEnd();
        }
        if(appData != null)
        {
            oprot.writeFieldBegin(appDataField);
            oprot.writeString(appData);
            oprot.writeFieldEnd();
        }
        oprot.writeFieldStop();
        oprot.writeStructEnd();
    }

    /** Check if two objects have the same values for all the fields. */
    @Override
    public boolean equals(Object otherObject)
    {
        if (otherObject == null) return false;
        // Delegates to matches, so equality follows its rules for nulls and minSupportedVersion.
        if (otherObject instanceof Description) return matches((Description)otherObject);
        return false;
    }

    /** So a class's hashcode always works. */
    @Override
    public int hashCode()
    {
        HashBuilder hashBuilder = new HashBuilder(5);
        
        hashBuilder.appendBoolean(sid != null);
        if (sid != null)
            hashBuilder.appendObject(sid);
        
        hashBuilder.appendBoolean(friendlyName != null);
        if (friendlyName != null)
            hashBuilder.appendObject(friendlyName);
        
        // Each numeric field adds a constant true flag so the hash keeps the same shape as the
        // nullable fields.
        hashBuilder.appendBoolean(true);
        hashBuilder.appendInt(accessLevel);
        
        hashBuilder.appendBoolean(true);
        hashBuilder.appendInt(security);
        
        hashBuilder.appendBoolean(true);
        hashBuilder.appendInt(flags);
        
        hashBuilder.appendBoolean(true);
        // The short version is widened to int and folded in directly rather than through
        // appendInt; for example, a total of 10, a multiplier of 3 and version 2 give 32.
        hashBuilder.total = hashBuilder.total * hashBuilder.multiplier + version;
        
        // minSupportedVersion adds to the hash only when fieldSet[4] is set, the same condition
        // matches applies, so equal objects hash alike.
        hashBuilder.appendBoolean(fieldSet[4]);
        if (fieldSet[4])
            hashBuilder.total = hashBuilder.total * hashBuilder.multiplier + minSupportedVersion;
        
        hashBuilder.appendBoolean(appData != null);
        if (appData != null)
            hashBuilder.appendObject(appData);
        
        return hashBuilder.total;
    }

    /**
     * This is here for pretty printing for debugging.
     */
    @Override
    public String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append("Description(");
        buffer.append("sid:");
        if (this.sid == null) buffer.append("null");
        else buffer.append(this.sid);
        buffer.append(", ");
        buffer.append("friendlyName:");
        if (this.friendlyName == null) buffer.append("null");
        else buffer.append(this.friendlyName);
        buffer.append(", ");
        buffer.append("accessLevel:");
        buffer.append(this.accessLevel);
        buffer.append(", ");
        buffer.append("security:");
        buffer.append(this.security);
        buffer.append(", ");
        buffer.append("flags:");
        buffer.append(this.flags);
        buffer.append(", ");
        buffer.append("version:");
        buffer.append(this.version);
        // Optional parts are printed only when present: minSupportedVersion when fieldSet[4] is
        // true, appData when non-null.
        if (this.fieldSet[4])
        {
            buffer.append(", ");
            buffer.append("minSupportedVersion:");
            buffer.append(this.minSupportedVersion);
        }
        if (this.appData != null) {
            buffer.append(", ");
            buffer.append("appData:");
            if (this.appData == null) buffer.append("null");
            else buffer.append(this.appData);
        }
        buffer.append(")");
        return buffer.toString();
    }
}
