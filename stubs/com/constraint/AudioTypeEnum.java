// Stand-in for the SingSound speech-scoring SDK's constants package (com.constraint), a vendor jar not served by Maven.
// The format a recording is saved in (its value is the file extension).
package com.constraint;

public enum AudioTypeEnum {
    WAV("wav"),
    MP3("mp3"),
    PCM("pcm");

    private final String mValue;

    AudioTypeEnum(String value) {
        mValue = value;
    }

    public String getValue() {
        return mValue;
    }
}
