// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The names of the on-device resources (the voice-activity-detection model).
package com.xs.res;

public class NativeResource {
    public static String vadResourceName = "vad.0.1.bin";
}
