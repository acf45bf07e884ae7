/*
 * Builds the client info message describing the game and its mediation setup. Caller-supplied
 * values go in through the one-argument setters, while setPlatform, setSdkVersion and
 * setSdkVersionName take no argument and write fixed values. Each write first copies the message
 * through copyOnWrite. getMediationProvider only reads and so skips that step.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import gateway.v1.ClientInfoOuterClass$ClientInfo;

public final class ClientInfoBuilder extends GeneratedMessageLite.Builder<ClientInfoOuterClass$ClientInfo, ClientInfoBuilder> implements MessageLiteOrBuilder {
    public ClientInfoBuilder() {
        super(ClientInfoOuterClass$ClientInfo.DEFAULT_INSTANCE);
    }

    public final MediationProvider getMediationProvider() {
        return ((ClientInfoOuterClass$ClientInfo) this.instance).getMediationProvider();
    }

    public final void setCustomMediationName(String str) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setCustomMediationName(str);
    }

    public final void setGameId(String str) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setGameId(str);
    }

    public final void setMediationProvider(MediationProvider mediationProvider) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationProvider(mediationProvider);
    }

    public final void setMediationVersion(String str) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setMediationVersion(str);
    }

    public final void setPlatform() {
        // Always Android here, and callers have no way to choose another platform through this
        // builder.
        Platform platform = Platform.PLATFORM_ANDROID;
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setPlatform(platform);
    }

    public final void setSdkVersion() {
        // Hard-coded value, so no caller can supply a different SDK version through this builder.
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersion(4920);
    }

    public final void setSdkVersionName() {
        // Also hard-coded, and written as a string separately from the numeric version above.
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setSdkVersionName("4.9.2");
    }

    public final void setTest(boolean z) {
        copyOnWrite();
        ((ClientInfoOuterClass$ClientInfo) this.instance).setTest(z);
    }
}
