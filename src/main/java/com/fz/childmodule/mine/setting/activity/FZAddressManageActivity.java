/*
 * Hosts the address-management fragment and switches the title bar between a manage mode and an
 * edit mode. createFragment supplies FZAddressManageFragment, and onCreate casts mFragment to it
 * and attaches a FZAddressManagePresenter. In manage mode the title-bar delete button asks for
 * confirmation and then has the fragment's presenter delete its current address; in edit mode the
 * back key asks before discarding. Both prompts share one lazily built dialog whose message and
 * listener are replaced each time it is shown.
 */
package com.fz.childmodule.mine.setting.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.setting.bean.FZAddressInfo;
import com.fz.childmodule.mine.setting.contract.FZAddressManageContract;
import com.fz.childmodule.mine.setting.presenter.FZAddressManagePresenter;
import com.fz.childmodule.mine.setting.view.FZAddressManageFragment;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * 地址管理
 */
public class FZAddressManageActivity extends FZBaseFragmentActivity {

  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Starts true, so the back key leaves directly until setManageMode(false) is called.
   */
  public boolean manageMode = true;
  /**
   * Shared by the delete and discard prompts; whichever was shown last owns its message and click
   * listener.
   */
  public MagicSimpleDialog confirmDialog;

  public void setManageMode(boolean manageMode) {
    if (PatchProxy.proxy(new Object[]{manageMode ? (byte) 1 : (byte) 0}, this, changeQuickRedirect, false, 20005, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
      return;
    this.manageMode = manageMode;
    // Only manage mode sets a click listener; edit mode hides the button, so the listener set
    // earlier stays attached but cannot be tapped.
    if (manageMode) {
      mTvTitleRight.setText("删除");
      mTvTitleRight.setVisibility(View.VISIBLE);
      mTvTitle.setText("地址管理");
      mTvTitleRight.setOnClickListener(new View.OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        @SensorsDataInstrumented
        public void onClick(View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20010, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            return;
          }
          FZAddressManageActivity.showDeleteConfirm(FZAddressManageActivity.this);
          SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
      });
    } else {
      mTvTitleRight.setText("");
      mTvTitleRight.setVisibility(View.GONE);
      mTvTitle.setText("编辑收货地址");
    }
  }

  /**
   * Static so the anonymous listener can call it with the outer activity; the static guard and
   * then the instance guard may each take over.
   */
  public static void showDeleteConfirm(final FZAddressManageActivity activity) {
    if (PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 20009, new Class[]{FZAddressManageActivity.class}, Void.TYPE).isSupported)
      return;
    if (PatchProxy.proxy(new Object[0], activity, changeQuickRedirect, false, 20006, new Class[0], Void.TYPE).isSupported)
      return;
    if (activity.confirmDialog == null) {
      activity.confirmDialog = new MagicSimpleDialog(activity);
    }
    // The message is set on every call, replacing the discard prompt's text if that was shown
    // before.
    activity.confirmDialog.setMessageText("确定删除仅有的一个地址吗？");
    activity.confirmDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      public void onConfirmClick(final View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20012, new Class[]{View.class}, Void.TYPE).isSupported)
          return;
        // Reads the fragment's current address directly; when it is null nothing is deleted.
        FZAddressManageFragment fragment = (FZAddressManageFragment) activity.mFragment;
        // This guard belongs to a method of the fragment; if a patch handles it, the delete stops
        // here.
        if (PatchProxy.proxy(new Object[0], fragment, FZAddressManageFragment.changeQuickRedirect, false, 20239, new Class[0], Void.TYPE).isSupported)
          return;
        //删除当前地址
        FZAddressInfo addressInfo = fragment.currentAddress;
        if (addressInfo != null) {
          ((FZAddressManageContract.Presenter) fragment.mPresenter).deleteAddress(addressInfo.id);
        }
      }

      public void onCancelClick(final View v) {
        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20011, new Class[]{View.class}, Void.TYPE).isSupported)
          return;
        activity.confirmDialog.dismiss();
      }
    };
    activity.confirmDialog.show();
  }

  @Override
  public Fragment createFragment() {
    // Two guards, one for this override and one for the fragment factory, run before the default
    // FZAddressManageFragment.newInstance().
    PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20008, new Class[0], Fragment.class);
    if (result.isSupported) {
      return (Fragment) result.result;
    }
    PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20004, new Class[0], FZAddressManageFragment.class);
    if (fragmentResult.isSupported) {
      return (FZAddressManageFragment) fragmentResult.result;
    }
    return FZAddressManageFragment.newInstance();
  }

  @Override
  public void onBackPressed() {
    if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 20007, new Class[0], Void.TYPE).isSupported)
      return;
    // Outside manage mode, back opens a confirmation instead of leaving; confirm finishes the
    // activity, and cancel only closes the dialog.
    if (!this.manageMode) {
      if (confirmDialog == null) {
        confirmDialog = new MagicSimpleDialog(this);
      }
      confirmDialog.setMessageText("确定放弃编辑地址吗？");
      confirmDialog.onDialogClickListener = new SimpleDialog.OnDialogClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public void onConfirmClick(final View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20014, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
          FZAddressManageActivity.this.finish();
        }

        public void onCancelClick(final View v) {
          if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 20013, new Class[]{View.class}, Void.TYPE).isSupported)
            return;
          confirmDialog.dismiss();
        }
      };
      confirmDialog.show();
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 20003, new Class[]{Bundle.class}, Void.TYPE).isSupported)
      return;
    // mFragment is used only after super.onCreate has run; the presenter gets the fragment as its
    // view, and the fragment gets the presenter.
    super.onCreate(savedInstanceState);
    ((FZAddressManageFragment) mFragment)
        .setPresenter(new FZAddressManagePresenter((FZAddressManageContract.View) mFragment));
  }
}
