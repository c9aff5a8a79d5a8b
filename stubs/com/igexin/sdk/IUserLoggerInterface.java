// Stand-in for the Getui push SDK (com.igexin.sdk), not served by Maven.
// The app's sink for the SDK's debug log.
package com.igexin.sdk;

public interface IUserLoggerInterface {
    void log(String message);
}
