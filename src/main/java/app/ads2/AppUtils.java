/*
 * Static helpers with no shared state, kept in an abstract class that is never instantiated. They
 * combine numbers with plain int or long arithmetic and build strings, several of them by
 * appending to a caller's StringBuilder, which changes it. Others fill raw HashMap and ArrayList
 * instances the caller owns, or wrap single calls to the Android span and color APIs and to
 * Connect SDK error posting and logging.
 */
package app.ads2;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;

import com.connectsdk.core.Util;
import com.connectsdk.service.capability.listeners.ResponseListener;
import com.connectsdk.service.command.ServiceCommandError;
import com.connectsdk.service.webos.lgcast.common.utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class AppUtils {
    /**
     * Computes (accumulator * multiplier + addend) * factor in int arithmetic, which wraps
     * silently on overflow; for example (2, 3, 4, 5) gives (6 + 4) * 5 = 50.
     */
    public static int linearCombine(int accumulator, int multiplier, int addend, int factor) {
        return (accumulator * multiplier + addend) * factor;
    }

    public static void applyStyleSpan(int style, SpannableStringBuilder spannable, int start, int end, int flags) {
        spannable.setSpan(new StyleSpan(style), start, end, flags);
    }

    /**
     * Same shape in long arithmetic, with div used as a multiplier and base added last: (1, 2, 3,
     * 4, 5) gives (2 + 3) * 4 + 5 = 25.
     */
    public static long linearCombineLong(long acc, long mul, long add, long div, long base) {
        return (acc * mul + add) * div + base;
    }

    public static String concatWithLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static void addFourStrings(ArrayList input, String input2, String input3, String input4, String input5) {
        input.add(input2);
        input.add(input3);
        input.add(input4);
        input.add(input5);
    }

    public static void putIntPairEntries(int value1, HashMap input2, String key1, int value2, String key2) {
        input2.put(key1, value1);
        input2.put(key2, value2);
    }

    public static HashMap newPairMap(String key1, String value1, String key2, String value2) {
        HashMap processor = new HashMap();
        processor.put(key1, value1);
        processor.put(key2, value2);
        return processor;
    }

    /**
     * Each element is cast to CharSequence, so any other element type throws ClassCastException. A
     * comma is written only when another element follows, so an empty list gives an empty string
     * and [a, b] gives a,b.
     */
    public static String joinWithComma(List list) {
        Iterator iterator;
        StringBuilder result = new StringBuilder();
        for (iterator = list.iterator(); iterator.hasNext();) {
            result.append((CharSequence) iterator.next());
            if (iterator.hasNext()) {
                result.append(',');
            }
        }
        return result.toString();
    }

    /**
     * Color.rgb packs the three 0 to 255 components into an opaque ARGB int; for example (255, 0,
     * 0) stores 0xFFFF0000 under key.
     */
    public static void putColor(int red, int green, int blue, HashMap processor, String key) {
        processor.put(key, Color.rgb(red, green, blue));
    }

    public static String adStateName(int state) {
        switch (state) {
            case 1:
                return "SHOWING";
            case 2:
                return "SHOWED";
            case 3:
                return "DISMISS";
            // Unknown states return the four-letter text null, not a null reference.
            default:
                return "null";
        }
    }

    public static String joinIntAndString(int value, String suffix) {
        return "" + value + suffix;
    }

    public static void postServiceError(int value1, String message, Object value2, ResponseListener listener) {
        Util.postError(listener, new ServiceCommandError(value1, message, value2));
    }

    /**
     * The suffix is appended before the copy, so input3 receives builder's full text, suffix
     * included; the returned builder is new and starts with input4.
     */
    public static StringBuilder appendChain(StringBuilder builder, String suffix, StringBuilder input3, String input4) {
        builder.append(suffix);
        input3.append(builder.toString());
        return new StringBuilder(input4);
    }

    public static StringBuilder debugLogAndBuild(String tag2, Object[] args, String prefix) {
        Logger.debug(tag2, args);
        return new StringBuilder(prefix);
    }

    public static void putIntPair(int value1, HashMap input2, String key1, int value2, String key2) {
        input2.put(key1, value1);
        input2.put(key2, value2);
    }

    public static void putIntegerAndInt(HashMap input1, String key1, Integer value1, int value2, String key2) {
        input1.put(key1, value1);
        input1.put(key2, value2);
    }

    public static long currentTimeMillis() {
        return new Date().getTime();
    }

    public static StringBuilder concatToBuilder(String str, String str2) {
        return new StringBuilder(str).append(str2);
    }

    public static String appendWithChar(StringBuilder builder, String suffix, char separator) {
        builder.append(suffix);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * A null message appends the text null, since StringBuilder writes null strings that way.
     */
    public static String appendExceptionMessage(Exception exception, StringBuilder builder) {
        builder.append(exception.getMessage());
        return builder.toString();
    }
}
