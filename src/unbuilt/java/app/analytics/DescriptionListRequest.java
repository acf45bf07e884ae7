package app.analytics;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import aj.ListHeader;
import aj.MessageHeader;
import aj.ProtocolUtil;
import n0.BinaryProtocol;
import zi.ClientException;

/**
 * Holds a description and a list of names.
 */
public final class DescriptionListRequest implements Serializable
{
    public static final MessageHeader descriptionField = new MessageHeader((byte)12, (short)1);
    public static final MessageHeader namesField = new MessageHeader((byte)15, (short)2);

    
    
    
    // fields
    
    /** A description embedded in the request. */
    public Description description;
    /** Names read from the list field. */
    public List names;
    
    
    
    public DescriptionListRequest()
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
            case 1: // description
                if (field.type == 12)
                {
                    description = new Description();
                    description.read(iprot);
                }
                else
                {
                    ProtocolUtil.skip(iprot, field.type);
                }
                break;
            case 2: // names
                if (field.type == 15)
                {
                    ListHeader listHeader = iprot.readListBegin();
                    // Presized to the declared count; a repeated field 2 replaces the earlier list
                    // rather than appending.
                    names = new ArrayList(listHeader.size);
                    for (int i = 0; i < listHeader.size; ++ i)
                    {
                        String element;
                        element = iprot.readString();
                        names.add(element);
                    }
                    iprot.readListEnd();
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
}
