// Stand-in for the realtime database's DataSnapshot: a fixed copy of the data at one location.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;

public class DataSnapshot {
    private final String key;
    private final Object value;

    /** value: as stored (a node is a Map of its children), owned by this snapshot. */
    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Whether there is data at the (slash-separated) child path. */
    public boolean b(String path) {
        return a(path).value != null;
    }

    /** The snapshot at the (slash-separated) child path; its value is null when nothing is there. */
    public DataSnapshot a(String path) {
        List<String> keys = Path.split(path);
        Object at = value;
        for (String k : keys) {
            at = at instanceof Map ? ((Map<?, ?>) at).get(k) : null;
        }
        return new DataSnapshot(keys.isEmpty() ? key : keys.get(keys.size() - 1), at);
    }

    /** The value: String, Boolean, Long or Double; a Map (in key order) for a node; null when empty. */
    public Object b() {
        return Repo.copy(value);
    }

    /** The last key of the location, null for the root. */
    public String getKey() {
        return key;
    }

    /** The child snapshots in key order. */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot((String) e.getKey(), e.getValue()));
            }
        }
        return children;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
