// Stand-in for the job dispatcher's job (c.b.a.l) and its builder (l.b_2): a job service class name and
// a tag; the builder's j() validates the job and builds it.
package c.b.a;

import java.util.List;

public final class l {
    private final String service;
    private final String tag;

    private l(String service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public String getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public static final class b_2 {
        private final y validator;
        /** The job service's class name. */
        public String b;
        /** The job's tag. */
        public String d;

        public b_2(y validator) {
            this.validator = validator;
        }

        /** Builds the job; throws IllegalArgumentException when it is not valid. */
        public l j() {
            l job = new l(b, d);
            List<String> errors = validator.validate(job);
            if (!errors.isEmpty()) {
                throw new IllegalArgumentException("invalid job: " + String.join("; ", errors));
            }
            return job;
        }
    }
}
