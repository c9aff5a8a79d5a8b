/*
 * Builds the image selection screen as a horizontal pager. initView hides the toolbar, finds the
 * recycler in the root view, sets a left-to-right linear layout, attaches a snap helper and
 * finally sets the three-page adapter.
 */
package com.fz.childmodule.stage.question.img_1;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ImgSelectFragment extends ToolbarFragment {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public ImgSelectAdaper adapter;
    public PagerSnapHelper snapHelper;

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_img_select;
    }

    @Override
    public void initView() {
        // When a patch handles initView, none of the setup below runs, so recyclerView and adapter
        // stay null unless the patch fills them.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22626, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView = (RecyclerView) mRootView.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
        adapter = new ImgSelectAdaper(mActivity);
        // Snapping turns the free-scrolling horizontal list into one-page-per-swipe paging.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
    }
}
