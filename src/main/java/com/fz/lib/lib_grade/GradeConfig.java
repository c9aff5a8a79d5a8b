package com.fz.lib.lib_grade;

/**
 * What a scoring engine needs to start: its keys for the scoring service, the user, the log and
 * the provision file. Built with GradeConfig.Builder.
 */
public class GradeConfig {

    public String appId;
    public String appKey;
    public String secretId;
    public String secretKey;
    public String soeAppId;
    public String userId;
    public boolean isDebug;
    public boolean isOpenLog;
    public String logPath;
    public String provisionPath;
    /** coreType for the deprecated start calls (GradeEngine.CORE_TYPE_*). */
    public int coreType;

    public static class Builder {

        private final GradeConfig config = new GradeConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder setAppKey(String appKey) {
            config.appKey = appKey;
            return this;
        }

        public Builder setSecretId(String secretId) {
            config.secretId = secretId;
            return this;
        }

        public Builder setSecretKey(String secretKey) {
            config.secretKey = secretKey;
            return this;
        }

        public Builder setSoeAppId(String soeAppId) {
            config.soeAppId = soeAppId;
            return this;
        }

        public Builder setUserId(String userId) {
            config.userId = userId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.isDebug = debug;
            return this;
        }

        public Builder setIsOpenLog(boolean openLog) {
            config.isOpenLog = openLog;
            return this;
        }

        public Builder setLogPath(String logPath) {
            config.logPath = logPath;
            return this;
        }

        public Builder setProvisionPath(String provisionPath) {
            config.provisionPath = provisionPath;
            return this;
        }

        public Builder setCoreType(int coreType) {
            config.coreType = coreType;
            return this;
        }

        public GradeConfig build() {
            return config;
        }
    }
}
