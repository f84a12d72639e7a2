// Stand-in for the job dispatcher's ValidationEnforcer: a job must name a job service class its
// driver can load and have a non-empty tag.
package com.firebase.jobdispatcher;

import java.util.ArrayList;
import java.util.List;

public class ValidationEnforcer {
    private final ServiceDriver driver;

    public ValidationEnforcer(ServiceDriver driver) {
        this.driver = driver;
    }

    /** The job's errors; empty when it is valid. */
    public List<String> validate(Job job) {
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
