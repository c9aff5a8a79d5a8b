/*
 * Callback that receives an untyped result when an operation succeeds.
 */
package com.prilavex.child.peiyin.util;

public interface IResuleSuccess {

	public void OnResultSuccess(Object result);
	
}
