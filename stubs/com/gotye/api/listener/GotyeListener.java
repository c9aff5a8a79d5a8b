// Stand-in for the Gotye IM SDK (com.gotye.api), a vendor jar not served by Maven.
// The common type of every listener handed to GotyeAPI.addListener.
package com.gotye.api.listener;

public interface GotyeListener {
}
