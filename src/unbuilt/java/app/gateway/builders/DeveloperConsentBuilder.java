/*
 * Builder for the developer consent message, whose only exposed field is a repeated list of
 * consent options. Options are appended in bulk through addAllOptions and read back through a
 * read-only view.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsent;
import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

import java.util.Collections;
import java.util.List;

public final class DeveloperConsentBuilder extends GeneratedMessageLite.Builder <DeveloperConsentOuterClass$DeveloperConsent, app.gateway.builders.DeveloperConsentBuilder> implements MessageLiteOrBuilder {
    public DeveloperConsentBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsent.DEFAULT_INSTANCE);
    }

    public final List<DeveloperConsentOuterClass$DeveloperConsentOption> getOptionsList() {
        // Reads without copyOnWrite since nothing changes; the view wraps the list of the instance
        // held at this moment, so callers cannot add through it and must use addAllOptions.
        return Collections.unmodifiableList(((DeveloperConsentOuterClass$DeveloperConsent)instance).getOptionsList());
    }

    public final void addAllOptions(Iterable<? extends DeveloperConsentOuterClass$DeveloperConsentOption> values) {
        // Protobuf's generated addAll appends to the repeated field, so passing the same options
        // twice stores them twice.
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsent)instance).addAllOptions(values);
    }

}
