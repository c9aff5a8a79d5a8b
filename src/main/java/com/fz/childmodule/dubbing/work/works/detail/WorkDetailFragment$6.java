/*
 * CompleteView callback whose three handlers are all empty, so follow, play-again and user-head
 * taps from that component have no effect in this list.
 */
package com.fz.childmodule.dubbing.work.works.detail;

import com.fz.childmodule.dubbing.work.videocontroller.component.CompleteView;
import com.meituan.robust.ChangeQuickRedirect;

public class WorkDetailFragment$6 implements CompleteView.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final WorkDetailFragment fragment;

    public WorkDetailFragment$6(WorkDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClickFollow(int isFollow, String id) {
    }

    @Override
    public void onPlayAgain(String showId) {
    }

    public void onClickUserHead(String userId) {
    }
}
