/*
 * Shows one of three weekly-report lists (great shows, known words or known sentences) in a dialog
 * pinned to the bottom of the screen, with its height capped at 48% of the screen height. Callers
 * fill the list fields, the count and the audio listener through the setters before the dialog is
 * first shown, because onCreate reads them once. onCreate picks the first non-empty list in that
 * order, writes mCount into the header, and builds an adapter over the list. When mCount passes
 * that list's cap, the adapter adds a text row giving the number of items left over.
 */
package com.fz.childmodule.studynavigation.report;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.viewholder.ReportKnowSentenceVH;
import com.fz.childmodule.studynavigation.report.viewholder.ReportKnowWordVH;
import com.fz.childmodule.studynavigation.report.viewholder.ReportMoreTipVH;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：弹出列表框
 */
public class ReportBottomDialog extends AlertDialog {
    /**
     * Per-list caps used only to work out the leftover number in the trailing tip row. The list
     * passed in is not trimmed here, so a caller that wants at most this many rows must cut the
     * list itself.
     */
    public static final int MAX_WORD = 10;
    public static final int MAX_SENTENCE = 6;
    public static final int MAX_SHOW = 6;

    /**
     * View types returned by each adapter's getItemViewType: TYPE_CONTENT for report entries and
     * TYPE_MORE for the String tip row appended at the end.
     */
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_MORE = 1;

    /**
     * Static hook checked by every PatchProxy.proxy call in this class; when a patch handles a
     * call, the method returns early or uses the patched result.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.tv_count)
    public TextView mTvCount;
    @BindView(R2.id.tv_title)
    public TextView mTvTitle;
    @BindView(R2.id.img_close)
    public ImageView mImgClose;
    @BindView(R2.id.rv_content)
    public RecyclerView mRvContent;
    @BindView(R2.id.layout_root)
    public View mLayoutRoot;

    /**
     * Only one of these three lists is shown, chosen in onCreate in declaration order, so a
     * non-empty show list hides any word or sentence list that was also set.
     */
    public List<StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX> mReportShowList;
    public List<StudyReport.LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> mReportWordList;
    public List<ReportSentence> mReportSentenceList;
    public AudioPlayListener mAudioPlayListener;
    /**
     * Total count shown in the header; it can differ from the list size and alone decides whether
     * a tip row is added.
     */
    public int mCount;

