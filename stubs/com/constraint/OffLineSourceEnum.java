// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// Which on-device resource set is used: English, Chinese or both.
package com.constraint;

public enum OffLineSourceEnum {
    SOURCE_EN("en"),
    SOURCE_CH("cn"),
    SOURCE_BOTN("both");

    private final String mValue;

    OffLineSourceEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
