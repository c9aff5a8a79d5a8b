// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The recorder failed.
package com.xs.impl;

public interface AudioErrorCallback {
    void onAudioError(int errCode);
}
