/*
 * Shows the word-spell pages in a fragment with its toolbar hidden. initView finds the recycler in
 * mRootView, lays it out horizontally and attaches a PagerSnapHelper, so each swipe lands on one
 * of the three spelling items.
 */
package com.fz.childmodule.stage.question.word_3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;

public class WordSpellFragment extends ToolbarFragment {
	public RecyclerView recyclerView;
	public WordSpellAdaper adapter;
	public PagerSnapHelper snapHelper;

	@Override
	public int getContentId() {
		return R.layout.child_stage_fragment_word_spell;
	}

	@Override
	public void initView() {
		hideToolbar();

		recyclerView = mRootView.findViewById(R.id.recycler);
		// This outer list scrolls horizontally, like the letters row nested inside each page.
		recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));

		adapter = new WordSpellAdaper(mActivity);
		snapHelper = new PagerSnapHelper();
		// The PagerSnapHelper stops each fling on a single item, so the list pages like a pager.
		snapHelper.attachToRecyclerView(recyclerView);
		recyclerView.setAdapter(adapter);
	}
}
