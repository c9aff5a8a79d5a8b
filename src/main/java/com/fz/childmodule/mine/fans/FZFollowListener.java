/*
 * Callbacks for follow and unfollow, each given an id string and a position.
 */
package com.fz.childmodule.mine.fans;

public interface FZFollowListener {
    void onFollow(String id, int position);
    void onUnfollow(String id, int position);
}
