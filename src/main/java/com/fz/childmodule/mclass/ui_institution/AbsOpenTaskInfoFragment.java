/*
 * Shows the presenter's open-task items as a vertical RecyclerView and picks a text, audio, image
 * or video row holder from each item's key. The adapter reads mPresenter.getListData() directly,
 * so the presenter must exist before onCreateView runs initView. Later list changes appear only
 * through setSubmitEnabled, which refreshes the adapter, updates the submit count in the activity
 * title and, when enabled, scrolls toward the end. Shared audio playback is stopped on pause and
 * on destroy, and each method first asks the Robust PatchProxy whether a loaded patch replaces it.
 */
package com.fz.childmodule.mclass.ui_institution;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.OpenTaskPubItem;
import com.fz.childmodule.mclass.ui_institution.contract.FZEditOpenTaskContract;
import com.fz.childmodule.mclass.vh.CopyOpenTaskAudioVH;
import com.fz.childmodule.mclass.vh.CopyOpenTaskImageVH;
import com.fz.childmodule.mclass.vh.CopyOpenTaskTextVH;
import com.fz.childmodule.mclass.vh.CopyOpenTaskVideoVH;
import com.fz.childmodule.mclass.widget.ImageRecorderView;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZRecyclerScrollUtil;
import com.fz.lib.childbase.common.UnKnowVH;
import com.fz.lib.childbase.utils.FZAudioHelper2;
import com.fz.lib.childbase.widget.decoration.DividerDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

/**
 * Subclasses must provide mPresenter before the view is created, because initView binds the
 * adapter to the presenter's list.
 */
public abstract class AbsOpenTaskInfoFragment extends FZBaseFragment<FZEditOpenTaskContract.Presenter> implements FZEditOpenTaskContract.View , View.OnClickListener{
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public ConstraintLayout layoutBottom ,layoutHeader;
    /**
     * Wraps the presenter's list object itself, so notifyDataSetChanged shows any in-place edits
     * to that list.
     */
    public CommonRecyclerAdapter adapter;
    /**
     * Created in onCreateView after initView, and used only by the delayed scroll in
     * setSubmitEnabled.
     */
    public FZRecyclerScrollUtil scrollUtil;


    @Override
    public void setSubmitEnabled(boolean isEnable) {
        // If a loaded patch handles this call, the body below is skipped; the same guard opens
        // each method in this file.
        if (PatchProxy.proxy(new Object[]{new Byte(isEnable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13996, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Refreshes first, so rows for the current list exist before any scroll or count is shown.
        adapter.notifyDataSetChanged();
        if (isEnable) {

            // The 300 ms delay lets the RecyclerView lay out the refreshed rows before scrolling;
            // the target position equals the list size.
            recyclerView.postDelayed(new Runnable() {
                @Override public void run() {
                    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14003, new Class[0], Void.TYPE).isSupported) {
                        return;
                    }
                    scrollUtil.scrollToPosition(mPresenter.getListData().size(), recyclerView, true);
                }
            }, 300);
        }
        // The title shows the item count out of 10, e.g. three items give 提交(3/10); it is updated
        // whether or not submit is enabled.
        getHoldingActivity().mTvTitleRight.setText(String.format("提交(%s/10)", mPresenter.getListData().size()));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        if(PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), intent}, this, changeQuickRedirect, false, 13999, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void showError(String errMsg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }


    public void initView(View view){
        if(PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 14000, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutHeader = view.findViewById(R.id.mLayoutHeader);
        TextView tvSurplus = view.findViewById(R.id.mTvSurplus);
        layoutBottom = view.findViewById(R.id.mLayoutBottom);
        ImageRecorderView btnAudio = view.findViewById(R.id.mBtnAudio);
        ImageButton  btnVideo = view.findViewById(R.id.mBtnVideo);
        ImageButton  btnImage = view.findViewById(R.id.mBtnImage);
        recyclerView = view.findViewById(R.id.mRecyclerView);
        EditText mEtContent = view.findViewById(R.id.mEtContent);
        // Header and bottom bar are hidden, so only the list is visible.
        layoutHeader.setVisibility(View.GONE);
        layoutBottom.setVisibility(View.GONE);
        adapter = new CommonRecyclerAdapter<OpenTaskPubItem>(mPresenter.getListData()) {
            @Override public BaseViewHolder createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 14004, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if(result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // View types come from getItemViewType: 1 text, 2 audio, 3 image, 4 video; any
                // other value, including -1, gets UnKnowVH.
                switch(viewType){
                    case 1:
                        return new CopyOpenTaskTextVH();
                    case 2:
                        return new CopyOpenTaskAudioVH();
                    case 3:
                        return new CopyOpenTaskImageVH();
                    case 4:
                        return new CopyOpenTaskVideoVH();
                }
                return new UnKnowVH();
            }

            @Override public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 14005, new Class[]{Integer.TYPE}, Integer.TYPE);
                if(result.isSupported) {
                    return (Integer) result.result;
                }
                OpenTaskPubItem item = (OpenTaskPubItem) (mPresenter.getListData().get(position));
                // Keys map to view types out of order: key "3" gives 2 (audio) and key "2" gives 3
                // (image), so a key "2" item is drawn by CopyOpenTaskImageVH. Unmatched keys
                // return -1, and a null key throws NullPointerException in this string switch.
                switch(item.key){
                    case "1":
                        return 1;
                    case "3":
                        return 2;
                    case "2":
                        return 3;
                    case "4":
                        return 4;
                }
                return -1;
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        // Uses a 12 dp divider, and showLastDivider also draws one after the final row.
        DividerDecoration decoration = new DividerDecoration(FZUtils.dpToPx(mActivity, 12), 1);
        decoration.showLastDivider = true;
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(adapter);
    }

    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                                                 @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13995, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if(result.isSupported) {
            return (View) result.result;
        }
        View view = inflater.inflate(R.layout.child_class_fragment_edit_opentask, container, false);
        // Must run after inflation because initView looks up views in the inflated tree.
        initView(view);
        scrollUtil = new FZRecyclerScrollUtil();
        return view;
    }

    @Override public void onPause() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13997, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onPause();
        // Stops the shared FZAudioHelper2 instance, so audio started from a row does not keep
        // playing once the fragment is paused.
        FZAudioHelper2.getInstance().stop();
    }

    @Override public void onDestroy() {
        if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13998, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroy();
        FZAudioHelper2.getInstance().stop();
        // Also closes any progress dialog still showing, so it does not outlive the fragment.
        dimissProgressDialog();
    }
}
