/*
 * Lets a tab view switch its look between selected and unselected.
 */
package com.prilavex.child.peiyin.view;

public interface ITabView {
	public void changeStatus(boolean selected);
}
