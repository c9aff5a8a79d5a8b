/*
 * Declares a single no-argument start method for an upload task.
 */
package com.fz.lib.trans.upload;

public interface IUploadTask {

    void start();

}
