/*
 * Builds the adapter that lists one score band's preset comments, each row an FZCommentItemVh
 * whose callback reports the tapped position back here. The presets' isSelect flags are shared
 * with the description box's click, focus and text listeners, so whichever of them changes a flag
 * must refresh this adapter afterwards.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.List;

public class FZCommentVh$1 extends CommonRecyclerAdapter<FZTeacherCommentBean.CommentBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final FZCommentVh commentVh;
    public final FZTeacherCommentBean bean;

    public FZCommentVh$1(FZCommentVh commentVh, List list, FZTeacherCommentBean bean) {
        super(list);
        this.commentVh = commentVh;
        this.bean = bean;
    }

    @Override
    public BaseViewHolder<FZTeacherCommentBean.CommentBean> createViewHolder(int viewType) {
        // If a Robust patch is active for this method, its view holder is returned instead of the
        // default one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14760, new Class[]{Integer.TYPE}, BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZCommentItemVh(new FZCommentItemVh.Callback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void setList(int position) {
                // Picking a preset marks it alone as chosen and puts its text in the edit box,
                // whose watcher then stores it as the bean's comment.
                List<FZTeacherCommentBean.CommentBean> presets = bean.comment;
                for (int i = 0; i < presets.size(); i++) {
                    presets.get(i).isSelect = i == position;
                }
                // The rows are redrawn with the new flags before the text change below runs the
                // description watcher.
                notifyDataSetChanged();
                // Position must be inside the preset list; setText runs the description box's
                // TextWatcher at once, before this method returns.
                commentVh.descEdit.setText(presets.get(position).comment);
            }
        });
    }
}