    public ReportBottomDialog(@NonNull Context context) {
        super(context, R.style.module_study_navigation_QpyBottomDialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch handles onCreate, none of the setup below runs.
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24273, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_study_navigation_dialog_learn_report_bottom);
        // Must follow setContentView: the generated binding looks views up in the window's decor
        // view, and the fields used below stay null until this call.
        ButterKnife.bind(this);
        // Waits for the first layout pass, because the real height of the root is only known then,
        // and shrinks the root if it grew too tall.
        mLayoutRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            public void onGlobalLayout() {
                if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24275, new Class[0], Void.TYPE).isSupported) {
                    return;
                }
                // For example, a 2000 px high screen gives a cap of 960 px; a 1200 px root is set
                // to 960 px, while a 700 px root is left alone.
                int maxHeight = (int) (FZUtils.getScreenHeight(getContext()) * 0.48f);
                if (mLayoutRoot.getHeight() > maxHeight) {
                    ViewGroup.LayoutParams params = mLayoutRoot.getLayoutParams();
                    params.height = maxHeight;
                    mLayoutRoot.setLayoutParams(params);
                }
                // Removed after the first pass, so the cap is checked once and setting the layout
                // params does not trigger this listener again.
                mLayoutRoot.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // getWindow() is only checked for null before use; the dialog then sits at the screen
        // bottom at full width, with height following the content.
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // isNotEmptyList guards each branch, so if all three lists are null or empty, the header
        // and list stay as the layout defines them.
        if (FZUtils.isNotEmptyList(mReportShowList)) {
            mTvCount.setText(String.valueOf(mCount));
            mTvTitle.setText(R.string.module_study_navigation_great_show_count);
            List<Object> list = new ArrayList<>();
            list.addAll(mReportShowList);
            // For example, mCount = 9 with MAX_SHOW = 6 appends a tip built from 3; with mCount =
            // 6 or less, no tip row is added.
            if (this.mCount > MAX_SHOW) {
                list.add(getContext().getString(R.string.module_study_navigation_more_great_show_count, this.mCount - MAX_SHOW));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public BaseViewHolder<Object> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24277, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    // Only TYPE_MORE maps to a dedicated holder in this branch; every other type,
                    // including TYPE_CONTENT, gets UnKnowVH.
                    switch (viewType) {
                        case TYPE_MORE:
                            return (BaseViewHolder) new ReportMoreTipVH<>();
                        default:
                            return new UnKnowVH();
                    }
                }

                public int getItemViewType(int position) {
                    Object[] objArr = {new Integer(position)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class[] clsArr = new Class[1];
                    clsArr[0] = Integer.TYPE;
                    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 24276, clsArr, Integer.TYPE);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    } else if (getItem(position) instanceof ReportShow) {
                        return TYPE_CONTENT;
                    } else {
                        if (getItem(position) instanceof String) {
                            return TYPE_MORE;
                        }
                        return super.getItemViewType(position);
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        } else if (FZUtils.isNotEmptyList(mReportWordList)) {
            mTvCount.setText(String.valueOf(mCount));
            mTvTitle.setText(R.string.module_study_navigation_know_word_count);
            List<Object> list = new ArrayList<>();
            list.addAll(mReportWordList);
            // For example, mCount = 15 with MAX_WORD = 10 appends a tip built from 5.
            if (this.mCount > MAX_WORD) {
                list.add(getContext().getString(R.string.module_study_navigation_more_know_word_count, this.mCount - MAX_WORD));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public BaseViewHolder<Object> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24279, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    switch (viewType) {
                        case TYPE_CONTENT:
                            // Word rows get the listener set through setAudioPlayListener; if it
                            // was never set, null is passed on.
                            return (BaseViewHolder) new ReportKnowWordVH<>(mAudioPlayListener);
                        case TYPE_MORE:
                            return (BaseViewHolder) new ReportMoreTipVH<>();
                        default:
                            return new UnKnowVH();
                    }
                }

                public int getItemViewType(int position) {
                    Object[] objArr = {new Integer(position)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class[] clsArr = new Class[1];
                    clsArr[0] = Integer.TYPE;
                    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 24278, clsArr, Integer.TYPE);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    } else if (getItem(position) instanceof ReportWord) {
                        return TYPE_CONTENT;
                    } else {
                        if (getItem(position) instanceof String) {
                            return TYPE_MORE;
                        }
                        return super.getItemViewType(position);
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        } else if (FZUtils.isNotEmptyList(mReportSentenceList)) {
            mTvCount.setText(String.valueOf(mCount));
            mTvTitle.setText(R.string.module_study_navigation_know_sentence_count);
            List<Object> list = new ArrayList<>();
            list.addAll(mReportSentenceList);
            // For example, mCount = 8 with MAX_SENTENCE = 6 appends a tip built from 2.
            if (this.mCount > MAX_SENTENCE) {
                list.add(getContext().getString(R.string.module_study_navigation_more_know_sentence_count, this.mCount - MAX_SENTENCE));
            }
            CommonRecyclerAdapter<Object> adapter = new CommonRecyclerAdapter<Object>(list) {
                public static ChangeQuickRedirect changeQuickRedirect;

                public BaseViewHolder<Object> createViewHolder(int viewType) {
                    PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24281, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (proxy.isSupported) {
                        return (BaseViewHolder) proxy.result;
                    }
                    switch (viewType) {
                        case TYPE_CONTENT:
                            return (BaseViewHolder) new ReportKnowSentenceVH<>(mAudioPlayListener);
                        case TYPE_MORE:
                            return (BaseViewHolder) new ReportMoreTipVH<>();
                        default:
                            return new UnKnowVH();
                    }
                }

                public int getItemViewType(int position) {
                    Object[] objArr = {new Integer(position)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    Class[] clsArr = new Class[1];
                    clsArr[0] = Integer.TYPE;
                    PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect2, false, 24280, clsArr, Integer.TYPE);
                    if (proxy.isSupported) {
                        return ((Integer) proxy.result).intValue();
                    } else if (getItem(position) instanceof ReportSentence) {
                        return TYPE_CONTENT;
                    } else {
                        if (getItem(position) instanceof String) {
                            return TYPE_MORE;
                        }
                        return super.getItemViewType(position);
                    }
                }
            };
            mRvContent.setLayoutManager(new LinearLayoutManager(getContext()));
            mRvContent.setAdapter(adapter);
        }
    }

    /**
     * Bound to the close icon; the generated binding routes its debounced click here.
     */
    @OnClick({R2.id.img_close})
    public void onViewClicked() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24274, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        dismiss();
    }

    /**
     * All setters only store the value, so they have an effect only when called before the dialog
     * is first shown; onCreate does not run again for later calls.
     */
    public void setReportShowList(List<StudyReport.LastWeekAchievementBean.ExcellentShowBean.ListBeanXX> reportShowList) {
        mReportShowList = reportShowList;
    }

    public void setReportWordList(List<StudyReport.LastWeekAchievementBean.StudyKnowledgeBean.ListBeanX.WordBean> reportWordList) {
        mReportWordList = reportWordList;
    }

    public void setReportSentenceList(List<ReportSentence> reportSentenceList) {
        mReportSentenceList = reportSentenceList;
    }

    /**
     * Sets the header number and the basis for the leftover count in the tip row.
     */
    public void setCount(int count) {
        mCount = count;
    }

    /**
     * Passed to the word and sentence view holders when the adapter creates them.
     */
    public void setAudioPlayListener(@NonNull AudioPlayListener audioPlayListener) {
        mAudioPlayListener = audioPlayListener;
    }
}
