/*
 * Builder for a single developer consent option, setting its type, its value and a custom type
 * string. It implements DeveloperConsentOptionOrBuilder, and each setter copies the instance on
 * write before its change.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

import gateway.v1.DeveloperConsentOuterClass$DeveloperConsentOption;

public final class DeveloperConsentOptionBuilder extends GeneratedMessageLite.Builder <DeveloperConsentOuterClass$DeveloperConsentOption, DeveloperConsentOptionBuilder>
        implements DeveloperConsentOptionOrBuilder {
    public DeveloperConsentOptionBuilder() {
        super(DeveloperConsentOuterClass$DeveloperConsentOption.DEFAULT_INSTANCE);
    }

    public final void setValue(DeveloperConsentOptionValue value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)instance).setValue(value);
    }

    /**
     * Reads the type straight from the current instance with no copyOnWrite, since a read leaves
     * the message unchanged.
     */
    public final DeveloperConsentOptionType getType2() {
        return ((DeveloperConsentOuterClass$DeveloperConsentOption)instance).getType();
    }

    public final void setType(DeveloperConsentOptionType value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)instance).setType(value);
    }

    /**
     * The String is written as given; nothing here ties it to the type passed to setType.
     */
    public final void setCustomType(String value) {
        copyOnWrite();
        ((DeveloperConsentOuterClass$DeveloperConsentOption)instance).setCustomType(value);
    }

}
