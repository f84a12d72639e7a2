// Stand-in for the job dispatcher's job parameters (c.b.a.p): what a running job is told (its tag).
package c.b.a;

public class p {
    private final String tag;

    public p(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
