// Stand-in for the realtime database's QuerySpec: what a query listens to, its path and parameters.
package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

public final class QuerySpec {
    private final Path path;
    private final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public Path getPath() {
        return path;
    }

    public QueryParams getParams() {
        return params;
    }
}
