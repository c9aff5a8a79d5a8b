/*
 * Callback to switch to the tab at index, passing a scroll string.
 */
package com.prilavex.child.peiyin.group.message;

public interface OnChanageTabListener {
   void OnChanageTab(int index,String scrollStr);
}
