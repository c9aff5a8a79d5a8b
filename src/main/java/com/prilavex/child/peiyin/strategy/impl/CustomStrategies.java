/*
 * Singleton implementation of ICustomStrategies that runs a repeating timer on its own background
 * thread. Each callback gets a running count.
 */
package com.prilavex.child.peiyin.strategy.impl;

import android.app.Activity;

import com.prilavex.child.peiyin.strategy.ICustomStrategies;

public class CustomStrategies implements ICustomStrategies {
	private static CustomStrategies customStrategies = null;
	
	private CustomStrategies() {
		
	}
	
	/**
	 * Lazily creates the single instance on first call, with no locking.
	 */
	public static CustomStrategies getInstance() {
		if (customStrategies == null) {
			customStrategies = new CustomStrategies();
		}
		return customStrategies;
	}

	@Override
	public void startRepetiviveTimingTask(final Activity context,final long repetTime,final IProcess process) {
		// Does nothing, and starts no thread, when context is null or repetTime is zero or
		// negative.
		if (context!=null && repetTime > 0) {
			Thread thread = new Thread(new Runnable() {
				
				@Override
				public void run() {
					int num = 0;
					
					// Repeats until the activity is finishing
					while (!context.isFinishing()) {
						try {
							Thread.sleep(repetTime);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
						
						// Runs on the background thread, not the UI thread; the count passed is 1
						// on the first tick, 2 on the second, and so on.
						process.doSomething(++num);
					}
				}
			});
			thread.start();
		}
	}
	
}
