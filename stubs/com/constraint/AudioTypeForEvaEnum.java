// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// The format audio is sent for scoring in.
package com.constraint;

public enum AudioTypeForEvaEnum {
    WAV("wav"),
    MP3("mp3");

    private final String mValue;

    AudioTypeForEvaEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
