/*
 * Hosts the publish-activity screen in a single fragment, taking its data from Intent extras.
 * createIntent packs the page list, institution and book ids, study time, copy flag and diff key
 * under fixed keys, and initData and onCreate read them back under the same keys. onCreate builds
 * an FZPublishTaskPresenter around the hosted fragment, and createFragment builds that fragment
 * from the copy flag and diff key. Both the title back button and the system back send an
 * ACTION_FINISH_ACTIVITY broadcast before closing.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPublishTaskContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZPublishTaskPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;

public class FZPublishTaskActivity extends FZBaseFragmentActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int studyTime;
    public String institutionId;
    public String bookId;
    /**
     * Filled in initData; createFragment reads this and diffKey, so their values reach the
     * fragment only if initData has run first.
     */
    public boolean copyEnabled;
    public String diffKey;

    /**
     *
     * @param senterence 点读数据集合
     */
    public static Intent createIntent(Context context,ArrayList<FZMaterialJsonData.BookBean.PageBean> senterence,String institutionId, int studyTime,
                                      String bookId, boolean enabledCopy, String taskId,String diffKey) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, senterence, institutionId, new Integer(studyTime), bookId, new Byte(enabledCopy ? (byte) 1 : (byte) 0), taskId, diffKey}, null, changeQuickRedirect, true, 13610, new Class[]{Context.class, ArrayList.class, String.class, Integer.TYPE, String.class, Boolean.TYPE, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZPublishTaskActivity.class);
        // The page list is stored as a Serializable extra and read back with getSerializable in
        // onCreate, so every PageBean in it must be serializable.
        intent.putExtra("senterence",  senterence);
        intent.putExtra("studyTime",studyTime);
        intent.putExtra("institution_id", institutionId);
        intent.putExtra("book_id", bookId);
        intent.putExtra("KEY_COPY", enabledCopy);
        intent.putExtra("KEY_DIF", diffKey);
        return intent;
    }

    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13611, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // A missing KEY_COPY extra defaults to false; a missing KEY_DIF leaves diffKey null.
        this.copyEnabled = getIntent().getBooleanExtra("KEY_COPY", false);
        this.diffKey = getIntent().getStringExtra("KEY_DIF");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 13612, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        mTvTitle.setText("发布活动");
        institutionId = getIntent().getStringExtra("institution_id");
        bookId = getIntent().getStringExtra("book_id");
        // studyTime falls back to 0 when the extra is absent.
        studyTime = getIntent().getIntExtra("studyTime", 0);
        ArrayList<FZMaterialJsonData.BookBean.PageBean> senterence = (ArrayList<FZMaterialJsonData.BookBean.PageBean>) getIntent()
            .getExtras().getSerializable("senterence");
        // mFragment is cast to the publish contract's View, so the fragment from createFragment
        // must implement it; the presenter is not kept in a field here.
        new FZPublishTaskPresenter((FZPublishTaskContract.View) mFragment,senterence, institutionId, studyTime, bookId);
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 13616, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // Broadcasting before finishing lets any receiver registered for
                // ACTION_FINISH_ACTIVITY close along with this screen.
                sendBroadcast(new Intent("ACTION_FINISH_ACTIVITY"));
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public FZPublishTaskFragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13613, new Class[0], FZPublishTaskFragment.class);
        if (result.isSupported) {
            return (FZPublishTaskFragment) result.result;
        }
        return FZPublishTaskFragment.newInstance(copyEnabled, diffKey);
    }

    @Override public void onBackPressed() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13614, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onBackPressed();
        // Sends the same broadcast as the title back button, so both ways out close the same
        // screens.
        sendBroadcast(new Intent("ACTION_FINISH_ACTIVITY"));
        finish();
    }
}
