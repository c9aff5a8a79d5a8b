/*
 * Sets up a full-screen horizontal pager of image-and-audio pages. initView hides the toolbar and
 * finds the recycler view in the root view. It gives the recycler a horizontal layout, attaches a
 * PagerSnapHelper and then sets the three-page adapter.
 */
package com.fz.childmodule.stage.question.word_5;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.stage.R;
import com.fz.lib.base.fragment.ToolbarFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WordImgAudioFragment extends ToolbarFragment {
    public RecyclerView recyclerView;
    public WordImgAudioAdaper adapter;
    public PagerSnapHelper snapHelper;
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_img_audio;
    }

    @Override
    public void initView() {
        // A supported patch replaces the whole setup, leaving the fields unset.
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22687, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        hideToolbar();
        recyclerView= mRootView.findViewById(R.id.recycler);
        // Horizontal and not reversed, so page zero is at the left and swiping moves through the
        // three items in order.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false));
        adapter=new WordImgAudioAdaper(mActivity);
        // Snapping makes each fling settle on a single whole page rather than stopping between
        // items.
        snapHelper=new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);

    }
}
