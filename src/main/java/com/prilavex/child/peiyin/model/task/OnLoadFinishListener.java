/*
 * Callback receiving a task's name and its untyped result.
 */
package com.prilavex.child.peiyin.model.task;

public interface OnLoadFinishListener {

	public void onLoadFinished(String taskName, Object result);
}
