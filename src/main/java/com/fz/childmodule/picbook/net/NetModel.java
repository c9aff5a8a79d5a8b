package com.fz.childmodule.picbook.net;

public class NetModel {
    /**
     * Resolved once when the model is constructed, so the net provider must already be registered.
     */
    public ChildNetApi api = NetManager.getInstance().getApi();
}
