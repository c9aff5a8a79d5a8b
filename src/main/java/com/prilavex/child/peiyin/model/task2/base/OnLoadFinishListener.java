/*
 * Single callback that receives a task's name and its untyped result.
 */
package com.prilavex.child.peiyin.model.task2.base;

public interface OnLoadFinishListener {
	void onLoadFinishListener(String taskName,Object result);
}
