// Stand-in for the job dispatcher's JobParameters: what a running job is told (its tag).
package com.firebase.jobdispatcher;

public class JobParameters {
    private final String tag;

    public JobParameters(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
