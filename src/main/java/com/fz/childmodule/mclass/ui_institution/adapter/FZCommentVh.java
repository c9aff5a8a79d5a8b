/*
 * View holder for one score band in a teacher-comment list: it shows the band label with its
 * student count, a switch that opens commenting, a list of preset comments and a free-text box
 * with a 30-character counter. Each bind builds a fresh preset adapter and new click, focus, text
 * and switch listeners that hold this holder and the bean. Those listeners write back into the
 * bean and signal changes through Callback with the bound position. findView must run before
 * updateView, since binding uses the views it looks up.
 */
package com.fz.childmodule.mclass.ui_institution.adapter;

import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.FZTeacherCommentBean;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.ui.view.SlipButton;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZCommentVh extends FZBaseViewHolder{
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView scoreText;
    public SlipButton commentSwitch;

    public TextView limitText;
    public RecyclerView commentRecycler;
    /**
     * Rebuilt on every bind; the description box's click and focus listeners refresh it after
     * clearing preset flags.
     */
    public CommonRecyclerAdapter<FZTeacherCommentBean.CommentBean> commentAdapter;
    public EditText descEdit;
    public Callback callback;
    public int currentIndex = 0;
    /**
     * Scratch flag that the text watcher sets when typed text matches a preset and clears before
     * it updates the counter.
     */
    public boolean matchedComment = false;
    /**
     * Kept so the next bind can detach it, because addTextChangedListener adds watchers rather
     * than replacing them, unlike the click and focus setters.
     */
    private TextWatcher descWatcher;

    public FZCommentVh(FZCommentVh.Callback callback) {
        this.callback = callback;
    }

    public interface Callback{
        // Called after the comment text of the item at the given position changed
        void setCommit(int position);

        // Called after the comment switch of the item at the given position changed
        void setSelectCommit(int position);
    }

    @Override
    public void findView(View contentView) {
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 14757, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        scoreText = contentView.findViewById(R.id.mTvScore);
        commentSwitch = contentView.findViewById(R.id.mSbComment);
        commentRecycler = contentView.findViewById(R.id.mRecycleView);
        descEdit = contentView.findViewById(R.id.editDesc);
        limitText = contentView.findViewById(R.id.mTvLimit);
        // Presets stack in a single vertical column, not reversed.
        commentRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_comment_vh;
    }

    @Override
    public void updateView(Object item, int position) {
        if (PatchProxy.proxy(new Object[]{item, new Integer(position)}, this, changeQuickRedirect, false, 14759, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        final FZTeacherCommentBean bean = (FZTeacherCommentBean)item;
        // A second patch hook covers the typed form of the bind, after the item has been cast to
        // the bean.
        if (PatchProxy.proxy(new Object[]{bean, new Integer(position)}, this, changeQuickRedirect, false, 14758, new Class[]{FZTeacherCommentBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // A null bean or a null preset list leaves every view and listener from the previous
        // bind untouched.
        if (bean == null || bean.comment == null) return;
        // The counter is reset before the new watcher is attached and shows the box's real length
        // only after the next text change.
        limitText.setText("0/30");
        commentSwitch.setSelectState(bean.isSelect);
        // Example: range_label "90-100" and stu_num 5 show as "90-100(5名)".
        scoreText.setText(bean.range_label + "(" + bean.stu_num + "名)");
        // A new adapter per bind ties preset taps to this bean instead of the one bound before.
        commentAdapter = new FZCommentVh$1(this, bean.comment, bean);
        commentRecycler.setAdapter(commentAdapter);
        descEdit.setOnClickListener(new FZCommentVh$2(this, bean));
        // The watcher from the previous bind is removed, so only this bean's watcher is notified.
        if (descWatcher != null) descEdit.removeTextChangedListener(descWatcher);
        descWatcher = new FZCommentVh$4(this, bean, position);
        descEdit.addTextChangedListener(descWatcher);
        descEdit.setOnFocusChangeListener(new FZCommentVh$3(this, bean));
        // The position captured here is what Callback receives from both the text watcher and the
        // switch listener.
        commentSwitch.setChangeListener(new FZCommentVh$5(this, bean, position));
    }
}
