// Stand-in for the job dispatcher's Job and its Builder: a job service class name and
// a tag; the builder's build() validates the job and builds it.
package com.firebase.jobdispatcher;

import java.util.List;

public final class Job {
    private final String service;
    private final String tag;

    private Job(String service, String tag) {
        this.service = service;
        this.tag = tag;
    }

    public String getService() {
        return service;
    }

    public String getTag() {
        return tag;
    }

    public static final class Builder {
        private final ValidationEnforcer validator;
        /** The job service's class name. */
        public String serviceClassName;
        /** The job's tag. */
        public String tag;

        public Builder(ValidationEnforcer validator) {
            this.validator = validator;
        }

        /** Builds the job; throws IllegalArgumentException when it is not valid. */
        public Job build() {
            Job job = new Job(serviceClassName, tag);
            List<String> errors = validator.validate(job);
            if (!errors.isEmpty()) {
                // The library throws its ValidationEnforcer.ValidationException here, not
                // IllegalArgumentException.
                throw new IllegalArgumentException("invalid job: " + String.join("; ", errors));
            }
            return job;
        }
    }
}
