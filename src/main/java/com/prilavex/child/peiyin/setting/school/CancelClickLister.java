/*
 * Callback that InputDialog calls on cancel, with code 0 and empty data.
 */
package com.prilavex.child.peiyin.setting.school;

public interface CancelClickLister {
    public void onCancelClickLister(int resultCode , String data);
}
