// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// Compressed audio from the engine.
package com.xs.impl;

public interface OnCompressAudioStreamCallback {
    void onCompressAudioStream(byte[] data, int size);

    void onCompressAudioStreamEnd();
}
