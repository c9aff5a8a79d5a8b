package com.core;

/**
 * Told whether the lookup of the scoring server's address worked: the address found, or failure
 * (the engine then uses its fixed address).
 */
public interface HttpDnsListener {

    void httpDNSDataSuccess(String ip);

    void httpDNSDataFail();
}
