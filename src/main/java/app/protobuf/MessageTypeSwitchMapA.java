/*
 * Holds a static int table keyed by GeneratedMessageLite.MethodToInvoke ordinals and filled once
 * when the class initializes. Its contents are the same as MessageTypeSwitchMapB.
 */
package app.protobuf;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

/**
 *  Switch map from the protobuf method constants to their case numbers.
 */
public abstract class MessageTypeSwitchMapA {
    /**
     * Sized to the enum's constant count. Ordinals not assigned below keep 0; for example, the
     * entry at NEW_BUILDER.ordinal() holds 2.
     */
    public static final int[] $SwitchMap$com$google$protobuf$d9_2 = new int[MethodToInvoke.values().length];

    static {
        // Each entry sits in its own try. A constant missing from the protobuf runtime raises
        // NoSuchFieldError, which leaves only that entry at 0 while the others still fill.
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$google$protobuf$d9_2[MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
    }
}
