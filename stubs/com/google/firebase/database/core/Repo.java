// Stand-in for the realtime database's Repo: an in-memory replacement of the server. Holds the
// data tree and the listeners; each listener gets the current value when added and again after every write
// at, under or above its path, always on the main thread.
package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ServerValue;
import com.google.firebase.database.snapshot.KeyIndex;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;


public class Repo {
    /** The root value: a node is a TreeMap in key order, leaves are String, Boolean, Long or Double. */
    private Object root;
    private final List<ValueEventRegistration> registrations = new ArrayList<>();

    /** Stores the value at the path (null removes it; nodes left empty vanish) and tells the listeners. */
    public synchronized void setValue(Path path, Object value) {
        root = put(root, path.getKeys(), 0, normalize(value));
        for (ValueEventRegistration registration : registrations) {
            Path listened = registration.getSpec().getPath();
            // Posts on every write touching the path, even if the value there is unchanged; the
            // real database raises value events only on a change.
            if (listened.contains(path) || path.contains(listened)) {
                post(registration);
            }
        }
    }

    public synchronized void addEventRegistration(ValueEventRegistration registration) {
        registrations.add(registration);
        post(registration);
    }

    public synchronized void removeEventRegistration(ValueEventRegistration registration) {
        registrations.remove(registration);
    }

    /** Empties the store and drops every listener, as a newly started server would be. */
    public synchronized void reset() {
        root = null;
        registrations.clear();
    }

    /** A snapshot of the current value at the path. */
    public synchronized DataSnapshot getSnapshot(Path path) {
        Object at = root;
        for (String key : path.getKeys()) {
            at = at instanceof Map ? ((Map<?, ?>) at).get(key) : null;
        }
        return new DataSnapshot(path.getLastKey(), copy(at));
    }

    /** Sends the current value to the registration's listener on the main thread, unless removed by then. */
    private void post(ValueEventRegistration registration) {
        DataSnapshot snapshot = getSnapshot(registration.getSpec().getPath());
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                if (!registrations.contains(registration)) {
                    return;
                }
            }
            registration.getListener().onDataChange(snapshot);
        });
    }

    private static Object put(Object node, List<String> keys, int i, Object value) {
        if (i == keys.size()) {
            return value;
        }
        TreeMap<String, Object> children = node instanceof TreeMap ? cast(node) : new TreeMap<>(KeyIndex.getInstance());
        Object child = put(children.get(keys.get(i)), keys, i + 1, value);
        if (child == null) {
            children.remove(keys.get(i));
        } else {
            children.put(keys.get(i), child);
        }
        return children.isEmpty() ? null : children;
    }

    /** The stored form of a written value. */
    private static Object normalize(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (ServerValue.TIMESTAMP.equals(value)) {
            return System.currentTimeMillis();
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            return ((Number) value).longValue();
        }
        if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            return d == Math.rint(d) && Math.abs(d) <= Long.MAX_VALUE ? (Object) (long) d : (Object) d;
        }
        if (value instanceof Map) {
            TreeMap<String, Object> children = new TreeMap<>(KeyIndex.getInstance());
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object child = normalize(e.getValue());
                if (child != null) {
                    children.put(String.valueOf(e.getKey()), child);
                }
            }
            return children.isEmpty() ? null : children;
        }
        throw new IllegalArgumentException("Cannot store a value of type " + value.getClass().getName());
    }

    /** A deep copy of a stored value (nodes become new TreeMaps in key order). */
    public static Object copy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        TreeMap<String, Object> children = new TreeMap<>(KeyIndex.getInstance());
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
            children.put((String) e.getKey(), copy(e.getValue()));
        }
        return children;
    }

    @SuppressWarnings("unchecked")
    private static TreeMap<String, Object> cast(Object node) {
        return (TreeMap<String, Object>) node;
    }
}
