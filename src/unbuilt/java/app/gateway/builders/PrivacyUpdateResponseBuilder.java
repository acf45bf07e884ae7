/*
 * Builder for a PrivacyUpdateResponse message that starts from its shared default instance and
 * adds no setters of its own.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.oc_2;

import gateway.v1.PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse;

public final class PrivacyUpdateResponseBuilder extends GeneratedMessageLite.Builder implements oc_2 {
    public PrivacyUpdateResponseBuilder() {
        super(PrivacyUpdateResponseOuterClass$PrivacyUpdateResponse.DEFAULT_INSTANCE);
    }
}
