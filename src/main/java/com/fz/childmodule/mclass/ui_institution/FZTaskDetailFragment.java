/*
 * Student task detail screen for an institution task: it shows the task remark and a list of
 * either click-read items or ordinary task items, chosen once when the views are built.
 * onCreateView builds the presenter from the fragment arguments if none is set, wires the views
 * and the loading placeholder, starts loading, and registers for refresh events. The presenter
 * then calls back showData, showErrorText or showMaterial. Refresh events and the placeholder's
 * retry click both start a new load.
 */
package com.fz.childmodule.mclass.ui_institution;

import com.fz.childmodule.mclass.R;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_institution.contract.FZTaskDetailContract;
import com.fz.childmodule.mclass.ui_institution.presenter.FZTaskDetailPresenter;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.event.FZEventRefreshDubReportF;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FZTaskDetailFragment extends FZBaseFragment<FZTaskDetailContract.Presenter> implements FZTaskDetailContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;

    public RecyclerView myTasksView;
    public TextView taskDescView;

    /**
     * Either the click-read or the task adapter, fixed in initViews and redrawn in showData.
     */
    public CommonRecyclerAdapter taskAdapter;

    public ChildPlaceHolderView placeHolderView;
    //布置任务详情
    public static FZMaterialJsonData materialData;

    /**
     * Static accessors used by the retry listener and the adapters; all three return the same
     * mPresenter.
     */
    public static IBasePresenter getFragmentPresenter(FZTaskDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getClickReadPresenter(FZTaskDetailFragment fragment) {
        return fragment.mPresenter;
    }

    public static IBasePresenter getTaskPresenter(FZTaskDetailFragment fragment) {
        return fragment.mPresenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect,
                false, 14728, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        View rootView = inflater.inflate(R.layout.child_class_fragment_taskdetail_ins_student, container, false);
        // An existing presenter is kept; only a null one is rebuilt from the arguments saved by
        // newInstance.
        if (mPresenter == null){
            try{
                String taskId = getArguments().getString("KEY_TASK_ID");
                String insId = getArguments().getString("KEY_INS_ID");
                //没有点读参数时默认为 false
                boolean isClickRead = getArguments().getBoolean("KEY_IS_CLICKREAD");
                mPresenter = new FZTaskDetailPresenter(this, taskId, insId, isClickRead);
            } catch (Exception e){
                finish();
                return rootView;
            }

        }
        // initViews must run before the placeholder calls below, since it creates placeholderView,
        // and before loadData, whose showData callback uses the adapter and description view.
        initViews(rootView);

        placeHolderView.addIfGroup(rootView);
        placeHolderView.showLoading();

        mPresenter.loadData();

        EventBus.getDefault().register(this);
        return rootView;
    }

    //初始化views
    private void initViews(View rootView) {
        if (PatchProxy.proxy(new Object[]{rootView}, this, changeQuickRedirect, false, 14733, new Class[]{View.class},
                void.class).isSupported) {
            return;
        }
        LinearLayout taskDescLayout = rootView.findViewById(R.id.layout_task_desc);
        taskDescView = rootView.findViewById(R.id.tv_task_desc);

        myTasksView = rootView.findViewById(R.id.recycler_my_tasks);

        //创建占位view实例
        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.onRetryClickListener = new FZTaskDetailFragment$1(this);

        // Guards against reaching here with no presenter; isReadable() decides once which item
        // list and view holder type the list uses.
        if (mPresenter == null){
            finish();
            return;
        }
        if (mPresenter.isReadable()){
            taskAdapter = new FZTaskDetailFragment$2(this, mPresenter.getClickReadItems());
        } else {
            taskAdapter = new FZTaskDetailFragment$3(this, mPresenter.getTaskDetails());
        }
        myTasksView.setLayoutManager(new LinearLayoutManager(mActivity));
        myTasksView.setAdapter(taskAdapter);
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14729, new Class[0], void.class).isSupported) {
            return;
        }
        super.onDestroyView();
        // Pairs the registration made in onCreateView so no refresh event reaches a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on a background thread for each refresh event and simply reloads through the presenter.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onRefreshEvent(FZEventRefreshDubReportF event){
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 14732,
                new Class[]{FZEventRefreshDubReportF.class}, void.class).isSupported) {
            return;
        }
        mPresenter.loadData();
    }

    @Override
    public void showData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14730, new Class[0], void.class).isSupported) {
            return;
        }
        // The placeholder is hidden before content is filled; a null or empty remark, e.g. "",
        // shows 无 instead.
        placeHolderView.hide();
        if (TextUtils.isEmpty(mPresenter.getTaskDetail().remark)){
            taskDescView.setText("无");
        } else {
            taskDescView.setText(mPresenter.getTaskDetail().remark);
        }
        // Redraws every row from the list the adapter was given in initViews.
        taskAdapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorText(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 14731, new Class[]{String.class},
                void.class).isSupported) {
            return;
        }
        // Only the error text changes here; the placeholder is not hidden or otherwise switched.
        placeHolderView.setErrorText(msg);
    }
    /**
     * 显示布置任务
     */
    @Override
    public void showMaterial(FZMaterialJsonData data) {
        materialData = data;
    }

    /**
     * Stores the three values in the arguments under the keys onCreateView reads, so a recreated
     * fragment can rebuild its presenter.
     */
    public static FZTaskDetailFragment newInstance(String taskId, String insid, boolean isClickRead) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{taskId, insid, new Byte(isClickRead ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 14727, new Class[]{String.class, String.class, boolean.class},
                FZTaskDetailFragment.class);
        if (result.isSupported) {
            return (FZTaskDetailFragment) result.result;
        }
        FZTaskDetailFragment fragment = new FZTaskDetailFragment();
        new FZTaskDetailPresenter(fragment, taskId, insid, isClickRead);
        Bundle args = new Bundle();
        args.putString("KEY_TASK_ID", taskId);
        args.putString("KEY_INS_ID", insid);
        args.putBoolean("KEY_IS_CLICKREAD", isClickRead);
        fragment.setArguments(args);
        return fragment;
    }
    
}
