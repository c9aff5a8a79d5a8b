/*
 * Opens the comment detail screen as a single-fragment activity. newIntent packs the show id,
 * comment id, parent comment, show owner uid and report URL into extras, and onCreate reads them
 * back under the same keys. onCreate then styles the status bar, copies those values into this
 * activity's CommentDetailViewModel and sends a page-browse tracking event. createFragment
 * supplies the CommentDetailFragment that renders the screen. Each method first asks PatchProxy
 * whether a patch takes the call, and if so it returns the patch's result and skips its own body.
 */
package com.fz.childmodule.dubbing.pages.commentDetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.show.model.ShowDetailComment;
import com.fz.childmodule.dubbing.ui.onedub.ViewModelFactory;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.lib.base.activity.SingleFragmentActivity;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

public class CommentDetailActivity extends SingleFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are filled from the intent extras in onCreate, and each is null when the
     * launcher omitted that extra.
     */
    public String showId;
    public String commentId;
    public String showUid;
    public String reportUrl;
    public ITrackProvider trackProvider;
    public ShowDetailComment comment;

    public static Intent newIntent(Context context, String showId, String commentId, ShowDetailComment comment, String showUid, String reportUrl) {
        // The extra keys must match the ones read in onCreate. The comment is read back with
        // getSerializableExtra, so it travels as a Serializable.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, showId, commentId, comment, showUid, reportUrl}, null, changeQuickRedirect, true, 5786, new Class[]{Context.class, String.class, String.class, ShowDetailComment.class, String.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        Intent intent = new Intent(context, CommentDetailActivity.class);
        intent.putExtra("show_id", showId);
        intent.putExtra("comment_id", commentId);
        intent.putExtra("comment", comment);
        intent.putExtra("show_uid", showUid);
        intent.putExtra("report_url", reportUrl);
        return intent;
    }

    @Override
    public BaseFragment createFragment() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5789, new Class[0], BaseFragment.class);
        if (proxy.isSupported) {
            return (BaseFragment) proxy.result;
        }
        // A second patch hook can supply the fragment itself, and otherwise a new
        // CommentDetailFragment is created.
        PatchProxyResult fragmentProxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5788, new Class[0], CommentDetailFragment.class);
        return fragmentProxy.isSupported ? (CommentDetailFragment) fragmentProxy.result : new CommentDetailFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 5787, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        showId = getIntent().getStringExtra("show_id");
        commentId = getIntent().getStringExtra("comment_id");
        // The cast is needed because the extra comes back as Serializable, and it gives null when
        // no comment was passed.
        comment = (ShowDetailComment) getIntent().getSerializableExtra("comment");
        showUid = getIntent().getStringExtra("show_uid");
        reportUrl = getIntent().getStringExtra("report_url");

        FZSystemBarUtils.setStatusBarColor(this, Color.WHITE, 0.0F);
        FZSystemBarUtils.setStatusBarDarkFont(this);

        trackProvider = DubProviderManager.getInstance().mITrackProvider;

        // The ViewModel is scoped to this activity's ViewModelStore. It outlives configuration
        // changes, and any component asking this store for CommentDetailViewModel gets the same
        // instance.
        CommentDetailViewModel commentDetailViewModel = new ViewModelProvider(getViewModelStore(), ViewModelFactory.getInstance()).get(CommentDetailViewModel.class);
        // The fields are renamed on the way in: reportUrl becomes audioUrl, showId becomes
        // contentId and showUid becomes sourceId.
        commentDetailViewModel.parentComment = comment;
        commentDetailViewModel.audioUrl = reportUrl;
        commentDetailViewModel.contentId = showId;
        commentDetailViewModel.sourceId = showUid;


        // 埋点：浏览活动页
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", "评论详情");
        params.put("event_type", "浏览");
        params.put("page_from", "作品页");
        // This runs on every onCreate, so a recreated activity, after a rotation for example,
        // records another browse event.
        trackProvider.track("app_page_browse", params);
    }
}
