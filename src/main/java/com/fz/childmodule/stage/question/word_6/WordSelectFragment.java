/*
 * Sets up a full-screen horizontal pager of cloze pages. initView hides the toolbar and finds the
 * recycler. It gives the recycler a horizontal layout, attaches a PagerSnapHelper so swipes settle
 * on one page, and sets the three-page adapter.
 */
package com.fz.childmodule.stage.question.word_6;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordSelectFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public WordSelectAdaper adapter;
    public PagerSnapHelper snapHelper;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_select;
    }

    @Override
    public void initView() {
        // When a patch supports this call, none of the setup below runs and the fields stay null.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22695, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView= mRootView.findViewById(R.id.recycler);
        // Left-to-right horizontal order, so the three pages are reached by swiping sideways.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));
        adapter=new WordSelectAdaper(mActivity);
        // The snap helper makes each fling stop on exactly one whole page.
        snapHelper=new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
