// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// Where scoring runs: the cloud, the on-device engine, or either.
package com.constraint;

public enum CoreProvideTypeEnum {
    CLOUD("cloud"),
    NATIVE("native"),
    AUTO("auto");

    private final String mValue;

    CoreProvideTypeEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
