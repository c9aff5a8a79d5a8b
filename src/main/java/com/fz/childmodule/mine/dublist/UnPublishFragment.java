/*
 * Lists the current user's unpublished dubbings and lets them be selected and deleted.
 * onCreateView inflates the layout once, builds a DubbingListAdapter for the current user's uid,
 * adds an empty-state view and registers for the new-unpublished-art broadcast. onCheckedChanged
 * writes the checked count into the delete button's label. Tapping that button opens a
 * confirmation dialog only when something is checked. Confirming removes the checked items from
 * the adapter, deletes the video files of the checked list and hides the checkboxes, while a
 * broadcast clears the adapter.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javaimpl.ICheckedListChange;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.dublist.adapter.DubbingListAdapter;
import com.fz.childmodule.mine.dublist.widget.SimpleAlertDialog;
import com.fz.childmodule.mine.service.DubbingArt;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UnPublishFragment extends FZBaseFragment implements ICheckedListChange,
        View.OnClickListener, BroadCastReceiverUtil.OnReceiveBroadcast{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept across view recreation, because onCreateView returns it as is once it is set.
     */
    public View rootView;
    public Activity activity;
    public DubbingListAdapter adapter;
    public Button deleteButton;
    /**
     * Optional. When set, it is given the number of checked items at the moment a delete is
     * confirmed.
     */
    public ShowCountChangedImpl countListener;
    /**
     * Created in onCreate with confirmListener and the clear-dubbing message. onClick shows it
     * only for a non-empty selection.
     */
    public SimpleAlertDialog confirmDialog;
    public SimpleAlertDialog.onButtonClick confirmListener = new SimpleAlertDialog.onButtonClick() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public void onConfirm() {
            PatchProxyResult res = PatchProxy.proxy(new Object[0],
                    this, changeQuickRedirect, false, 17605, new Class[0],
                    Void.TYPE);
            if (res.isSupported) {
                return;
            }
            FZToast.showShortToast(mActivity, "数据库删除数据");
            // The count is taken before adapter.remove, while the checked list still holds the
            // items being deleted.
            if (countListener != null) {
                countListener.setVisitorCount(adapter.getCheckedList().size());
            }
            adapter.remove(adapter.getCheckedList());
            deleteDubbingArt(adapter.getCheckedList());
            updateDeleteBtnsVisible();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    @SensorsDataInstrumented
    public void onClick(View paramView) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{paramView},
                this, changeQuickRedirect, false, 17596, new Class[]{View.class},
                Void.TYPE);
        if (res.isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
            return;
        }
        // Only the delete button is handled. Other views reach only the tracking call below.
        if (paramView == deleteButton) {
            List checkedList = adapter.getCheckedList();
            // A null or empty selection shows a "choose something" toast instead of the dialog, so
            // the dialog opens only with at least one item checked.
            if ((checkedList != null) && (checkedList.size() > 0)) {
                confirmDialog.show();
            } else {
                FZToast.showResToast(activity, R.string.module_mine_toast_choice_nothing);
            }
        }
        // Tracking runs after either branch, once the click is handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(paramView);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{savedInstanceState},
                this, changeQuickRedirect, false, 17593, new Class[]{Bundle.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        activity = getActivity();
        confirmDialog = new SimpleAlertDialog(getActivity(), confirmListener,
                getResources().getString(R.string.module_mine_text_dlg_clear_peiyin));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater paramLayoutInflater,
                             ViewGroup paramViewGroup, Bundle paramBundle) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{paramLayoutInflater, paramViewGroup, paramBundle},
                this, changeQuickRedirect, false, 17594, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class},
                View.class);
        if (res.isSupported) {
            return (View) res.result;
        }
        // Returning the cached root means the list, adapter and broadcast receiver are set up only
        // on the first call, so the receiver is not registered twice.
        if (rootView != null) {
            return rootView;
        }
        // Inflated with a null parent, so no layout params from the container are applied here.
        rootView = paramLayoutInflater.inflate(R.layout.module_mine_listview_with_bg, null);
        TextView textView = rootView.findViewById(R.id.tv_has_no);
        textView.setText(R.string.module_mine_text_no_local_dub);
        initListView(rootView);
        deleteButton = rootView.findViewById(R.id.delete_btn);
        deleteButton.setOnClickListener(this);
        // A later broadcast of a new unpublished art reaches onBroadcast.
        BroadCastReceiverUtil.registerReceiver(mActivity, new String[] {IBroadCastConstants.BROADCAST_ADD_NEW_UNPUBLISH_ART}, this);
        return rootView;
    }

    private void initListView(View paramView) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{paramView},
                this, changeQuickRedirect, false, 17598, new Class[]{View.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        ListView listView = paramView.findViewById(R.id.list);
        addEmptyHint(listView);
        listView.setDividerHeight(0);
        // The adapter is tied to the current user's uid and receives this fragment as its
        // ICheckedListChange.
        adapter = new DubbingListAdapter(activity,this,CommonHelper.currentMineUser().uid);
        listView.setAdapter(adapter);
        FZToast.showShortToast(mActivity, "数据库查询数据");
        listView.setOnItemClickListener(new UnPublishFragment$1(this));
    }

    private void addEmptyHint(ListView listView) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{listView},
                this, changeQuickRedirect, false, 17599, new Class[]{ListView.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        View localView = LayoutInflater.from(getActivity()).inflate(R.layout.module_mine_has_no_content, null); // emptyView不是listView的上级，需addView
        localView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView textView = localView.findViewById(R.id.text);
        textView.setText(R.string.module_mine_no_related_dub_art);
        ImageView imageView = localView.findViewById(R.id.ico);
        imageView.setImageResource(R.drawable.norecording);
        ((ViewGroup) (listView.getParent())).addView(localView);
        // The list shows this view in place of rows whenever the adapter is empty.
        listView.setEmptyView(localView);
    }

    @Override
    public void onCheckedChanged(int counts) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{new Integer(counts)},
                this, changeQuickRedirect, false, 17595, new Class[]{Integer.TYPE},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        // deleteButton is null until onCreateView has run, so a count change before then leaves
        // nothing to update.
        if (deleteButton != null) {
            String label = getString(R.string.module_mine_delete);
            // For example, with 3 items checked the label becomes the delete string followed by
            // "(3)". With 0 it shows the plain delete string.
            if (counts > 0) {
                deleteButton.setText(label + "(" + counts + ")");
            } else {
                deleteButton.setText(label);
            }
        }
    }

    private void updateDeleteBtnsVisible() {
        PatchProxyResult res = PatchProxy.proxy(new Object[0],
                this, changeQuickRedirect, false, 17602, new Class[0],
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        // After a delete the checkboxes are hidden, which leaves selection mode.
        adapter.setCheckBoxVisible(false);
    }

    private void deleteDubbingArt(ArrayList<DubbingArt> checkedList) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{checkedList},
                this, changeQuickRedirect, false, 17600, new Class[]{ArrayList.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        // Only each item's video path is used. Each path is handed to deleteDubbingArtFile in list
        // order.
        for (DubbingArt dubbingArt : checkedList) {
            deleteDubbingArtFile(dubbingArt.video);
        }
    }

    private void deleteDubbingArtFile(String videoFile) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{videoFile},
                this, changeQuickRedirect, false, 17601, new Class[]{String.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        File file = new File(videoFile);
        // A path that does not exist on disk is skipped.
        if (file.exists()) {
            file.delete();
        }
    }

    @Override
    public void onBroadcast(Context context, Intent intent) {
        PatchProxyResult res = PatchProxy.proxy(new Object[]{context, intent},
                this, changeQuickRedirect, false, 17597, new Class[]{Context.class, Intent.class},
                Void.TYPE);
        if (res.isSupported) {
            return;
        }
        // A detached fragment ignores the broadcast.
        if (isDetached()) {
            return;
        }
        // adapter is null until initListView runs, so a broadcast before then changes nothing.
        // Otherwise the list is cleared.
        if (adapter != null) {
            adapter.clear();
            FZToast.showShortToast(mActivity, "数据库查询数据");
        }
    }
}
