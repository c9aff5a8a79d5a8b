// Stand-in for the SingSound speech-scoring SDK's support classes (com.xs.*; the SDK's engine classes
// com.xs.BaseSingEngine/SingEngine are in the tree, these parts are not), a vendor jar not served by Maven.
// The result of a log upload: 0 with a task id, or an error code with a message.
package com.xs.impl;

public interface UploadLogListener {
    void uploadLogCallback(int result, String taskIdOrErrorMessage);
}
