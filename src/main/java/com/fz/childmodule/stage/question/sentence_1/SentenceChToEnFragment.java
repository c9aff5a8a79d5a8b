/*
 * Shows the Chinese-to-English sentence pages as a horizontal pager. initView hides the toolbar,
 * finds the RecyclerView in the root view and gives it a horizontal linear layout. It then
 * attaches a PagerSnapHelper so each swipe settles on exactly one page, and finally sets the
 * three-page adapter.
 */
package com.fz.childmodule.stage.question.sentence_1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;

public class SentenceChToEnFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public SentenceChToEnAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_sentence_chtoen;
    }

    @Override
    public void initView() {
        hideToolbar();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new SentenceChToEnAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // Without the snap helper, a fling could stop between two pages instead of on a whole one.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }


}
