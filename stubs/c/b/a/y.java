// Stand-in for the job dispatcher's job validator (c.b.a.y): a job must name a job service class its
// driver can load and have a non-empty tag.
package c.b.a;

import java.util.ArrayList;
import java.util.List;

public class y {
    private final ServiceDriver driver;

    public y(ServiceDriver driver) {
        this.driver = driver;
    }

    /** The job's errors; empty when it is valid. */
    public List<String> validate(l job) {
        List<String> errors = new ArrayList<>();
        String service = job.getService();
        if (service == null || service.isEmpty()) {
            errors.add("no service class named");
        } else if (!driver.isJobService(service)) {
            errors.add("not a job service class: " + service);
        }
        if (job.getTag() == null || job.getTag().isEmpty()) {
            errors.add("no tag");
        }
        return errors;
    }
}
