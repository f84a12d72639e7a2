// Stand-in for the realtime database's QuerySpec: what a query listens to, its path and parameters.
package com.google.firebase.database.core.view;

import c.c.b.n.z.c1.j;
import c.c.b.n.z.m;

public final class QuerySpec {
    private final m path;
    private final j params;

    public QuerySpec(m path, j params) {
        this.path = path;
        this.params = params;
    }

    public m getPath() {
        return path;
    }

    public j getParams() {
        return params;
    }
}
