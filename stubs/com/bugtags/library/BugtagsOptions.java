// Stand-in for Bugtags (com.bugtags.library), a bug-report service SDK not served by Maven.
// Its start options.
package com.bugtags.library;

public class BugtagsOptions {
    public final boolean trackingAnr;
    public final boolean trackingCrashLog;
    public final boolean trackingLocation;
    public final String trackingNetworkURLFilter;

    private BugtagsOptions(Builder builder) {
        trackingAnr = builder.mTrackingAnr;
        trackingCrashLog = builder.mTrackingCrashLog;
        trackingLocation = builder.mTrackingLocation;
        trackingNetworkURLFilter = builder.mTrackingNetworkURLFilter;
    }

    public static class Builder {
        private boolean mTrackingAnr;
        private boolean mTrackingCrashLog;
        private boolean mTrackingLocation;
        private String mTrackingNetworkURLFilter;

        public Builder trackingAnr(boolean tracking) {
            mTrackingAnr = tracking;
            return this;
        }

        public Builder trackingCrashLog(boolean tracking) {
            mTrackingCrashLog = tracking;
            return this;
        }

        public Builder trackingLocation(boolean tracking) {
            mTrackingLocation = tracking;
            return this;
        }

        public Builder trackingNetworkURLFilter(String filter) {
            mTrackingNetworkURLFilter = filter;
            return this;
        }

        public BugtagsOptions build() {
            return new BugtagsOptions(this);
        }
    }
}
