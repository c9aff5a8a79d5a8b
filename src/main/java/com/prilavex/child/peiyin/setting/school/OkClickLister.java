/*
 * Callback that InputDialog calls on OK, with code 1 and the typed text.
 */
package com.prilavex.child.peiyin.setting.school;

public interface OkClickLister {
    public void onOkClickLister(final int resultCode,final String data);
}
