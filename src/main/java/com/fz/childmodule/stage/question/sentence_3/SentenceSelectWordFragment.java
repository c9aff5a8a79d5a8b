/*
 * Hosts the sentence_3 pager. initView hides the toolbar and lays the RecyclerView out
 * horizontally. It attaches a PagerSnapHelper so a swipe settles on one card, then installs
 * SentenceSelectWordAdaper, giving it the host activity for inflation.
 */
package com.fz.childmodule.stage.question.sentence_3;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SentenceSelectWordFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public SentenceSelectWordAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        // This layout must contain the RecyclerView with id recycler that initView looks up.
        return R.layout.child_stage_fragment_sentence_select_word;
    }

    @Override
    public void initView() {
        // When PatchProxy reports a supported result, the setup below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22656, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new SentenceSelectWordAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper snaps to the nearest item, so a fling moves about one full-width card at
        // a time.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
