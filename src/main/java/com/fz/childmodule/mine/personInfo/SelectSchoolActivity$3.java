/*
 * Receives a school-search reply and shows it in the activity's search list. A non-empty list
 * replaces the search adapter's rows and shows the list view. A null or empty list hides the list
 * view and shows the no-results panel instead.
 */
package com.fz.childmodule.mine.personInfo;

import android.view.View;

import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

public class SelectSchoolActivity$3 extends FZNetBaseSubscriber<FZResponse<List<SchoolAndArea>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SelectSchoolActivity activity;


    public SelectSchoolActivity$3(SelectSchoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<List<SchoolAndArea>> result) {
        if (PatchProxy.proxy(new Object[]{result}, this, changeQuickRedirect, false, 19274, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            return;
        }

        super.onSuccess(result);
        if (result.data != null) {
            List<SchoolAndArea> schoolsAndAreaLists = result.data;
            if (schoolsAndAreaLists.size() > 0) {
                // Clearing before adding stops results from piling up across searches: 3 old rows
                // followed by a 2-row reply leaves 2 rows, not 5.
                activity.searchAdapter.clear();
                activity.searchNoDataLayout.setVisibility(View.GONE);
                activity.schoolListView.setVisibility(View.VISIBLE);
                activity.searchAdapter.addList(schoolsAndAreaLists);

            } else {
                // An empty reply leaves the old rows in the adapter, but they are hidden with the
                // list view.
                activity.schoolListView.setVisibility(View.GONE);
                activity.searchNoDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            activity.schoolListView.setVisibility(View.GONE);
            activity.searchNoDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
