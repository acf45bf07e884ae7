/*
 * Builds, once when the class initializes, an array that converts a
 * GeneratedMessageLite.MethodToInvoke ordinal into a case number 1 to 7. Code that switches on
 * these values stays correct even if the loaded enum numbers its constants differently.
 */
package app.gateway.builders;

import com.google.protobuf.GeneratedMessageLite;

public /* synthetic */ abstract class MethodToInvokeSwitchMap7 {
    /**
     * Index by ordinal; 0 marks a constant that was not mapped.
     */
    public static final /* synthetic */ int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke;

    static {
        int[] switchMap = new int[GeneratedMessageLite.MethodToInvoke.values().length];
        // If this constant does not exist at run time the NoSuchFieldError is ignored and the slot
        // keeps 0; the remaining entries still get filled.
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_MUTABLE_INSTANCE.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.NEW_BUILDER.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.BUILD_MESSAGE_INFO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_DEFAULT_INSTANCE.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_PARSER.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.GET_MEMOIZED_IS_INITIALIZED.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            switchMap[GeneratedMessageLite.MethodToInvoke.SET_MEMOIZED_IS_INITIALIZED.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = switchMap;
    }
}
