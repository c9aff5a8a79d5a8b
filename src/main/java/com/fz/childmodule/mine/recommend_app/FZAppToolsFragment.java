/*
 * Shows a list of FZAdvertBean entries with pull-to-refresh and load-more turned off. The adapter
 * and every row holder read the list returned by mPresenter.getAdverts(), and showList only calls
 * notifyDataSetChanged on top of the base behaviour. Tapping a row launches the installed app
 * whose package name is the entry's scheme_url, or opens its url in a web view when no launch
 * intent is found. onViewCreated puts up the loading state.
 */
package com.fz.childmodule.mine.recommend_app;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.view.FZBaseListFragment;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonAdapter;

public class FZAppToolsFragment extends FZBaseListFragment<FZAppToolsContract.Presenter> implements FZAppToolsContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in onCreateView, so showList must not run before the view exists.
     */
    public CommonAdapter<FZAdvertBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19822, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View v = super.onCreateView(inflater, container, savedInstanceState);
        refreshListView.setRefreshEnable(false);
        refreshListView.setLoadMoreEnable(false);
        ListView listView = refreshListView.getListView();
        // Clears the row separators (this view's finishLoadMore does only that).
        refreshListView.finishLoadMore();
        listView.setBackgroundResource(R.color.c9);
        // mPresenter must already be set when onCreateView runs. The adapter and each FZAppToolVH
        // get the same list object, which the holder uses to find the last row.
        adapter = new CommonAdapter<FZAdvertBean>(mPresenter.getAdverts()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<FZAdvertBean> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 19827, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                return new FZAppToolVH(mPresenter.getAdverts());
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (PatchProxy.proxy(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, 19828, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE).isSupported) {
                    // Even when a patch handles the click, the tap is still reported to the
                    // analytics tracker before returning.
                    SensorsDataAutoTrackHelper.trackListView(parent, view, position);
                    return;
                }
                FZAdvertBean bean = adapter.getItem(position);
                if (bean != null){
                    // scheme_url is treated as a package name. getLaunchIntentForPackage returns
                    // null when no such package is installed or it has no launcher activity, and
                    // that sends the tap to the web page instead.
                    Intent intent = mActivity.getPackageManager().getLaunchIntentForPackage(bean.scheme_url);
                    if (intent != null){
                        startActivity(intent);
                    }else {
                        toWebPage(bean.url, bean.title);
                    }
                }
                SensorsDataAutoTrackHelper.trackListView(parent, view, position);
            }
        });
        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 19823, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        showLoading();
    }

    private void toWebPage(String url, String title){
        if (PatchProxy.proxy(new Object[]{url,title}, this, changeQuickRedirect, false, 19825, new Class[]{String.class,String.class}, Void.TYPE).isSupported) {
            return;
        }
        // GlobalRouter takes the title first and the url second, the reverse of this method's
        // parameter order.
        GlobalRouter.getInstance().startWebViewActivity(title,url);
    }

    @Override
    public void showList(boolean isLoadMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(isLoadMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19824, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        super.showList(isLoadMore);
        // The adapter reads the presenter's list directly, so this refresh is what makes newly
        // added entries show.
        adapter.notifyDataSetChanged();
    }
}
