package com.fz.childmodule.square.net;

/**
 * Holds the api from the shared SquareNetManager, so every model uses the same Retrofit proxy.
 */
public class SquareModel {
    public SquareApi api;
    public SquareModel() {
        api = SquareNetManager.getInstance().api;
    }
}
