// Stand-in for the stkouyu (SkEgn) speech-scoring SDK (com.stkouyu), a vendor jar not served by Maven.
// Recording and scoring events; onRecordEnd carries the result JSON.
package com.stkouyu.listener;

public interface OnRecordListener {
    void onRecordStart();

    void onRecording(int vol, int time);

    void onRecordEnd(String result);
}
