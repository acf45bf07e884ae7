/*
 * Keeps one InitializationRequestBuilder by reference, unchecked, so later setter calls on it show
 * here.
 */
package app.gateway.builders;

public final class InitializationRequestHolder {
    public final InitializationRequestBuilder initRequest;

    public InitializationRequestHolder(InitializationRequestBuilder remoteConfig) {
        this.initRequest = remoteConfig;
    }
}
