/*
 * Builds, once when the class loads, a table indexed by MethodToInvoke position whose entries
 * number the eight operations 1 to 8 in the order the blocks run. Each block first reads its enum
 * constant. If the protobuf runtime lacks that constant, the NoSuchFieldError is swallowed and
 * that slot keeps 0. The dynamicMethod switches in Record and TextMessage use the same positions,
 * from 0 for IS_INITIALIZED to 7 for GET_PARSER.
 */
package app.proto;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

public class MethodToInvokeSwitchMap {
    public static final int[] methodToInvokeOrdinals;

    static {
        // Sized from the runtime's own enum, so every slot starts at 0 until a block below fills
        // it.
        int[] ordinals = new int[MethodToInvoke.values().length];
        methodToInvokeOrdinals = ordinals;
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.NEW_MUTABLE_INSTANCE;
            // Example: NEW_MUTABLE_INSTANCE sits at position 4 and gets code 1; a constant that
            // fails to load leaves its slot at 0, which no block assigns.
            ordinals[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.IS_INITIALIZED;
            ordinals[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.MAKE_IMMUTABLE;
            ordinals[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.NEW_BUILDER;
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.VISIT;
            ordinals[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.MERGE_FROM_STREAM;
            ordinals[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.GET_DEFAULT_INSTANCE;
            ordinals[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            MethodToInvoke methodToInvoke = MethodToInvoke.GET_PARSER;
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
