// Stands in for ConnectSDK's com.connectsdk.core.MediaInfo (not on Maven Central): the media URL and
// MIME type handed to MediaPlayer.
package com.connectsdk.core;

public class MediaInfo {
    private final String url;
    private final String mimeType;

    private MediaInfo(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
    }

    public String getUrl() {
        return url;
    }

    public String getMimeType() {
        return mimeType;
    }

    public static class Builder {
        private final String url;
        private final String mimeType;

        public Builder(String url, String mimeType) {
            this.url = url;
            this.mimeType = mimeType;
        }

        public MediaInfo build() {
            return new MediaInfo(url, mimeType);
        }
    }
}
