package app.ads2;

import android.os.Bundle;
import android.text.TextUtils;

import com.applovin.mediation.MaxAdListener;
import com.bytedance.sdk.component.adexpress.dynamic.ARY.dHz;

import java.util.concurrent.TimeUnit;

import model.Payload;

/**
 * Out of the build: the methods of the built AppUtils (src/main/java/app/ads2/AppUtils.java) that work on ad SDK
 * classes that are not in the tree (Pangle's dHz; AppLovin's settings, logger and mediation classes
 * com.applovin.impl.sdk.*, com.applovin.impl.mediation.g_2, com.applovin.exoplayer2.l.q_2, MaxAdListener) or on
 * model.Payload, which is nowhere in the tree. They stand as in the first commit.
 */
public abstract class AppUtils {
    public static boolean nameEquals(dHz input, String name) {
        return TextUtils.equals(input.zKj().zXS(), name);
    }

    /**
     * Returns normally only for null. Any non-null payload throws ClassCastException.
     */
    public static void assertNull(Payload input) {
        if (input == null) {
        } else {
            throw new ClassCastException();
        }
    }

    /**
     * The duration is converted to milliseconds first, so TimeUnit.SECONDS with 5 is passed as
     * 5000.
     */
    public static com.applovin.impl.sdk.c.b_2 createMillisSetting(TimeUnit input1, long input2, String input3) {
        return com.applovin.impl.sdk.c.b_2.d(input3, input1.toMillis(input2));
    }

    public static Object getExtraParameter(com.applovin.impl.sdk.m_2 input1, String input2) {
        return input1.getSettings().getExtraParameters().get(input2);
    }

    public static void reportPrefixedString(String prefix, String str, com.applovin.impl.sdk.w_2 processor, String tag) {
        processor.f(tag, new StringBuilder(prefix).append(str).toString());
    }

    /**
     * StringBuilder.append(Object) uses String.valueOf, so a null Bundle appears as "null".
     */
    public static String appendWithBundle(com.applovin.impl.mediation.g_2 object, StringBuilder builder, String separator, Bundle value) {
        builder.append(com.applovin.impl.mediation.g_2.e(object));
        builder.append(separator);
        builder.append(value);
        return builder.toString();
    }

    public static void reportListenerEvent(StringBuilder builder, MaxAdListener listener, com.applovin.impl.sdk.w_2 processor, String tag) {
        builder.append(listener);
        processor.f(tag, builder.toString());
    }

    public static void reportConcatenated(String prefix, String middle, String suffix, com.applovin.impl.sdk.w_2 processor, String tag) {
        processor.f(tag, new StringBuilder(prefix).append(middle).append(suffix).toString());
    }

    public static void logPrefixedString(String prefix, String str, String tag) {
        com.applovin.exoplayer2.l.q_2.h(tag, new StringBuilder(prefix).append(str).toString());
    }

    public static void logPrefixedInt(String prefix, int i2, String tag) {
        com.applovin.exoplayer2.l.q_2.h(tag, new StringBuilder(prefix).append(i2).toString());
    }
}
