/*
 * Declares one no-argument callback, onPollingTick, for cooperating with a polling loop.
 */
package com.fz.lib.trans.download;

public interface IPollingCooperate {

    void onPollingTick();

}
