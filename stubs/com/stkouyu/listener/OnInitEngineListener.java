// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// Engine start-up result.
package com.stkouyu.listener;

public interface OnInitEngineListener {
    void onStartInitEngine();

    void onInitEngineSuccess();

    void onInitEngineFailed();
}
