package cn.galvetor.fltv.impl;

import org.json.JSONObject;

/**
 * bridge business layer with UI later
 */
public abstract class IBribery {
    /**
     * Success path of the bridge, carrying the parsed JSON result.
     */
    public abstract void goldData(JSONObject obj);

    public abstract void shitData(int code, JSONObject obj);

    public abstract void onProgress(String msg);
}
