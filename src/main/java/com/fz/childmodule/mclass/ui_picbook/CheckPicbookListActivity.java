/*
 * Hosts the picture-book checking screen: it reads a book list, a source id and an ins type from
 * the launching intent, creates the list fragment and hands the fragment and the extras to a
 * CheckPicbookListPresenter. buildIntent and buildIntentWithType write the extras under the keys
 * that onCreate reads back. Unless the type is COLLECT_PICBOOK, the right title button becomes a
 * pill with a level icon, and tapping it toggles the fragment's level panel. Each method first
 * offers the call to PatchProxy and runs its own body only when no patch reports isSupported.
 */
package com.fz.childmodule.mclass.ui_picbook;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.ui_picbook.contract.CheckPicbookListContract;
import com.fz.childmodule.mclass.ui_picbook.presenter.CheckPicbookListPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class CheckPicbookListActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Read from the key_list_1 extra and passed unchanged to the presenter; it is null if the
     * launch set no such extra.
     */
    public ArrayList picBookList = null;
    public String sourceId;
    public String insType;

    @Override
    public Fragment createFragment() {
        // Two proxy checks guard this method, one under the Fragment return type and one under the
        // fragment subtype. A new fragment is built only when neither is supported.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15275, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15274, new Class[0], CheckPicbookListFragment.class);
        if (fragmentResult.isSupported) {
            return (CheckPicbookListFragment) fragmentResult.result;
        }
        return CheckPicbookListFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (!PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 15273, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Read after super.onCreate. insType stays null when the launch came from buildIntent,
            // since that builder writes no KEY_INS_TYPE extra.
            this.picBookList = (ArrayList)this.getIntent().getSerializableExtra("key_list_1");
            this.sourceId = this.getIntent().getStringExtra("");
            this.insType = this.getIntent().getStringExtra("KEY_INS_TYPE");
            // A null type or any other value takes the level-chooser branch; only COLLECT_PICBOOK
            // gets a plain title.
            if (!"COLLECT_PICBOOK".equals(this.insType)) {
                this.mTvTitle.setText("");
                this.mTvTitleRight.setVisibility(View.VISIBLE);
                this.mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View v) {
                        if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 15276, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                            return;
                        }
                        // The cast relies on mFragment being the fragment from createFragment. The
                        // panel's current visibility decides whether this tap hides it or shows
                        // it.
                        CheckPicbookListFragment fragment = (CheckPicbookListFragment)CheckPicbookListActivity.this.mFragment;
                        if (fragment.levelLayout.getVisibility() == View.VISIBLE) {
                            fragment.hideLevelLayout();
                        } else {
                            fragment.showLevelLayout();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                mTvTitleRight.setBackgroundResource(R.drawable.child_class_bg_oval_c1_stroke1dp);
                Drawable drawable = this.getResources().getDrawable(R.drawable.child_class_picbook_level);
                // The bounds must be set because setCompoundDrawables draws with the drawable's
                // own bounds, which stay empty until set here.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                mTvTitleRight.setCompoundDrawables((Drawable) null, (Drawable) null, drawable, (Drawable) null);
                mTvTitleRight.setPadding(FZUtils.dpToPx(this.mActivity, 10), FZUtils.dpToPx(this.mActivity, 3), FZUtils.dpToPx(this.mActivity, 10), FZUtils.dpToPx(this.mActivity, 3));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)mTvTitleRight.getLayoutParams();
                params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                // Rule 15 is RelativeLayout.CENTER_VERTICAL, which centres the wrap-content button
                // vertically in the title bar.
                params.addRule(15);
                params.setMargins(0, 0, FZUtils.dpToPx(this.mActivity, 10), 0);
                mTvTitleRight.setLayoutParams(params);
            } else {
               this.mTvTitle.setText("");
            }

            // The fragment's initView reads mPresenter, so the presenter must exist before the
            // fragment's view is created. It receives the fragment as its view, plus the list, the
            // type and the source id.
            new CheckPicbookListPresenter((CheckPicbookListContract.View)mFragment, this.picBookList, this.insType, this.sourceId);
        }
    }

    /**
     * Writes no ins type, so a screen opened with this intent always shows the level chooser.
     */
    public static Intent buildIntent(Context mActivity, String sourceId, ArrayList<PicBookHomeItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mActivity, sourceId, list}, (Object)null, changeQuickRedirect, true, 15271, new Class[]{Context.class, String.class, ArrayList.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent(mActivity, CheckPicbookListActivity.class);
            intent.putExtra("key_list_1", list);
            intent.putExtra("", sourceId);
            return intent;
        }
    }

    /**
     * Same as buildIntent, but it also stores insType; the value COLLECT_PICBOOK selects the
     * plain-title collect mode.
     */
    public static Intent buildIntentWithType(Context mActivity, String sourceId, String insType, ArrayList<PicBookHomeItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{mActivity, sourceId, insType, list}, (Object) null, changeQuickRedirect, true, 15272, new Class[]{Context.class, String.class, String.class, ArrayList.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        } else {
            Intent intent = new Intent(mActivity, CheckPicbookListActivity.class);
            intent.putExtra("key_list_1", list);
            intent.putExtra("", sourceId);
            intent.putExtra("KEY_INS_TYPE", insType);
            return intent;
        }
    }
}
