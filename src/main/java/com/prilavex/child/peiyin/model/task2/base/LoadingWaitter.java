/*
 * Declares the two no-argument hooks, preLoading and endLoading, for a loading waiter.
 */
package com.prilavex.child.peiyin.model.task2.base;

public interface LoadingWaitter {
	void preLoading();
	void endLoading();
}
