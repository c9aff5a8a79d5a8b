/*
 * Drives a delete button bar for the collection list. attachTo inflates the bar's layout into a
 * given parent and binds its button. show resets the button to its disabled zero-count state and
 * makes the bar visible, and hide removes the bar from layout. While the bar is shown, callers
 * report the number of selected items through updateDeleteCount, which switches the button's
 * label, colour and enabled state. A click on the button is forwarded to the CollectionDelListener
 * given at construction.
 */
package com.fz.childmodule.mine.collection.view.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fz.childmodule.mine.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;

public class FZCollectionDelVH extends BaseViewHolder {

    /**
     * Each method first asks Robust's PatchProxy; when a patch reports the call as supported, the
     * method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * May be null; a click then changes nothing here, and only the analytics tracking runs.
     */
    public CollectionDelListener listener;

    @BindView(2131427440)
    public Button btnDel;
    public FZCollectionDelVH(CollectionDelListener listener) {
        this.listener = listener;
    }

    public interface CollectionDelListener {
        void showCancelDialog();
    }
    public void updateDeleteCount(int number) {
        // btnDel stays null until the view has been bound, so a count reported before attachTo is
        // dropped rather than failing.
        if (PatchProxy.proxy(new Object[]{new Integer(number)}, this, changeQuickRedirect, false, 16943, new Class[]{Integer.TYPE}, Void.TYPE).isSupported || btnDel == null) {
            return;
        }
        // Zero or a negative count gives the plain delete label in grey and a disabled button. For
        // example, 3 selected items give the count-formatted label, the warning colour and an
        // enabled button.
        if (number <= 0) {
            btnDel.setText(FZUtils.getString(mContext, R.string.module_mine_btn_text_delete));
            btnDel.setEnabled(false);
            btnDel.setTextColor(mContext.getResources().getColor(R.color.module_mine_grey_delete));
        } else {
            btnDel.setText(String.format(FZUtils.getString(mContext, R.string.module_mine_collection_del_num), number));
            btnDel.setTextColor(mContext.getResources().getColor(R.color.module_mine_setting_input_wrong));
            btnDel.setEnabled(true);
        }
    }

    @Override
    public void updateView(Object data, int position) {

    }

    @Override
    public void findView(View itemView) {
        if (PatchProxy.proxy(new Object[]{itemView}, this, changeQuickRedirect, false, 16942, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_mine_view_collection_del;
    }

    public void attachTo(ViewGroup root) {
        if (PatchProxy.proxy(new Object[]{root}, this, changeQuickRedirect, false, 16944, new Class[]{ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated with attachToRoot false, so the view joins root only through the addView call
        // below, after the base class's bindView has received it.
        View itemView = LayoutInflater.from(root.getContext()).inflate(getLayoutResId(), root, false);
        bindView(itemView);
        root.addView(getItemView());
    }

    public void show() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starting from zero means a count left over from an earlier showing cannot leave the
        // button enabled. mItemView is read without a null check, so attachTo must have run first.
        updateDeleteCount(0);
        mItemView.setVisibility(View.VISIBLE);
    }

    public void hide() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        mItemView.setVisibility(View.GONE);
    }

    @OnClick(2131427440)
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The click is still reported to analytics when a patch handles the call, so tracking runs
        // on every path.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 16947, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The listener is reached only for the delete button's id.
        if (view.getId() == R.id.btnDel) {
            if (listener != null) {
                listener.showCancelDialog();
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
