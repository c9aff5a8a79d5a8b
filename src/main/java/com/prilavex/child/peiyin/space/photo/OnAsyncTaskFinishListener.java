/*
 * Callback a background task calls when done, with a success flag and label.
 */
package com.prilavex.child.peiyin.space.photo;

public interface OnAsyncTaskFinishListener
{
	public void OnTaskFinished(boolean isSuceess, String desc);
}
