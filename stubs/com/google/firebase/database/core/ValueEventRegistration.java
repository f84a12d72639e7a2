// Stand-in for the realtime database's ValueEventRegistration: a listener attached to a query's spec.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

public class ValueEventRegistration {
    private final c.c.b.n.z.p repo;
    private final ValueEventListener listener;
    private final QuerySpec spec;

    public ValueEventRegistration(c.c.b.n.z.p repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    public c.c.b.n.z.p getRepo() {
        return repo;
    }

    public ValueEventListener getListener() {
        return listener;
    }

    public QuerySpec getSpec() {
        return spec;
    }
}
