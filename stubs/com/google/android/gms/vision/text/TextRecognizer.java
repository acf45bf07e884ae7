// Stand-in for Play services Vision's TextRecognizer. The recognition engine is Google's OCR module that Play
// services downloads at run time; none is here, so this recognizer is never operational and recognises no text.
package com.google.android.gms.vision.text;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;

public class TextRecognizer {
    /** The text blocks found in the frame, keyed by id: none, as no OCR engine is present. */
    public SparseArray<TextBlock> detect(Frame frame) {
        return new SparseArray<>();
    }

    /** Frees the engine's resources: none are held here. */
    public void release() {
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public TextRecognizer build() {
            return new TextRecognizer();
        }
    }
}
