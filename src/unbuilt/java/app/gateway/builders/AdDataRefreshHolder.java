/*
 * Keeps one AdDataRefreshRequestBuilder by reference, stored as given without a null check, so
 * later setter calls on it show here.
 */
package app.gateway.builders;

public final class AdDataRefreshHolder {
    public final AdDataRefreshRequestBuilder adDataRefresh;

    public AdDataRefreshHolder(AdDataRefreshRequestBuilder remoteEvent) {
        this.adDataRefresh = remoteEvent;
    }
}
