package com.fz.childmodule.stage.dubpass;

/**
 * The dubbing pass screen's listener of the Chinese-to-English word question: told when the
 * question is answered, so the pass moves to the next question.
 */
public interface PassResultListener {
    void next();
}
