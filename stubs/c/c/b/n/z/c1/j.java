// Stand-in for the realtime database's query parameters (c.c.b.n.z.c1.j). Only the ordering g is used
// (null: the default, key order here); a to f are the limit and range settings, which this app never sets
// and which are carried along unchanged.
package c.c.b.n.z.c1;

import c.c.b.n.b0.r;

public class j {
    public Object a;
    public Object b;
    public Object c_4;
    public Object d;
    public Object e;
    public Object f;
    public r g;

    public j() {
    }
}
