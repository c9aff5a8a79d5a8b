/*
 * Shows a study report's analysis as a list of header, sort-switch and sentence rows, all backed
 * directly by the presenter's detail list, and opens a bottom dialog for words scoring under 60.
 * onCreateView injects the routed provider, builds the list, shows a loading placeholder and asks
 * the presenter to load, which answers through showData or showText. A tapped word starts a lookup
 * in the presenter, whose results come back through showTranslation, showPhonetics and
 * setSpeakEnabled into views bound by that dialog. Jumps to the VIP purchase screen set
 * needReloadOnResume so the report reloads on return. Every click event is reported through
 * trackHomeworkClick, labelled by task type.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.ReportAnalysisHeaderInfo;
import com.fz.childmodule.mclass.data.javaenum.ReportAnalysisType;
import com.fz.childmodule.mclass.ui.task_detail.bean.FZExplain;
import com.fz.childmodule.mclass.ui_institution.contract.FZReportAnalysisContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZReportAnalysisPresenter;
import com.fz.childmodule.mclass.vh.ReportAnalysisHeaderVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisSentenceVH;
import com.fz.childmodule.mclass.vh.ReportAnalysisSwitchVH;
import com.fz.childmodule.studynavigation.service.IStudyNavigationProvider;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.utils.translate.TranslateInfo;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;
import java.util.Map;

public class FZReportAnalysisFragment extends FZBaseFragment<FZReportAnalysisContract.Presenter> implements FZReportAnalysisContract.View, ReportAnalysisSentenceVH.Callback {
    /**
     * Holds the dialog built by the latest onWordSelected call; setSpeakEnabled dismisses this
     * one.
     */
    public Dialog dialog;
    public TextView addToBookText;
    public RecyclerView recyclerView;
    public ChildPlaceHolderView placeHolderView;
    public CommonRecyclerAdapter adapter;
    public ViewGroup addToBookErrorLayout;
    @Autowired(name = "/navigation/router/IModuleStudyNavigationProvider")
    public IStudyNavigationProvider mIStudyNavigationProvider;

    public ViewGroup addToBookLayout;
    /**
     * These dialog views are bound anew on each onWordSelected call and stay null until the first
     * word dialog opens, so showTranslation writes into the current dialog only.
     */
    public TextView phoneticText;
    public TextView explanationText;
    public TextView wordText;
    /**
     * Set before the VIP purchase jump so onResume reloads the report exactly once on return, then
     * cleared.
     */
    public boolean needReloadOnResume;
    /**
     * Word and score of the last word opened in the dialog; score picks the add or error layout in
     * showTranslation, currentWord is passed on to sound rectifying.
     */
    public String currentWord;
    public int score;

    public static FZReportAnalysisFragment newInstance(String studyReportId, String taskId, int taskType) {
        FZReportAnalysisFragment fragment = new FZReportAnalysisFragment();
        // The presenter is built with the fragment and the report id, task id and task type, and
        // the reference is not kept here; mPresenter is read from onCreateView onward, so it must
        // be set by then.
        new FZReportAnalysisPresenter(fragment, studyReportId, taskId, taskType);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_report_analysis, container, false);
        // Injection runs before loadData, so mIStudyNavigationProvider is filled before any
        // presenter callback such as showPhonetics can use it.
        ARouter.getInstance().inject(this);
        initView(view);
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        // Retry reloads and shows the spinner again; the presenter replaces it through showData or
        // showText.
        placeHolderView.retryListener = v -> {
            mPresenter.loadData();
            placeHolderView.showLoading();
        };
        mPresenter.loadData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (needReloadOnResume) {
            needReloadOnResume = false;
            mPresenter.loadData();
        }
    }

    @Override
    public void showData() {
        placeHolderView.hide();
        adapter.notifyDataSetChanged();
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.mRecyclerView);
        // The adapter wraps the presenter's list itself, so notifyDataSetChanged is enough to show
        // changes the presenter makes in place.
        adapter = new CommonRecyclerAdapter(mPresenter.getDetailList()) {

            @Override
            public BaseViewHolder createViewHolder(int viewType) {
                // Type 1 gives the header row and type 2 the sort switch; any other type falls
                // through to a sentence row.
                if (viewType == 1) {
                    return new ReportAnalysisHeaderVH();
                } else if (viewType == 2) {
                    return new ReportAnalysisSwitchVH(mPresenter.isFinished(), new ReportAnalysisSwitchVH.Callback() {
                        @Override
                        public void onTypeChanged(ReportAnalysisType type) {
                            mPresenter.setAnalysisType(type);
                            //按排序类型的声明顺序上报
                            switch (type.ordinal()) {
                                // Ordinals above 2 match no case and send no tracking event.
                                case 0:
                                    trackClickLocation(FZReportAnalysisFragment.this, "序号排序");
                                    break;
                                case 1:
                                    trackClickLocation(FZReportAnalysisFragment.this, "分数升序");
                                    break;
                                case 2:
                                    trackClickLocation(FZReportAnalysisFragment.this, "分数降序");
                                    break;
                            }
                        }

                        @Override
                        public void onSwitchClicked() {
                            trackClickLocation(FZReportAnalysisFragment.this, "默认排序");
                        }
                    });
                }
                // Each sentence row gets the report's task id, total count and hasData as read
                // when the holder is created.
                return new ReportAnalysisSentenceVH(mPresenter.getStudyReport().task_id, mPresenter.getTotalCount(), mPresenter.hasData(), FZReportAnalysisFragment.this);
            }

            @Override
            public int getItemViewType(int position) {
                // Rows are typed by item class: header info gives 1, a ReportAnalysisType entry
                // gives 2, and anything else takes the base adapter's type, which createViewHolder
                // maps to a sentence row unless it equals 1 or 2.
                Object item = mPresenter.getDetailList().get(position);
                if (item instanceof ReportAnalysisHeaderInfo) {
                    return 1;
                } else if (item instanceof ReportAnalysisType) {
                    return 2;
                }
                return super.getItemViewType(position);
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onGradeClick() {
        // Set before leaving so returning from the VIP screen triggers one reload in onResume.
        needReloadOnResume = true;
        Intent intent = ClassProviderManager.getInstance().mVipProvider.getVipPayIntent(mActivity, getTrackName(), null, null);
        new OriginJump(mActivity, intent).jump();
    }

    public static void trackClickLocation(FZReportAnalysisFragment fragment, String clickLocation) {
        fragment.trackHomeworkClick(clickLocation);
    }

    @Override
    public void onPlayClick(String s) {
        trackHomeworkClick(s);
    }

    @Override
    public void showText(String text) {
        placeHolderView.setErrorText(text);
    }

    @Override
    public void showTranslation(TranslateInfo data) {
        // With data, fills the word and meaning and, only when the phonetic is still empty, the US
        // phonetic in slashes, so usphonetic abc shows as /abc/; onWordSelected clears it before
        // each dialog.
        if (data != null) {
            wordText.setText(data.word);
            explanationText.setText(data.meaning);
            if (FZUtils.isEmptyString(phoneticText.getText().toString())) {
                phoneticText.setText(String.format("/%s/", data.usphonetic));
            }
            addToBookLayout.setVisibility(View.VISIBLE);
            // A score under 60 shows the error layout in place of the add-to-book layout; for
            // example score 45 hides the add layout and shows the error one.
            if (score < 60) {
                addToBookLayout.setVisibility(View.GONE);
                addToBookErrorLayout.setVisibility(View.VISIBLE);
            } else {
                addToBookLayout.setVisibility(View.VISIBLE);
                addToBookErrorLayout.setVisibility(View.GONE);
            }
        } else {
            // Without data only the explanation changes, and the add layout stays hidden as
            // onWordSelected left it.
            explanationText.setText("词库暂时还没有翻译");
        }
    }


    @Override
    public void setSpeakEnabled(boolean disabled) {
        // The flag picks the toast text: true reports the word as already added, false as added
        // successfully; either way the word dialog closes.
        if (disabled) {
            showToast("已添加");
        } else {
            showToast("添加成功");
        }
        dialog.dismiss();
    }

    @Override
    public void showPhonetics(Map<String, FZExplain.Phonetic> phoneticMap) {
        // A null map does nothing; a missing entry shows a toast saying correction content for
        // this word is still being made.
        if (phoneticMap != null) {
            // Phonetic entries are keyed by phone; getTaskName returns the weakest phone of the
            // last grade result.
            FZExplain.Phonetic phonetic = phoneticMap.get(mPresenter.getTaskName());
            if (phonetic == null) {
                showToast("这个单词的纠音内容正在制作中， 暂时不支持纠音哦");
            } else {
                // The dub provider decides from the correct count whether a free correction is
                // left; if so the sound rectifying screen opens with the current word, report URL
                // and student name, otherwise an SVIP offer dialog appears.
                if (ClassProviderManager.getInstance().mDubProvider.isCanClassAiFreeWord(mPresenter.getCorrectCount())) {
                    String reportUrl = mPresenter.getReportUrl();
                    String studentName = mPresenter.getStudentName();
                    Intent soundRectifyingActivity = mIStudyNavigationProvider.getSoundRectifyingActivity(mActivity, currentWord, reportUrl, studentName, mPresenter.getTaskName(), "智能分析诊断");
                    mActivity.startActivity(soundRectifyingActivity);
                } else {
                    SimpleDialog simpleDialog = new SimpleDialog(mActivity)
                            .setConfirmText("我要获取")
                            .setMessage("今天的纠音次数已经用完，开SVIP即可不限次数进行纠音，还有更多专属独享内容哦");
                    // Confirm opens the VIP screen in mode 1 with the AI correction source; cancel
                    // only closes the dialog.
                    simpleDialog.listener = new SimpleDialog.OnDialogClickListener() {
                        @Override
                        public void onConfirmClick(View v) {
                            Intent intent = ClassProviderManager.getInstance().mVipProvider
                                    .createVipIntentWithMode(mActivity, "ai纠音", 1);
                            new OriginJump(mActivity, intent).jump();
                        }

                        @Override
                        public void onCancelClick(View v) {

                        }
                    };
                    simpleDialog.show();
                }
            }
        }
    }

    @Override
    public void onWordSelected(String word, int totalCount, ReportAnalysisSentenceVH viewHolder) {
        trackHomeworkClick("句子错词点击");
        //得分低于60的单词才弹出单词详情
        if (totalCount >= 60) {
            return;
        }
        // Stored for showTranslation's layout choice and for showPhonetics' navigation.
        this.currentWord = word;
        this.score = totalCount;
        //展示单词
        try {
            // The word's pronunciation starts playing from the dictionary voice URL before the
            // dialog is built.
            FZAudioHelper2.getInstance().play("http://dict.youdao.com/dictvoice?audio=" + word + "&type=1");
            // A new dialog and fresh view bindings are made on every call, replacing the previous
            // ones in the fields.
            dialog = new Dialog(mActivity, R.style.child_class_BottomDialog);
            View view = LayoutInflater.from(mActivity).inflate(R.layout.child_class_dialog_layout_show_word, null, false);
            dialog.setContentView(view);
            explanationText = view.findViewById(R.id.tv_explanation);
            wordText = view.findViewById(R.id.tv_word);
            phoneticText = view.findViewById(R.id.textCorrectPhonetic);
            addToBookText = view.findViewById(R.id.tv_add_to_book);
            addToBookLayout = view.findViewById(R.id.layout_add_to_book);
            addToBookErrorLayout = view.findViewById(R.id.layout_add_to_book_error);
            // One listener serves all dialog views: the add layout or error button adds the word
            // via refreshView, the phonetic text or speaker icon replays the pronunciation, and
            // the AI error button submits a report.
            View.OnClickListener onClickListener = v -> {
                if (v == addToBookLayout || v.getId() == R.id.tv_add_to_book_error) {
                    trackClickLocation(this, "添加生词");
                    mPresenter.refreshView();
                } else if (v.getId() == R.id.textCorrectPhonetic || v.getId() == R.id.mImageMeida) {
                    FZAudioHelper2.getInstance().play(CommonHelper.newBuilderOf("http://dict.youdao.com/dictvoice?audio=").append(word).append("&type=1").toString());
                } else if (v.getId() == R.id.tv_ai_error) {
                    // isFastDoubleClick debounces repeated submits of the error report.
                    if (!FZUtils.isFastDoubleClick()) {
                        mPresenter.submitReport();
                    }
                }
            };

            view.findViewById(R.id.mImageMeida).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_add_to_book_error).setOnClickListener(onClickListener);
            view.findViewById(R.id.tv_ai_error).setOnClickListener(onClickListener);
            phoneticText.setOnClickListener(onClickListener);
            addToBookLayout.setOnClickListener(onClickListener);
            // Redraws every row whenever the word dialog closes.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    adapter.notifyDataSetChanged();
                }
            });
            // Anchored to the bottom, full width and content height, with the bottom-sheet
            // animation.
            Window window = dialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.child_class_BottomDlgAnim);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // Resets the dialog before the lookup so nothing from the previous word shows;
            // showTranslation restores the layouts once results arrive.
            addToBookLayout.setVisibility(View.GONE);
            phoneticText.setText("");
            wordText.setText(word);
            mPresenter.onGradeResult(viewHolder.sentence.getGradeResultBean(), word);
            explanationText.setText("正在为您查询…");
            dialog.show();
            // setReportId runs 800 ms later through the add-to-book text's message queue, after
            // the dialog is already showing.
            addToBookText.postDelayed(() -> mPresenter.setReportId(word), 800);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Task types 2, 3 and 4 map to dubbing, point-reading and exercise activity labels, other
     * types send no homework_type; for example type 3 with the add-word click sends homework_type
     * point-reading activity and that click location. Failures are swallowed so tracking does not
     * reach the caller.
     */
    public final void trackHomeworkClick(String clickLocation) {
        try {
            HashMap<String, Object> trackMap = new HashMap<>();

            int taskType = mPresenter.getTaskType();

            if (taskType == 2) {
                trackMap.put("homework_type", "配音活动");
            } else if (taskType == 3) {
                trackMap.put("homework_type", "点读活动");
            } else if (taskType == 4) {
                trackMap.put("homework_type", "习题活动");
            }

            trackMap.put("click_location", clickLocation);

            ClassProviderManager.getInstance().mTrackProvider
                    .track("org_class_homework_analyse_click", trackMap);
        } catch (Exception ignored) {
        }
    }
}
