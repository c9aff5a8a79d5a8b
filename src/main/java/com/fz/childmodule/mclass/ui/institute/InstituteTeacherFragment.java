/*
 * Fragment for an institute's teacher home page. It reads the institute key, title and name from
 * its arguments, builds a presenter and a refreshable list whose adapter is built from the
 * presenter's row list, and starts the first load once the view exists. Data is reloaded on
 * pull-to-refresh, on two broadcast actions, on two EventBus events and after a submit succeeds.
 * Clicks in the list are logged through a track call tagged with the institute name, and tapping a
 * feature row opens a dialog that can send feedback to the presenter.
 */
package com.fz.childmodule.mclass.ui.institute;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fz.childmodule.mclass.ClassProviderManager;
import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.constants.IBroadcastConstants;
import com.fz.childmodule.mclass.data.eventbus.FZEventTask;
import com.fz.childmodule.mclass.widget.dialog.DevlopingDialog;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.event.FZEventPublishSuccess;
import com.fz.lib.ui.refreshview.SwipeRefreshLayout.SwipeRefreshRecyclerView;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InstituteTeacherFragment extends FZBaseFragment<InstituteTeacherContract.IPresenter> implements InstituteTeacherContract.IView {

    public SwipeRefreshRecyclerView recyclerView;
    public CommonRecyclerAdapter adapter;
    /**
     * Filled in onCreate from the arguments; keyId goes to the presenter and holders, and orgName
     * goes into every tracked event.
     */
    public String keyId, title, orgName;
    /**
     * Kept so that onDestroyView can unregister the same receiver that onCreateView registered.
     */
    public BroadcastReceiver receiver;
    /**
     * The dialog currently shown, if any; showDevelopingDialog dismisses and replaces it.
     */
    public DevlopingDialog developingDialog;
    /**
     * Created anew in each onCreateView; the adapter, the refresh listener and all reload paths go
     * through it.
     */
    public InstituteTeacherPresenter presenter;

    /**
     * These keys must match the ones onCreate reads, including the lowercase key used for the
     * title.
     */
    public static Fragment newInstance(String key, String title, String name) {
        Bundle args = new Bundle();
        args.putString("KEY_ID", key);
        args.putString("KEY_NAME", name);
        args.putString("key_title", title);
        InstituteTeacherFragment fragment = new InstituteTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true here; the value is passed to the presenter and to the work row holder.
     */
    public boolean isLoadEnabled() {
        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These three values come from the bundle set in newInstance.
        keyId = getArguments().getString("KEY_ID");
        orgName = getArguments().getString("KEY_NAME");
        title = getArguments().getString("key_title");
        // Registered here and unregistered in onDestroy, so the subscription spans the fragment's
        // whole life rather than only its view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.child_class_fragment_institute_teacher, container, false);
        // The presenter must exist before initRecyclerView, because the adapter is built from its
        // workInfoList.
        presenter = new InstituteTeacherPresenter(this, keyId, isLoadEnabled());
        initRecyclerView(view);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadcastConstants.ACTION_FINISH_EXERCISE);
        intentFilter.addAction("action.BROADCAST_CLAZZ_WORK_CHANGED");
        // Both registered actions lead to a full reload through the presenter.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (IBroadcastConstants.ACTION_FINISH_EXERCISE.equals(action)
                        || "action.BROADCAST_CLAZZ_WORK_CHANGED".equals(action)) {
                    presenter.loadData();
                }
            }
        };
        // Registered on the host activity; onDestroyView unregisters it, so each view creation has
        // one matching unregister.
        mActivity.registerReceiver(receiver, intentFilter);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    private void initRecyclerView(View view) {
        recyclerView = (SwipeRefreshRecyclerView) view.findViewById(R.id.mSwipeRefreshView);
        recyclerView.getXSwipeRefreshLayout().setColorSchemeColors(mActivity.getResources().getColor(R.color.c1));
        // Pull-to-refresh reloads through the presenter; load-more is a no-op.
        recyclerView.setRefreshListener(new InstituteTeacherFragment$2(this));
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        // Built after the presenter, from its workInfoList.
        adapter = new InstituteTeacherFragment$3(this, presenter.workInfoList);
        recyclerView.setAdapter(adapter);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPublishTaskSuccess(FZEventTask eventTask) {
        // Only a successful task publish triggers a reload; a failed one is ignored.
        if(eventTask.isSuccess){
            presenter.loadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubmitTaskSuccess(FZEventPublishSuccess eventPublishSuccess) {
        // Every publish-success event reloads, without checking its content.
        presenter.loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // First load; it runs after onCreateView has created the presenter.
        presenter.loadData();
    }

    @Override
    public void onDestroyView() {
        // The receiver is unregistered before super runs, matching the registration made in
        // onCreateView.
        mActivity.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void showFeedbackDeveloping(String module) {
        // The module name is placed between two fixed pieces of text.
        FZToast.showShortToast(mActivity, "感谢你的反馈" + module + "功能开发中");
    }

    @Override
    public void showData() {
        recyclerView.showList(false);
    }

    @Override
    public void onSubmitSuccess(String tag) {
        // The feature rows read the submitted flag again.
        presenter.loadData();
    }

    public void showDevelopingDialog(String module, String featureName) {
        // Any dialog still open is dismissed first, so at most one developing dialog is shown at a
        // time.
        if (developingDialog != null) {
            developingDialog.dismiss();
            developingDialog = null;
        }
        developingDialog = new DevlopingDialog(mActivity);
        developingDialog.setData(module, featureName);
        // The listener keeps featureName, which the feedback button later sends to the presenter.
        developingDialog.listener = new InstituteTeacherFragment$4(this, featureName);
        developingDialog.show();
    }


    public void trackHomepageClick(String pageName){
        // The event name is fixed, and the click location and orgName go in as its properties. Any
        // exception here is caught and dropped, so tracking never breaks the click handler that
        // called it.
        try{
            HashMap<String,Object> hashMap = new HashMap<>();
            hashMap.put("click_location",pageName);
            hashMap.put("org_name",orgName);
            ClassProviderManager.getInstance().mTrackProvider.track("org_homepage_click",hashMap);
        }catch (Exception e){

        }
    }

}
