/*
 * Contract for running a callback repeatedly on a timer tied to an Activity's lifetime.
 */
package com.prilavex.child.peiyin.strategy;

import android.app.Activity;

public interface ICustomStrategies {
	void startRepetiviveTimingTask(Activity context,long repetTime,IProcess process);
	public interface IProcess{
		void doSomething(int count);
	}
}
