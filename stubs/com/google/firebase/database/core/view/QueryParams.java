// Stand-in for the realtime database's QueryParams. Only the ordering (index) is used
// (null: the default, key order here); the limit and range settings are never set by this app and
// are carried along unchanged.
package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.KeyIndex;

public class QueryParams {
    public Object limit;
    public Object viewFrom;
    public Object indexStartValue;
    public Object indexStartName;
    public Object indexEndValue;
    public Object indexEndName;
    public KeyIndex index;

    public QueryParams() {
    }
}
