/*
 * Builds the exercise form of the study report. The inherited analysis area is relabelled so that
 * it opens FZReportExerciseActivity. workContentLayout is then filled with a word-card section
 * built from the presenter's weak points, followed by a sentence-card section built from its
 * strong points. Each section shows at most wordMaxCount or sentenceMaxCount cards, and the toggle
 * rows from createMoreButton carry the FZExerciseReportFragment$2 to $5 listeners, which switch
 * the limit between 3 and 100000 and call showWorkItems again. Every method first offers the call
 * to the Robust PatchProxy and skips its own body when the patch handles it.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fz.childmodule.mclass.data.bean.InsStudyReport;
import com.fz.childmodule.mclass.ui_institution.presenter.FZStudyReportPresenter;
import com.fz.childmodule.mclass.vh.DubReportExerciseSentenceVH;
import com.fz.childmodule.mclass.vh.DubReportExerciseWordVH;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZExerciseReportFragment extends FZDubReportFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public TextView tvTaskContent;
    public TextView tvAnalyze;
    /**
     * Collapsed value is 3 and expanded value is 100000. showWordItems adds a toggle row only for
     * these two values, so any other value lists cards with no row.
     */
    public int wordMaxCount = 3;
    /**
     * Follows the same scheme as wordMaxCount for the sentence section; the two limits change
     * independently.
     */
    public int sentenceMaxCount = 3;
    /**
     * Created on first use and then kept; it is cleared and added back to workContentLayout on
     * each redraw.
     */
    public LinearLayout wordContainer;
    public LinearLayout sentenceContainer;

    /**
     * Builds the fragment and hands it, with the institution id, xCode, task id and business type,
     * to a new FZStudyReportPresenter; this method keeps no reference to the presenter.
     */
    public static FZExerciseReportFragment newInstance(String instituteId, String xCode, String taskId, int busiType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{instituteId, xCode, taskId, new Integer(busiType)}, null,
                changeQuickRedirect, true, 14119, new Class[]{String.class, String.class, String.class, int.class},
                FZExerciseReportFragment.class);
        if (result.isSupported) {
            return (FZExerciseReportFragment) result.result;
        }
        FZExerciseReportFragment fragment = new FZExerciseReportFragment();
        new FZStudyReportPresenter(fragment, xCode, instituteId, taskId, busiType);
        return fragment;
    }

    @Override
    public void bindViews(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14121, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        // The base binding runs before analysisLayout, which this class never assigns, is given
        // its listener.
        super.bindViews(view);
        tvAnalyze = view.findViewById(R.id.mTvAnalyze);
        tvAnalyze.setText("查看活动详情");
        analysisLayout.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 14129,
                        new Class[]{View.class}, void.class).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The label is logged before FZReportExerciseActivity is started with the
                // presenter's task id, report title and score.
                trackClick("查看活动详情");
                FZReportExerciseActivity.createJump(mActivity
                        , mPresenter.getTaskId()
                        , mPresenter.getReportTitle()
                        , mPresenter.getScore()).start();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tvTaskContent = (TextView) view.findViewById(R.id.mTvTaskContent);
        tvTaskContent.setText("活动知识点");
    }

    @Override
    public void showWorkItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14120, new Class[0], void.class).isSupported) {
            return;
        }
        // Clearing first detaches the reused containers, so adding them again below does not break
        // Android's rule that a view has only one parent. It also removes any section whose list
        // has since become empty.
        workContentLayout.removeAllViews();

        // This call order puts the word cards above the sentence cards.
        showWordItems();
        showSentenceItems();
    }

    /**
     * 显示单词点卡片信息
     */
    protected void showWordItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14122, new Class[0], void.class).isSupported) {
            return;
        }
        // With no weak points the method returns before creating or adding the container, so the
        // section is absent after the clear in showWorkItems.
        if (Utils.isListEmpty(mPresenter.getWeakPoints())) return;
        if (wordContainer == null) {
            wordContainer = new LinearLayout(mActivity);
        } else {
            wordContainer.removeAllViews();
        }
        wordContainer.setOrientation(LinearLayout.VERTICAL);

        // Example with 5 weak points: collapsed (limit 3) builds cards 0 to 2 and adds a "see
        // more" row after card 2, while expanded (limit 100000) builds cards 0 to 4 and adds a
        // collapse row after card 4. With exactly 3 points no row is added.
        for (int i = 0; i < mPresenter.getWeakPoints().size() && i < wordMaxCount; i++) {
            InsStudyReport.KnowledgePoints knowledgePoints = mPresenter.getWeakPoints().get(i);
            showWordItemVH(knowledgePoints, i);

            if (wordMaxCount == 3 && i == wordMaxCount - 1 && mPresenter.getWeakPoints().size() > wordMaxCount) {//未展开折叠按钮
                View moreLayout = createMoreButton(new FZExerciseReportFragment$2(this), false);
                wordContainer.addView(moreLayout);
                // The params are read after addView because the vertical container supplies
                // LinearLayout.LayoutParams then; before that the row has none.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreLayout.getLayoutParams();
                // Full width makes the whole row tappable, with the label centred by the row's
                // gravity.
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayout.setLayoutParams(params);
                moreLayout.setPadding(0, FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5));
            } else if (wordMaxCount == 100000 && i + 1 == mPresenter.getWeakPoints().size()) {//已经展开，显示收起按钮
                View moreLayout = createMoreButton(new FZExerciseReportFragment$3(this), true);
                wordContainer.addView(moreLayout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayout.setLayoutParams(params);
                moreLayout.setPadding(0, FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5));
            }
        }

        workContentLayout.addView(wordContainer);
    }

    protected void showWordItemVH(InsStudyReport.KnowledgePoints knowledgePoints, final int position){
        if (PatchProxy.proxy(new Object[]{knowledgePoints, new Integer(position)}, this, changeQuickRedirect, false, 14125,
                new Class[]{InsStudyReport.KnowledgePoints.class, int.class}, void.class).isSupported) {
            return;
        }
        // A new view holder is built for each card from the study report's institution id, task id
        // and grade-free flag. position is the card's index in the weak-point list.
        DubReportExerciseWordVH vh = new DubReportExerciseWordVH(mPresenter.getStudyReport().institution_id, mPresenter.getStudyReport().task_id, mPresenter.getStudyReport().isGradeFree());
        vh.bindView(mActivity);
        vh.bind(knowledgePoints, position);
        wordContainer.addView(vh.getItemView());
    }

    /**
     * 显示句子点卡片信息
     */
    protected void showSentenceItems() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14123, new Class[0], void.class).isSupported) {
            return;
        }
        // Mirrors showWordItems, but reads the presenter's strong points and uses sentenceMaxCount
        // with the $4 and $5 listeners.
        if (Utils.isListEmpty(mPresenter.getStrongPoints())) return;
        if (sentenceContainer == null) {
            sentenceContainer = new LinearLayout(mActivity);
        } else {
            sentenceContainer.removeAllViews();
        }
        sentenceContainer.setOrientation(LinearLayout.VERTICAL);

        for (int i = 0; i < mPresenter.getStrongPoints().size() && i < sentenceMaxCount; i++) {
            InsStudyReport.KnowledgePoints knowledgePoints = mPresenter.getStrongPoints().get(i);
            showSentenceItemVH(knowledgePoints, i);

            if (sentenceMaxCount == 3 && i == sentenceMaxCount - 1 && mPresenter.getStrongPoints().size() > sentenceMaxCount) {//未展开折叠按钮
                View moreLayout = createMoreButton(new FZExerciseReportFragment$4(this), false);
                sentenceContainer.addView(moreLayout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayout.setLayoutParams(params);
                moreLayout.setPadding(0, FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5));
            } else if (sentenceMaxCount == 100000 && i + 1 == mPresenter.getStrongPoints().size()) {//已经展开，显示收起按钮
                View moreLayout = createMoreButton(new FZExerciseReportFragment$5(this), true);
                sentenceContainer.addView(moreLayout);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) moreLayout.getLayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                moreLayout.setLayoutParams(params);
                moreLayout.setPadding(0, FZUtils.dpToPx(mActivity, 5), 0, FZUtils.dpToPx(mActivity, 5));
            }
        }

        workContentLayout.addView(sentenceContainer);
    }

    protected void showSentenceItemVH(InsStudyReport.KnowledgePoints knowledgePoints, final int position) {
        if (PatchProxy.proxy(new Object[]{knowledgePoints, new Integer(position)}, this, changeQuickRedirect, false, 14127,
                new Class[]{InsStudyReport.KnowledgePoints.class, int.class}, void.class).isSupported) {
            return;
        }
        // Built the same way as in showWordItemVH, but with the sentence view holder. The card
        // goes into sentenceContainer, which showSentenceItems creates before calling here.
        DubReportExerciseSentenceVH vh = new DubReportExerciseSentenceVH(mPresenter.getStudyReport().institution_id, mPresenter.getStudyReport().task_id, mPresenter.getStudyReport().isGradeFree());
        vh.bindView(mActivity);
        vh.bind(knowledgePoints, position);
        sentenceContainer.addView(vh.getItemView());
    }

    /**
     * Builds a toggle row. hasAnim true gives the "点击收起" (tap to collapse) label with an upward
     * icon, and false gives "查看更多" (see more) with a downward icon. The listener is set on the
     * outer row, so a tap anywhere in it counts.
     */
    public final View createMoreButton(View.OnClickListener onClickListener, boolean hasAnim) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{onClickListener, new Byte(hasAnim ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, 14128, new Class[]{View.OnClickListener.class, boolean.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        LinearLayout parent = new LinearLayout(mActivity);
        parent.setGravity(Gravity.CENTER);
        TextView textView = new TextView(mActivity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setTextColor(Color.parseColor("#ff999999"));
        textView.setText(hasAnim ? "点击收起" : "查看更多");
        Drawable iconResource = mActivity.getResources().getDrawable(hasAnim ? R.drawable.icon_upward : R.drawable.icon_downward);
        // setCompoundDrawables needs bounds already set on the drawable, so the icon is sized here
        // to its minimum width and height.
        iconResource.setBounds(0, 0, iconResource.getMinimumWidth(), iconResource.getMinimumHeight());
        textView.setCompoundDrawables(null, null, iconResource, null);
        textView.setCompoundDrawablePadding(FZUtils.dpToPx(mActivity, 3));
        textView.setPadding(FZUtils.dpToPx(mActivity, 4), FZUtils.dpToPx(mActivity, 2), FZUtils.dpToPx(mActivity, 4), FZUtils.dpToPx(mActivity, 2));
        textView.setBackgroundResource(R.drawable.child_class_shape_f8f8f8_5dp);
        parent.addView(textView);
        parent.setOnClickListener(onClickListener);
        return parent;
    }

}
