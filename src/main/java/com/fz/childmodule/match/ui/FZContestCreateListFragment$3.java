/*
 * Handles clicks from each contest row in the list fragment. A detail click opens the contest's
 * web page in the web view, and a protocol click asks for the public urls with the fragment as
 * listener. A delete click stores the row's id on the fragment and shows a confirm dialog whose
 * confirm handler passes that id to the presenter's deleteMatch.
 */
package com.fz.childmodule.match.ui;

import android.text.TextUtils;
import android.view.View;

import com.fz.childmodule.match.data.javabean.FZContestDetail;
import com.fz.childmodule.match.net.FZHtml5UrlRequest;
import com.fz.childmodule.match.vh.FZContestCreateItemVH;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;

public class FZContestCreateListFragment$3 implements FZContestCreateItemVH.Callback {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZContestCreateListFragment fragment;

    public FZContestCreateListFragment$3(FZContestCreateListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The contest's page.
     */
    @Override
    public void onClickDetailText(FZContestDetail detail) {
        // Rows with no detail or an empty html_url are ignored, with no message to the user.
        if (detail != null && !TextUtils.isEmpty(detail.html_url)) {
            GlobalRouter.getInstance().startWebViewActivity(detail.html_url);
        }
    }

    /**
     * Deleting a contest is confirmed first; the presenter then deletes it and the list reloads.
     */
    @Override
    public void onClickDelete(String contestId) {
        // The id is stored on the fragment rather than captured, so the confirm handler reads
        // whatever contestId holds at confirm time.
        fragment.contestId = contestId;
        SimpleDialog dialog = new SimpleDialog(fragment.getActivity()).setMessage("确定删除该比赛吗？");
        dialog.listener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onCancelClick(View v) {
            }

            @Override
            public void onConfirmClick(View v) {
                fragment.mPresenter.deleteMatch(fragment.contestId);
            }
        };
        dialog.show();
    }

    /**
     * The cover: the public urls are asked for, and the fragment opens their match_apply page.
     */
    @Override
    public void onClickProtocol(FZContestDetail detail) {
        // The detail argument is not used. The reply comes back through the fragment's
        // onHtm5UrlResponsed.
        FZHtml5UrlRequest.getInstance().request(fragment);
    }
}
