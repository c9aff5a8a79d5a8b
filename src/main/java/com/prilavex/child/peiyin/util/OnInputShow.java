/*
 * Keyboard callbacks: one before the keyboard shows, one while it is showing.
 */
package com.prilavex.child.peiyin.util;

public interface OnInputShow {

	// 回调函数，当键盘即将开始弹出前是否需要执行某些动作。返回值表示是否继续
	public boolean onInputBeginToshow();

	// 回调函数，当键盘正在显示过程中 处理某些操作
	public boolean OnInputShowing();

}
