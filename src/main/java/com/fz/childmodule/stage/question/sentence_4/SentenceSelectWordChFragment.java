/*
 * Hosts the sentence_4 pager. initView hides the toolbar and lays the RecyclerView out
 * horizontally. It attaches a PagerSnapHelper so a swipe settles on one card, then installs
 * SentenceSelectWordChAdaper, giving it the host activity for inflation.
 */
package com.fz.childmodule.stage.question.sentence_4;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class SentenceSelectWordChFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView recyclerView;
    public SentenceSelectWordChAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        // This layout must contain the RecyclerView with id recycler that initView looks up.
        return R.layout.child_stage_fragment_sentence_compose;
    }

    @Override
    public void initView() {
        // When PatchProxy reports a supported result, the setup below is skipped.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22664, new Class[0], Void.TYPE);
        if (patchProxyResult.isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new SentenceSelectWordChAdaper(mActivity);
        snapHelper = new PagerSnapHelper();
        // PagerSnapHelper snaps to the nearest item, so a fling moves about one full-width card at
        // a time.
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
