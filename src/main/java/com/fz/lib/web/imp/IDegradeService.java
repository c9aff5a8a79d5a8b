package com.fz.lib.web.imp;

/**
 * Told when a native scheme call finds no handler or its handler throws.
 */
public interface IDegradeService {
    /**
     * scheme已注销
     * log
     * @param host
     */
    void onSchemeLost(String host);

    /**
     * scheme调用出错
     * log
     * @param path
     * @param e
     */
    void onSchemeError(String path, Exception e);
}
