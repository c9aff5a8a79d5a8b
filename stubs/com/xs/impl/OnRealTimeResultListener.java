// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// A result listener that also takes real-time partial results.
package com.xs.impl;

import org.json.JSONObject;

public interface OnRealTimeResultListener extends ResultListener {
    void onRealTimeEval(JSONObject message);
}
