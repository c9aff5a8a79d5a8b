/*
 * Shows class messages as a recycler list with two row kinds, month headers and message rows. The
 * adapter is built over the presenter's data list. getItemViewType sends items whose SHOW_TYPE is
 * 1, which FZClassMsgPresenter.groupByMonth inserts, to FZClassMsgHeadVH, and all others to
 * FZClassMsgVH. Tapping a row marks it read locally and opens its task detail. onViewCreated picks
 * the empty-state text from the logged-in user's dv_type. Every method first offers its call to
 * PatchProxy and returns a patch's result when isSupported is true.
 */
package com.fz.childmodule.mine.msg_center.message.class_msg;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.utils.ClassMsgHelper;
import com.fz.lib.childbase.FZListDataFragment;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

public class FZClassMsgFragment extends FZListDataFragment<FZClassMsgContract.Presenter, FZMessageRemindInfo> implements FZClassMsgContract.View {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Index of the last tapped row, recorded on every click even when the item turns out to be
     * null.
     */
    public int clickedPosition;

    @Override
    public BaseViewHolder<FZMessageRemindInfo> createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18649, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        return new FZClassMsgVH();
    }

    @Override
    public void onItemClick(View view, int position) {
        if (PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 18650, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        clickedPosition = position;
        FZMessageRemindInfo item = adapter.getItem(position);
        // When getItem returns null the tap does nothing beyond recording clickedPosition.
        if (item != null) {
            // Status 1 is treated as read: only an item not yet at 1 is changed, and the whole
            // list is redrawn only then, so repeat taps on a read row skip the refresh.
            if(item.status != 1){
                item.status = 1;
                adapter.notifyDataSetChanged();
            }
            // The item's relation_id is passed with the host activity to ClassMsgHelper, which
            // opens the detail.
            ClassMsgHelper.getInstance().openTaskDetail(mActivity, item.relation_id);
        }
    }

    @Override
    public CommonRecyclerAdapter<FZMessageRemindInfo> createAdapter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18648, new Class[0], CommonRecyclerAdapter.class);
        if (result.isSupported) {
            return (CommonRecyclerAdapter) result.result;
        }
        // mPresenter must already be set when createAdapter runs, since its list is read here.
        return new CommonRecyclerAdapter<FZMessageRemindInfo>(mPresenter.getDataList()) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public int getItemViewType(int position) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 18651, new Class[]{int.class}, Integer.TYPE);
                if (result.isSupported) {
                    return (Integer) result.result;
                }
                FZMessageRemindInfo bean = getItem(position);
                if (bean != null) {
                    if (bean.SHOW_TYPE == 1) {
                        return 1;
                    } else {
                        return 0;
                    }
                } else {
                    return super.getItemViewType(position);
                }
            }

            @Override
            public BaseViewHolder<FZMessageRemindInfo> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 18652, new Class[]{Integer.TYPE}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder) result.result;
                }
                // This must stay in step with getItemViewType: type 1 builds the header holder and
                // every other type a message row.
                if (viewType == 1) {
                    return new FZClassMsgHeadVH();
                }
                return new FZClassMsgVH();
            }
        };
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 18647, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        ARouter.getInstance().inject(this);
        // A dv_type of 0 selects the student empty message; any other value selects the teacher
        // one.
        if (MineProviderManager.getInstance().getmLoginProvider().getUser().getDv_type() == 0) {
            placeHolderView.emptyText = getString(R.string.module_mine_class_msg_student_empty);
        } else {
            placeHolderView.emptyText = getString(R.string.module_mine_class_msg_teacher_empty);
        }
        CommonHelper.setMoreViewHolder(refreshView);
    }
}
