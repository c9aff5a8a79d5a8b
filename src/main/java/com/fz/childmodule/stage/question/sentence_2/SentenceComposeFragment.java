/*
 * Shows the sentence-composition pages as a horizontal pager. initView hides the toolbar, finds
 * the RecyclerView, gives it a horizontal LinearLayoutManager and attaches a PagerSnapHelper so
 * each swipe lands on one full page. It then sets the adapter, which builds the word and option
 * tags for each page.
 */
package com.fz.childmodule.stage.question.sentence_2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;

public class SentenceComposeFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public SentenceComposeAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_sentence_compose;
    }

    @Override
    public void initView() {
        hideToolbar();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new SentenceComposeAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // The snap helper needs the layout manager already set so it can find the page nearest the
        // centre after a fling.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }


}
