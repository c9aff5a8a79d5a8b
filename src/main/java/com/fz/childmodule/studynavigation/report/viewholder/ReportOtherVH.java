/*
 * Renders the error-word and error-sentence sections of a learning report row. Each section is a
 * nested list that first shows up to three entries and can be expanded once to up to ten.
 * updateView is the entry point: it rebuilds the click listener for the current report and creates
 * each inner adapter only on the first bind. It then sets each section's visibility, count label
 * and visible slice. The inner rows are ReportWordVH and ReportSentenceVH holders that receive
 * this holder's AudioPlayListener. findView must run before updateView, because the view fields
 * are null until it binds them.
 */
package com.fz.childmodule.studynavigation.report.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.studynavigation.R;
import com.fz.childmodule.studynavigation.R2;
import com.fz.childmodule.studynavigation.report.AudioPlayListener;
import com.fz.childmodule.studynavigation.report.Report;
import com.fz.childmodule.studynavigation.report.ReportSentence;
import com.fz.childmodule.studynavigation.report.ReportWord;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class ReportOtherVH<D extends Report> extends BaseViewHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Passed to every word and sentence row holder the inner adapters create, so audio playback
     * for those rows goes through it.
     */
    public AudioPlayListener mAudioPlayListener;
    @BindView(R2.id.tv_word_error_count)
    public TextView mTvWordErrorCount;
    @BindView(R2.id.rv_word)
    public RecyclerView mRvWord;
    @BindView(R2.id.tv_see_more_word)
    public TextView mTvSeeMoreWord;
    @BindView(R2.id.tv_sentence_error_count)
    public TextView mTvSentenceErrorCount;
    @BindView(R2.id.rv_sentence)
    public RecyclerView mRvSentence;
    @BindView(R2.id.tv_see_more_sentence)
    public TextView mTvSeeMoreSentence;
    @BindView(R2.id.layout_word_count)
    public View mLayoutWordCount;
    @BindView(R2.id.layout_word)
    public View mLayoutWord;
    @BindView(R2.id.layout_sentence_count)
    public View mLayoutSentenceCount;
    @BindView(R2.id.layout_sentence)
    public View mLayoutSentence;
    @BindView(R2.id.view_word_more_line)
    public View mViewWordMoreLine;
    @BindView(R2.id.view_sentence_more_line)
    public View mViewSentenceMoreLine;
    /**
     * The collapsed slice for words uses the literal 3, equal to MAX_SHOW_WORD. Both see-more
     * labels use the literal 7, equal to MAX_WORD minus MAX_SHOW_WORD. Changing these constants
     * alone therefore leaves those numbers unchanged.
     */
    public final static int MAX_WORD = 10; //一共显示多少个错词
    public final static int MAX_SHOW_WORD = 3; //默认显示多少个错词
    public final static int MAX_SENTENCE = 10; //一共显示多少个错句
    public final static int MAX_SHOW_SENTENCE = 3; //默认显示多少个错句
    /**
     * Created on the first updateView and kept for the holder's lifetime; later binds only replace
     * the data.
     */
    public CommonRecyclerAdapter<ReportWord> mAdapterWord;
    public CommonRecyclerAdapter<ReportSentence> mAdapterSentence;
    /**
     * Serves both see-more buttons and tells them apart by view id.
     */
    public View.OnClickListener mOnClickListener;

    public ReportOtherVH(@NonNull AudioPlayListener listener) {
        mAudioPlayListener = listener;
    }

    @Override
    public int getLayoutResId() {
        // Every id that ReportOtherVH_ViewBinding looks up must exist in this layout, because
        // those are required lookups and fail on a missing view.
        return R.layout.module_study_navigation_item_learn_report_other;
    }

    @Override
    public void findView(View contentView) {
        // When a patch redirect reports the call as supported, the patched code has run and the
        // original body is skipped; the same guard opens each method below.
        if (PatchProxy.proxy(new Object[]{contentView}, this, changeQuickRedirect, false, 24369, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Fills the @BindView fields through ReportOtherVH_ViewBinding. The returned Unbinder is
        // not kept.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void updateView(Object object, int position) {
        if (PatchProxy.proxy(new Object[]{object, new Integer(position)}, this, changeQuickRedirect, false, 24371, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // D erases to Report, so an item that is not a Report fails this cast with
        // ClassCastException.
        updateView((D) object, position);
    }

    public void updateView(D data, int position) {
        if (PatchProxy.proxy(new Object[]{data, new Integer(position)}, this, changeQuickRedirect, false, 24370, new Class[]{Report.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The listener is created on each bind, so its captured data belongs to the report
        // currently bound.
            mOnClickListener = new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 24372, new Class[]{View.class}, Void.TYPE).isSupported) {
                        // Even when a patch handles the click, the click is still tracked before
                        // returning, so both paths record it.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    int id = v.getId();
                    if (id == R.id.tv_see_more_word) {
                        // Expansion is one-way: the button and its divider are hidden and the
                        // listener is removed, so it cannot fire again until the next bind sets it
                        // back.
                        mTvSeeMoreWord.setVisibility(View.GONE);
                        mTvSeeMoreWord.setOnClickListener(null);
                        mViewWordMoreLine.setVisibility(View.GONE);
                        // Worked example: with 15 error words the list grows from 3 to the first
                        // 10; with 5 words it shows all 5.
                        if (data.getErrorWordList().size() > MAX_WORD) {
                            mAdapterWord.setDatas(data.getErrorWordList().subList(0, MAX_WORD));
                        } else {
                            mAdapterWord.setDatas(data.getErrorWordList());
                        }
                    } else if (id == R.id.tv_see_more_sentence) {
                        mTvSeeMoreSentence.setVisibility(View.GONE);
                        mTvSeeMoreSentence.setOnClickListener(null);
                        mViewSentenceMoreLine.setVisibility(View.GONE);
                        if (data.getErrorSentenceList().size() > MAX_SENTENCE) {
                            mAdapterSentence.setDatas(data.getErrorSentenceList().subList(0, MAX_SENTENCE));
                        } else {
                            mAdapterSentence.setDatas(data.getErrorSentenceList());
                        }
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            };
        // The adapter and RecyclerView setup run once per holder; rebinding a recycled holder
        // changes only the data and visibility below.
        if (mAdapterWord == null) {
            mAdapterWord = new CommonRecyclerAdapter<ReportWord>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ReportWord> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24373, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new ReportWordVH(mAudioPlayListener);
                }
            };
            mRvWord.setNestedScrollingEnabled(false);
            mRvWord.setLayoutManager(new LinearLayoutManager(mContext));
            mRvWord.setAdapter(mAdapterWord);
        }

        // The zero test uses the reported count, not the list size; the sections are hidden on a
        // zero count and shown again otherwise, since a recycled holder may have hidden them.
        if (data.getErrorWordCount() == 0) {
            mLayoutWordCount.setVisibility(View.GONE);
            mLayoutWord.setVisibility(View.GONE);
        } else {
            mLayoutWordCount.setVisibility(View.VISIBLE);
            mLayoutWord.setVisibility(View.VISIBLE);
            // The collapsed state applies when there are more than three words, and the label
            // counts the entries that expansion would add.
            if (data.getErrorWordList().size() > MAX_SHOW_WORD) {
                // Worked example: 5 words give 5 - 3 = 2; 10 or more give 7, because expansion
                // stops at MAX_WORD = 10 and 10 - 3 = 7.
                int errorSize = data.getErrorWordList().size() >= MAX_WORD ? 7 : data.getErrorWordList().size() - MAX_SHOW_WORD;
                mTvSeeMoreWord.setText(mContext.getString(R.string.module_study_navigation_see_more_d, errorSize));
                mTvSeeMoreWord.setVisibility(View.VISIBLE);
                mTvSeeMoreWord.setOnClickListener(mOnClickListener);
                mAdapterWord.setDatas(data.getErrorWordList().subList(0, 3));
            } else {
                // With three or fewer words everything is shown, and the button is hidden and
                // unhooked in case a recycled holder had shown it.
                mAdapterWord.setDatas(data.getErrorWordList());
                mTvSeeMoreWord.setVisibility(View.GONE);
                mTvSeeMoreWord.setOnClickListener(null);
            }
            // Shows getErrorWordCount() capped at MAX_WORD, so 25 shows 10 and 4 shows 4. This
            // comes from a separate getter than the list and can differ from its size.
            mTvWordErrorCount.setText(String.valueOf(data.getErrorWordCount() > MAX_WORD ? MAX_WORD : data.getErrorWordCount()));
        }
        // The same one-time setup as the word adapter, with ReportSentenceVH rows.
        if (mAdapterSentence == null) {
            mAdapterSentence = new CommonRecyclerAdapter<ReportSentence>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public BaseViewHolder<ReportSentence> createViewHolder(int viewType) {
                    PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 24374, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                    if (result.isSupported) {
                        return (BaseViewHolder) result.result;
                    }
                    return new ReportSentenceVH(mAudioPlayListener);
                }
            };
            mRvSentence.setNestedScrollingEnabled(false);
            mRvSentence.setLayoutManager(new LinearLayoutManager(mContext));
            mRvSentence.setAdapter(mAdapterSentence);
        }
        // The same rule as for words: hidden on a zero count and shown again otherwise.
        if (data.getErrorSentenceCount() == 0) {
            mLayoutSentence.setVisibility(View.GONE);
            mLayoutSentenceCount.setVisibility(View.GONE);
        } else {
            mLayoutSentence.setVisibility(View.VISIBLE);
            mLayoutSentenceCount.setVisibility(View.VISIBLE);
            if (data.getErrorSentenceList().size() > MAX_SHOW_SENTENCE) {
                // The same arithmetic as for words, with the comparison reversed: 6 sentences give
                // 3, and 10 or more give 7.
                int errorSize = data.getErrorSentenceList().size() < MAX_SENTENCE ? data.getErrorSentenceList().size() - MAX_SHOW_SENTENCE : 7;
                mTvSeeMoreSentence.setText(mContext.getString(R.string.module_study_navigation_see_more_d, errorSize));
                mTvSeeMoreSentence.setVisibility(View.VISIBLE);
                mAdapterSentence.setDatas(data.getErrorSentenceList().subList(0, MAX_SHOW_SENTENCE));
                mTvSeeMoreSentence.setOnClickListener(mOnClickListener);
            } else {
                // As for words, a short list is shown whole and the button is cleared for recycled
                // holders.
                mAdapterSentence.setDatas(data.getErrorSentenceList());
                mTvSeeMoreSentence.setVisibility(View.GONE);
                mTvSeeMoreSentence.setOnClickListener(null);
            }
            // Capped at MAX_SENTENCE in the same way as the word count.
            mTvSentenceErrorCount.setText(String.valueOf(data.getErrorSentenceCount() > MAX_SENTENCE ? MAX_SENTENCE : data.getErrorSentenceCount()));
        }
    }
}
