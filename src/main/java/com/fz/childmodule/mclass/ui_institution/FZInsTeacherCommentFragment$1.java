/*
 * Backs the comment list with rows whose edits recompute the submit state held by
 * FZInsTeacherCommentFragment. The fragment passes its comments list in, and updateSubmit reads
 * that same list back through the fragment. It then writes both fragment.submitEnabled and the
 * submit view's enabled flag, so the two stay in step.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.text.TextUtils;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.childmodule.mclass.ui_institution.adapter.FZCommentVh;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

/**
 * Adapter for the comment list; every row uses FZCommentVh, whose edits update whether the
 * comments can be submitted.
 */
public class FZInsTeacherCommentFragment$1 extends CommonRecyclerAdapter<FZTeacherCommentBean> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final FZInsTeacherCommentFragment fragment;

    public FZInsTeacherCommentFragment$1(FZInsTeacherCommentFragment fragment, List list) {
        super(list);
        this.fragment = fragment;
    }

    @Override // com.pelbelor.commonadapter.CommonRecyclerAdapter
    public BaseViewHolder<FZTeacherCommentBean> createViewHolder(int viewType) {
        PatchProxyResult atp = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14305, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (atp.isSupported) {
            return (BaseViewHolder) atp.result;
        }
        // Both callbacks ignore the position and rescan the whole list, so a change to any row's
        // text or selection is reflected.
        return new FZCommentVh(new FZCommentVh.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setCommit(int position) {
                updateSubmit();
            }

            @Override
            public void setSelectCommit(int position) {
                updateSubmit();
            }
        });
    }

    /**
     * Submitting is possible once a switched-on range has comment text, the same rule the submit
     * click uses to pick what it sends.
     */
    public void updateSubmit() {
        // Starts disabled, so an empty list, or one where no row qualifies, leaves submitting off.
        // Example: for rows (unselected, "a"), (selected, ""), (selected, "b"), the scan enables
        // submitting on the third row and stops there.
        boolean enabled = false;
        for (FZTeacherCommentBean comment : fragment.comments) {
            if (comment.isSelect && !TextUtils.isEmpty(comment.commentString)) {
                enabled = true;
                break;
            }
        }
        // submitView must already be bound, and bindViews assigns it before it creates this
        // adapter.
        fragment.submitEnabled = enabled;
        fragment.submitView.setEnabled(enabled);
    }
}
