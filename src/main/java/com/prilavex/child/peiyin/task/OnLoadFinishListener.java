/*
 * Callback that receives a finished task's name and its untyped result; receivers cast t
 * themselves.
 */
package com.prilavex.child.peiyin.task;

public interface OnLoadFinishListener {
	/**
	 * 任务加载完成的结果
	 */
	void OnLoadFinished(String taskName,Object t);
}
