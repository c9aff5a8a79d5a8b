/*
 * Shows the word-spell audio-image question as a horizontal pager. initView hides the toolbar,
 * lays the recycler out horizontally and attaches a PagerSnapHelper before it hands the recycler
 * the three-page adapter.
 */
package com.fz.childmodule.stage.question.word_7;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordSpellAudioImgFragment extends ToolbarFragment {

    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public WordSpellAudioImgAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_select;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22700, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        adapter = new WordSpellAudioImgAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // Attaching the snap helper makes each drag or fling settle on a single item, which turns
        // the horizontal list into a pager.
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.setAdapter(adapter);
    }
}
