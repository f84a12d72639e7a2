// Stand-in for the realtime database's KeyIndex: orders children by key. Keys that are
// 32-bit integers come first, by number; all other keys follow, as strings.
package com.google.firebase.database.snapshot;

import java.util.Comparator;

public final class KeyIndex implements Comparator<String> {
    private static final KeyIndex INSTANCE = new KeyIndex();

    private KeyIndex() {
    }

    public static KeyIndex getInstance() {
        return INSTANCE;
    }

    @Override
    public int compare(String x, String y) {
        Integer ix = intKey(x);
        Integer iy = intKey(y);
        if (ix != null && iy != null) {
            return Integer.compare(ix, iy);
        }
        if (ix != null || iy != null) {
            return ix != null ? -1 : 1;
        }
        return x.compareTo(y);
    }

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long value = Long.parseLong(key);
        return value == (int) value ? (int) value : null;
    }
}
