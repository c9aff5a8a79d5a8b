/*
 * Shows the word-translate pages in a fragment with its toolbar hidden. initView finds the
 * recycler in mRootView, lays it out horizontally and attaches a PagerSnapHelper, so each swipe
 * settles on one of the adapter's three pages.
 */
package com.fz.childmodule.stage.question.word_2;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;

public class WordTranslateFragment extends ToolbarFragment {
	public RecyclerView recyclerView;
	public WordTranslateAdaper adapter;
	public PagerSnapHelper snapHelper;

	@Override
	public int getContentId() {
		return R.layout.child_stage_fragment_word_translate;
	}

	@Override
	public void initView() {
		hideToolbar();

		recyclerView = mRootView.findViewById(R.id.recycler);
		// A horizontal orientation with reverseLayout false places the first page at the left
		// edge.
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

		adapter = new WordTranslateAdaper(mActivity);
		snapHelper = new PagerSnapHelper();
		// The PagerSnapHelper stops each fling on a single item, so the list pages like a pager.
		snapHelper.attachToRecyclerView(recyclerView);
		recyclerView.setAdapter(adapter);
	}
}
