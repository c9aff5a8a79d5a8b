/*
 * Connects CourseDetailFragment to its inflated layout. The constructor looks up each view by id,
 * stores typed views in the fragment's fields and attaches click listeners that forward to the
 * fragment's onClick; unbind undoes all of it. Lookups use ButterKnife's Utils, which throw with
 * the given description when a required view is absent or has the wrong type, so a layout change
 * surfaces at bind time. Listeners extend DebouncingOnClickListener, which drops rapid repeat
 * clicks. The binding is meant to be unbound once; a null target marks it as already cleared.
 */
package com.fz.childmodule.dubbing.course;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.dubbing.R;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CourseDetailFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fragment whose fields this binding set; unbind nulls it, and a null value is how a repeated
     * unbind is detected.
     */
    public CourseDetailFragment target;
    /**
     * These nine fields hold each clickable view so unbind can detach its listener; three of those
     * views are also assigned to fragment fields, while the other six are held only here.
     */
    public View viewBtnCollect;
    public View viewBtnGuessLikeTab;
    public View viewImgRankProblem;
    public View viewIvRankClose;
    public View viewImageFeed;
    public View viewBtnShare;
    public View viewImgRankHotClose;
    public View viewTextRankChange;
    public View viewBtnStartDub;

    @UiThread
    public CourseDetailFragment_ViewBinding(final CourseDetailFragment courseDetailFragment, View view) {
        this.target = courseDetailFragment;
        // The quoted text only names the field in the exception message when the id is missing or
        // the view is not a LinearLayout.
        courseDetailFragment.mLayoutVideo = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutVideo, "field 'mLayoutVideo'", LinearLayout.class);
        courseDetailFragment.mLayoutVideoGuide = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutVideoGuide, "field 'mLayoutVideoGuide'", LinearLayout.class);
        courseDetailFragment.mLayoutHeader = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutHeader, "field 'mLayoutHeader'", LinearLayout.class);
        courseDetailFragment.mAppBarLayout = (AppBarLayout) Utils.findRequiredViewAsType(view, R.id.appbar, "field 'mAppBarLayout'", AppBarLayout.class);
        // Clickable views are fetched untyped first, because the same View is needed both for the
        // cast and for the listener; the description also mentions the onClick method.
        View findRequiredView = Utils.findRequiredView(view, R.id.btnGuessLikeTab, "field 'mBtnGuessLikeTab' and method 'onClick'");
        // The cast checks that the view is a TextView; the returned value is not assigned, and the
        // view is kept in viewBtnGuessLikeTab.
        Utils.castView(findRequiredView, R.id.btnGuessLikeTab, "field 'mBtnGuessLikeTab'", TextView.class);
        this.viewBtnGuessLikeTab = findRequiredView;
        // Each listener captures the fragment and forwards the clicked view, the only thing that
        // differs among the nine, to its single onClick.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                // A Robust patch for this listener replaces the forward; each listener has its own
                // method number, so they can be patched one at a time.
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2318, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        courseDetailFragment.mLayoutRank = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layoutRank, "field 'mLayoutRank'", RelativeLayout.class);
        View findRequiredView2 = Utils.findRequiredView(view, R.id.textRankChange, "field 'mTextRnakChange' and method 'onClick'");
        // The cast result becomes the fragment field, spelled mTextRnakChange as declared.
        courseDetailFragment.mTextRnakChange = (TextView) Utils.castView(findRequiredView2, R.id.textRankChange, "field 'mTextRnakChange'", TextView.class);
        this.viewTextRankChange = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2319, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        // mImgRankChange gets no click binding, unlike the rank text bound just above.
        courseDetailFragment.mImgRankChange = (ImageView) Utils.findRequiredViewAsType(view, R.id.imgRankChange, "field 'mImgRankChange'", ImageView.class);
        courseDetailFragment.mLLHotSupport = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.mLLHotSupport, "field 'mLLHotSupport'", LinearLayout.class);
        View findRequiredView3 = Utils.findRequiredView(view, R.id.imgRankProblem, "field 'mImgRankProblem' and method 'onClick'");
        courseDetailFragment.mImgRankProblem = (ImageView) Utils.castView(findRequiredView3, R.id.imgRankProblem, "field 'mImgRankProblem'", ImageView.class);
        this.viewImgRankProblem = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2320, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        // The three list containers must be SwipeRefreshRecyclerView, so the cast fails if the
        // layout uses a different view type for these ids.
        courseDetailFragment.mRecyclerViewRootGuessLike = (SwipeRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.rvRootGuessLike, "field 'mRecyclerViewRootGuessLike'", SwipeRefreshRecyclerView.class);
        courseDetailFragment.mRecyclerViewRootHot = (SwipeRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerViewRootHot, "field 'mRecyclerViewRootHot'", SwipeRefreshRecyclerView.class);
        courseDetailFragment.mRecyclerViewRootSupport = (SwipeRefreshRecyclerView) Utils.findRequiredViewAsType(view, R.id.recyclerViewRootSupport, "field 'mRecyclerViewRootSupport'", SwipeRefreshRecyclerView.class);
        // The bottom bar's icon and text are typed here, while btnCollect, bound further down,
        // only gets a listener.
        courseDetailFragment.mLayoutBottomBar = (LinearLayout) Utils.findRequiredViewAsType(view, R.id.layoutBottomBar, "field 'mLayoutBottomBar'", LinearLayout.class);
        courseDetailFragment.mIconCollect = (ImageView) Utils.findRequiredViewAsType(view, R.id.iconCollect, "field 'mIconCollect'", ImageView.class);
        courseDetailFragment.mTextCollect = (TextView) Utils.findRequiredViewAsType(view, R.id.textCollect, "field 'mTextCollect'", TextView.class);
        View findRequiredView4 = Utils.findRequiredView(view, R.id.mImageFeed, "field 'mImageFeed' and method 'onClick'");
        // mImageFeed is both a fragment field and a click target, so it is checked as an ImageView
        // before its listener is set.
        courseDetailFragment.mImageFeed = (ImageView) Utils.castView(findRequiredView4, R.id.mImageFeed, "field 'mImageFeed'", ImageView.class);
        this.viewImageFeed = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2321, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        courseDetailFragment.mLayoutHotExplain = (RelativeLayout) Utils.findRequiredViewAsType(view, R.id.layoutHotExplain, "field 'mLayoutHotExplain'", RelativeLayout.class);
        // Typed only as ViewGroup, so any container element in the layout passes the check.
        courseDetailFragment.mLayoutLikeAndRank = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.layout_like_and_rank, "field 'mLayoutLikeAndRank'", ViewGroup.class);
        courseDetailFragment.mLayoutJK = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.layout_jk, "field 'mLayoutJK'", ViewGroup.class);
        // recyclerViewJk, unlike the three containers above, is a plain RecyclerView.
        courseDetailFragment.recyclerViewJk = (RecyclerView) Utils.findRequiredViewAsType(view, R.id.recycler_view_jk, "field 'recyclerViewJk'", RecyclerView.class);
        // From here on the views are bound only for their click handler, so the lookup is untyped
        // and nothing is written to the fragment.
        View findRequiredView5 = Utils.findRequiredView(view, R.id.imgRankHotClose, "method 'onClick'");
        this.viewImgRankHotClose = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2322, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        View findRequiredView6 = Utils.findRequiredView(view, R.id.btnCollect, "method 'onClick'");
        this.viewBtnCollect = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2323, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        View findRequiredView7 = Utils.findRequiredView(view, R.id.btnShare, "method 'onClick'");
        this.viewBtnShare = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2324, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        // btnStartDub, like btnCollect and btnShare, is forwarded to the same onClick as the other
        // clickable views.
        View findRequiredView8 = Utils.findRequiredView(view, R.id.btnStartDub, "method 'onClick'");
        this.viewBtnStartDub = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2325, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
        // This is the last listener bound; if any earlier lookup threw, no later field was set and
        // no binding object exists to unbind.
        View findRequiredView9 = Utils.findRequiredView(view, R.id.ivRankClose, "method 'onClick'");
        this.viewIvRankClose = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View view2) {
                if (!PatchProxy.proxy(new Object[]{view2}, this, changeQuickRedirect, false, 2326, new Class[]{View.class}, Void.TYPE).isSupported) {
                    courseDetailFragment.onClick(view2);
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // With a patch in place nothing below runs, so target and all fields stay set.
        if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 2317, new Class[0], Void.TYPE).isSupported) {
            CourseDetailFragment courseDetailFragment = this.target;
            // target is null only after an earlier unbind, which leads to the exception at the
            // end.
            if (courseDetailFragment != null) {
                // Cleared before anything else so that a second call takes the throwing branch.
                this.target = null;
                // Nulling the fragment's view fields drops its references to views from the layout
                // that was bound.
                courseDetailFragment.mLayoutVideo = null;
                courseDetailFragment.mLayoutVideoGuide = null;
                courseDetailFragment.mLayoutHeader = null;
                courseDetailFragment.mAppBarLayout = null;
                courseDetailFragment.mLayoutRank = null;
                courseDetailFragment.mTextRnakChange = null;
                courseDetailFragment.mImgRankChange = null;
                courseDetailFragment.mLLHotSupport = null;
                courseDetailFragment.mImgRankProblem = null;
                courseDetailFragment.mRecyclerViewRootGuessLike = null;
                courseDetailFragment.mRecyclerViewRootHot = null;
                courseDetailFragment.mRecyclerViewRootSupport = null;
                courseDetailFragment.mLayoutBottomBar = null;
                courseDetailFragment.mIconCollect = null;
                courseDetailFragment.mTextCollect = null;
                courseDetailFragment.mImageFeed = null;
                courseDetailFragment.mLayoutHotExplain = null;
                courseDetailFragment.mLayoutLikeAndRank = null;
                courseDetailFragment.mLayoutJK = null;
                courseDetailFragment.recyclerViewJk = null;
                // Listeners are removed before the fields are nulled; each one holds the fragment,
                // so leaving it set would keep the fragment reachable from the view.
                this.viewBtnGuessLikeTab.setOnClickListener(null);
                this.viewBtnGuessLikeTab = null;
                this.viewTextRankChange.setOnClickListener(null);
                this.viewTextRankChange = null;
                this.viewImgRankProblem.setOnClickListener(null);
                this.viewImgRankProblem = null;
                this.viewImageFeed.setOnClickListener(null);
                this.viewImageFeed = null;
                this.viewImgRankHotClose.setOnClickListener(null);
                this.viewImgRankHotClose = null;
                this.viewBtnCollect.setOnClickListener(null);
                this.viewBtnCollect = null;
                this.viewBtnShare.setOnClickListener(null);
                this.viewBtnShare = null;
                this.viewBtnStartDub.setOnClickListener(null);
                this.viewBtnStartDub = null;
                this.viewIvRankClose.setOnClickListener(null);
                this.viewIvRankClose = null;
                // The return keeps a successful unbind from reaching the exception.
                return;
            }
            // Reached when unbind is called again after a completed unbind; the first call returns
            // before this point.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
