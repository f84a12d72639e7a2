// Stand-in for the realtime database's Query: a location in the data (repo, path) with its parameters and
// whether an ordering is set; listeners are attached through registrations.
package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;

public class Query {
    public final Repo repo;
    public final Path path;
    public final QueryParams params;
    public final boolean orderByCalled;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.repo = repo;
        this.path = path;
        this.params = params;
        this.orderByCalled = orderByCalled;
    }

    /** What this query listens to. */
    public QuerySpec getSpec() {
        return new QuerySpec(path, params);
    }

    /** Attaches the registration: its listener gets the value now and after every change. */
    public void addEventRegistration(ValueEventRegistration registration) {
        registration.getRepo().addEventRegistration(registration);
    }

    public void removeEventRegistration(ValueEventRegistration registration) {
        registration.getRepo().removeEventRegistration(registration);
    }
}
