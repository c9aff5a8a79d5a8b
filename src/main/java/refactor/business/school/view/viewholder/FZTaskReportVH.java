/*
 * Shows a task report as two stacked lists, words and then sentences, each in an
 * FZNoScrollListView with its own title view. Every bind builds fresh adapters that create
 * FZWordVH and FZSentenceVH items and hands them the report's lists. A section is hidden when its
 * data is missing; the spacer view follows the word section.
 */
package refactor.business.school.view.viewholder;

import android.view.View;

import butterknife.BindView;

import com.pelbelor.commonadapter.AdapterViewHolder;
import com.pelbelor.commonadapter.BaseListAdapter2;
import com.prilavex.child.peiyin.R;

import refactor.business.school.model.bean.FZTaskReport;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.widget.FZNoScrollListView;

public class FZTaskReportVH extends BaseViewHolder<FZTaskReport> {
    @BindView(R.id.view_space)          View mSpace;
    @BindView(R.id.layout_words_title)      View mLayoutWords;
    @BindView(R.id.layout_sentences_title)  View mLayoutSentences;
    @BindView(R.id.lv_words)            FZNoScrollListView mLvWords;
    @BindView(R.id.lv_sentences)        FZNoScrollListView mLvSentences;
    /**
     * Both adapters are replaced on every bind, so each field holds only the adapter for the most
     * recent report.
     */
    private BaseListAdapter2<FZTaskReport.FZWord> wordAdapter;
    private BaseListAdapter2<FZTaskReport.FZSentence> sentenceAdapter;

    @Override
    public void bindData(FZTaskReport object, int position) {
        if(object == null){
            return;
        }
        // The word section and its spacer are hidden when words is null or empty.
        if(object.words == null || object.words.isEmpty()){
            mLayoutWords.setVisibility(View.GONE);
            mLvWords.setVisibility(View.GONE);
            mSpace.setVisibility(View.GONE);
        }else {
            wordAdapter = new BaseListAdapter2<FZTaskReport.FZWord>() {
                @Override
                public AdapterViewHolder<FZTaskReport.FZWord> createViewHolder(int position) {
                    return new FZWordVH();
                }
            };
            mLvWords.setAdapter(wordAdapter);
            // The adapter is attached to the list before setData is called.
            wordAdapter.setData(object.words);
            mLayoutWords.setVisibility(View.VISIBLE);
            mLvWords.setVisibility(View.VISIBLE);
            mSpace.setVisibility(View.VISIBLE);
        }
        // Only null hides the sentence section; an empty list still shows the title with no rows.
        if(object.sentences == null){
            mLayoutSentences.setVisibility(View.GONE);
            mLvSentences.setVisibility(View.GONE);
        }else {
            sentenceAdapter = new BaseListAdapter2<FZTaskReport.FZSentence>() {
                @Override
                public AdapterViewHolder<FZTaskReport.FZSentence>
                createViewHolder(int itemType) {
                    return new FZSentenceVH();
                }
            };
            mLvSentences.setAdapter(sentenceAdapter);
            sentenceAdapter.setData(object.sentences);
            mLayoutSentences.setVisibility(View.VISIBLE);
            mLvSentences.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_item_task_report;
    }
}
