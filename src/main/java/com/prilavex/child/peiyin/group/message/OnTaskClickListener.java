/*
 * Click callback for a task in chat, passing the clicked view and its message.
 */
package com.prilavex.child.peiyin.group.message;

import android.view.View;

import com.prilavex.child.peiyin.database.group.message.GroupChatMessage;

public interface OnTaskClickListener {
    void onTaskClick(View v, GroupChatMessage groupChatMessage);
}
