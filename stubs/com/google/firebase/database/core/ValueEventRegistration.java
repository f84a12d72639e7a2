// Stand-in for the realtime database's ValueEventRegistration: a listener attached to a query's spec.
package com.google.firebase.database.core;

import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Pairs a listener with its repo and the query spec it watches; all three are fixed at
 * construction.
 */
public class ValueEventRegistration {
    private final Repo repo;
    private final ValueEventListener listener;
    private final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener listener, QuerySpec spec) {
        this.repo = repo;
        this.listener = listener;
        this.spec = spec;
    }

    public Repo getRepo() {
        return repo;
    }

    public ValueEventListener getListener() {
        return listener;
    }

    public QuerySpec getSpec() {
        return spec;
    }
}
