/*
 * Binds one task-detail row in a list: findView caches the row's views, getLayoutResId names the
 * layout to inflate, and updateView fills the views from a TaskDetail each time the row is shown.
 * The base class supplies mContext and mItemView, which updateView and its click listeners use.
 * The do button forwards to an optional warn listener. A tap on the row opens the course or show
 * it points to, using the jump-from and module strings given at construction, and setScoreStyle
 * draws the score text in two font sizes.
 */
package com.fz.childmodule.mclass.ui.error_word.vh;

import android.graphics.Color;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZStudentTaskDetail.TaskDetail;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class DubTaskItemVH extends FZBaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView coverImage;
    public TextView nameText;
    public TextView completedText;
    public TextView scoreText;
    public View lineView;
    public TextView doButton;
    public TextView tagText;
    /**
     * Optional; DubTaskItemVH$1 checks it for null before calling.
     */
    public OnWarnStudentListener warnListener;

    public interface OnWarnStudentListener {
        void OnWarnListener();
    }

    /**
     * Passed unchanged to the course opener when a row with no show is tapped.
     */
    public String jumpFrom;
    public String jumpModule;

    public DubTaskItemVH(String from, String module, OnWarnStudentListener listener) {
        this.jumpFrom = from;
        this.jumpModule = module;
        this.warnListener = listener;
    }

    @Override
    public void findView(View convertView) {
        if (PatchProxy.proxy(new Object[]{convertView}, this, changeQuickRedirect, false, 11127, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // These lookups must run before updateView, which uses every field without null checks.
        coverImage = convertView.findViewById(R.id.img_cover);
        nameText = convertView.findViewById(R.id.tv_name);
        completedText = convertView.findViewById(R.id.tv_completed);
        scoreText = convertView.findViewById(R.id.tv_score);
        lineView = convertView.findViewById(R.id.view_line);
        doButton = convertView.findViewById(R.id.tv_do);
        tagText = convertView.findViewById(R.id.tv_tag);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.child_class_item_task_detail;
    }

    @Override
    public void updateView(Object data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 11130,
                new Class[]{Object.class, int.class}, void.class).isSupported) {
            return;
        }
        // The cast requires data to be a TaskDetail or null; anything else throws
        // ClassCastException here.
        TaskDetail info = (TaskDetail) data;
        // A second patch check, keyed to the typed data, lets a patch take over after the cast.
        if (PatchProxy.proxy(new Object[]{info, new Integer(position)}, this, changeQuickRedirect, false, 11128,
                new Class[]{TaskDetail.class, int.class}, void.class).isSupported) {
            return;
        }
        if (info == null) {
            return;
        }
        tagText.setVisibility(info.isVip() ? View.VISIBLE : View.GONE);

        // The first row hides its divider line, so no divider appears above the top item.
        if (position == 0) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }
        ChildImageLoader.
                getInstance().
                loadRoundImage(mContext, coverImage, info.img, FZUtils.dpToPx(mContext, 5));
        nameText.setText(info.course_name);

        // Any score of 0 or more is shown and negative scores hide the field, so from here
        // setScoreStyle only receives scores of at least 0.
        if (info.score >= 0) {
            setScoreStyle(info.score, scoreText);
        } else {
            scoreText.setVisibility(View.GONE);
        }
        // The completion text always goes into completedText; the branch decides only whether the
        // do button is shown and given its text.
        String text = info.getCompleteTime();
        if (TextUtils.equals(text, "")) {
            completedText.setText(text);
            completedText.setTextColor(Color.parseColor(""));
            doButton.setVisibility(View.VISIBLE);
            doButton.setText("");
            doButton.setTextColor(Color.parseColor(""));
        } else {
            completedText.setText(text);
            completedText.setTextColor(Color.parseColor(""));
            doButton.setVisibility(View.GONE);
        }

        // Listeners are rebuilt on each update, so a row tap opens the TaskDetail now bound rather
        // than one from an earlier position.
        doButton.setOnClickListener(new DubTaskItemVH$1(this));

        mItemView.setOnClickListener(new DubTaskItemVH$2(this, info));
    }

    /**
     * Makes the field visible and sets its text as a Spannable so that different font sizes can
     * apply to parts of it.
     */
    private void setScoreStyle(int score, TextView textView) {
        if (PatchProxy.proxy(new Object[]{new Integer(score), textView}, this, changeQuickRedirect, false, 11129,
                new Class[]{int.class, TextView.class}, void.class).isSupported) {
            return;
        }
        textView.setVisibility(View.VISIBLE);
        if (score < 0) {
            textView.setText(mContext.getString(R.string.child_class_string_score, ""), TextView.BufferType.SPANNABLE);
            Spannable spanScore = (Spannable) textView.getText();
            spanScore.setSpan(new
                            AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4))
                    , 0, spanScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // The formatted score must be at least one character long, since the size split sits
            // at length - 1: for a text of length 3, dimension f1 covers characters 0 and 1 and f4
            // covers character 2.
            textView.setText(mContext.getString(R.string.child_class_score, score), TextView.BufferType.SPANNABLE);
            Spannable spanScore = (Spannable) textView.getText();
            spanScore.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f1))
                    , 0, spanScore.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spanScore.setSpan(new
                            AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.f4))
                    , spanScore.length() - 1, spanScore.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }
}
