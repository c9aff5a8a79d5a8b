/*
 * Shows the dub-sentence adapter's items as a horizontal pager: initView hides the toolbar, finds
 * the recycler in the inflated root view, then wires up a layout manager, the adapter and a snap
 * helper.
 */
package com.fz.childmodule.stage.question.dub_1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;

/**
 * 选段小说
 **/

public class DubSentenceFragment extends ToolbarFragment {

    public RecyclerView recyclerView;
    public DubSentenceAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_dub_sentence;
    }

    @Override
    public void initView() {
        hideToolbar();

        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new DubSentenceAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper makes each fling settle on exactly one centered item, so the list pages
        // one item at a time.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }

}
