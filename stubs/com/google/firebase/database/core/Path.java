// Stand-in for the realtime database's Path: the keys from the root to a location.
package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Path {
    private final List<String> keys;

    /** The root path. */
    public Path() {
        this(Collections.emptyList());
    }

    private Path(List<String> keys) {
        this.keys = Collections.unmodifiableList(keys);
    }

    /** This path extended by a child path; slashes separate keys, empty parts are skipped. */
    public Path child(String path) {
        List<String> longer = new ArrayList<>(keys);
        longer.addAll(split(path));
        return new Path(longer);
    }

    public List<String> getKeys() {
        return keys;
    }

    /** The last key, or null for the root. */
    public String getLastKey() {
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    /** Whether this path is the other one or one of its ancestors. */
    public boolean contains(Path other) {
        return other.keys.size() >= keys.size() && other.keys.subList(0, keys.size()).equals(keys);
    }

    /** The keys of a slash-separated path. */
    public static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    @Override
    public String toString() {
        return "/" + String.join("/", keys);
    }
}
