/*
 * Callback invoked with the GroupWork that was clicked.
 */
package com.prilavex.child.peiyin.group.message;

import com.prilavex.child.peiyin.group.wrapper.GroupWork;

public interface OnWorkClickListener {
    void onWorkClick(GroupWork work);
}
