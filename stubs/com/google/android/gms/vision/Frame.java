// Stand-in for Play services Vision's Frame (com.google.android.gms:play-services-vision): the image handed to a
// detector. The served library only reaches Google's OCR engine, which Play services downloads at run time and
// which no machine here has, so the recognizer beside this file stands in for it.
package com.google.android.gms.vision;

import android.graphics.Bitmap;

public class Frame {
    private Bitmap bitmap;

    public static class Builder {
        private final Frame frame = new Frame();

        public Builder setBitmap(Bitmap bitmap) {
            frame.bitmap = bitmap;
            return this;
        }

        public Frame build() {
            return frame;
        }
    }
}
