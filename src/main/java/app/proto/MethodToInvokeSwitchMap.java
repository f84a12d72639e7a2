package app.proto;

import c.c.c.j;

public class MethodToInvokeSwitchMap {
    public static final int[] methodToInvokeOrdinals;

    static {
        // Maps each enum constant's ordinal to a fixed case number; the array length follows
        // values(), so a constant added later stays at 0 (no case).
        int[] ordinals = new int[j.j_2.values().length];
        methodToInvokeOrdinals = ordinals;
        // Each lookup sits in its own try so a constant missing at run time only leaves its slot
        // at 0 instead of failing class init.
        try {
            j.j_2 methodToInvoke = j.j_2.NEW_MUTABLE_INSTANCE;
            ordinals[4] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.IS_INITIALIZED;
            ordinals[0] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.MAKE_IMMUTABLE;
            ordinals[3] = 3;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.NEW_BUILDER;
            ordinals[5] = 4;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.VISIT;
            ordinals[1] = 5;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.MERGE_FROM_STREAM;
            ordinals[2] = 6;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.GET_DEFAULT_INSTANCE;
            ordinals[6] = 7;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            j.j_2 methodToInvoke = j.j_2.GET_PARSER;
            ordinals[7] = 8;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
