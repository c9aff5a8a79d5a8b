/*
 * Opens the detail page of a tapped picbook through the class provider, using the fragment's
 * activity and the item's id.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.view.View;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class WorkItemClickListener implements CommonRecyclerAdapter.OnItemClickListener {
    private final CheckPicbookListFragment fragment;

    public WorkItemClickListener(CheckPicbookListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {

        // An out-of-range position, an entry that is not a PicBookHomeItem or a failing provider
        // call is caught and printed, so the tap just does nothing.
        try {
            ClassProviderManager.getInstance().mPicBookProvider.startPicBookDetail(CheckPicbookListFragment.activityOf(fragment), ((PicBookHomeItem) CheckPicbookListFragment.presenterOf(fragment).getItems().get(position)).id, "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
