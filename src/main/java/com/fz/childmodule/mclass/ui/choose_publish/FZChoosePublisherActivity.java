/*
 * Hosts a publisher-picking fragment and, when Next is tapped, opens the book list that fits the
 * launch mode. With no institute id it opens a collation list or a read-textbook list; otherwise
 * it opens a material list for that institute. Grade, institute id and collation flag come from
 * ARouter injection in initData and go to a presenter built in onCreate, with the fragment as the
 * presenter's view. The presenter's selectedPublisher supplies the id and name used on Next. A
 * RESULT_OK from whichever screen was opened is passed up, and this screen then finishes.
 */
package com.fz.childmodule.mclass.ui.choose_publish;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.ui.collation_list.FZCollationListActivity;
import com.fz.childmodule.mclass.ui.c_read_text_book.FZReadTextBookListActivity;
import com.fz.childmodule.mclass.ui_clickread.FZMaterialListActivity;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class FZChoosePublisherActivity extends FZBaseFragmentActivity implements FZChoosePublisherContract.NextEnableView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A 1-based grade number, as sent by the grade screen; it indexes gradeNames at mGrade - 1.
     */
    @Autowired(name = "grade")
    public int mGrade;
    @Autowired(name = "key_id")
    public String mInstituteId;
    /**
     * Built in onCreate and read by the Next listener for the selected publisher's id and name.
     */
    public FZChoosePublisherPresenter presenter;

    @Autowired(name = "is_collation")
    public boolean mIsCollation;

    /**
     * The institute id is stored under "key_id" here, while the grade screen receives it under
     * "KEY_INS_ID"; the keys match the ones this screen's injector reads.
     */
    public static OriginJump newChoosePublisherJump(Context context, int grade, String insId, boolean isCollation) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,new Integer(grade),insId,new Byte(isCollation ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 10367, new Class[]{Context.class,int.class,String.class,boolean.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return CommonHelper.originJumpWithInt(context, FZChoosePublisherActivity.class, "grade", grade).putExtra("key_id",insId).putExtra("is_collation",isCollation);
    }


    @Override
    public void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10369, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.initData();
        // Injection happens here rather than in onCreate, and the presenter and createFragment
        // both read mInstituteId and mGrade, so this must have run before they do.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10368, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The cast requires the fragment from createFragment to implement
        // FZChoosePublisherContract.View; the presenter receives the grade and institute id
        // exactly as injected.
        presenter = new FZChoosePublisherPresenter((FZChoosePublisherContract.View)mFragment,this,new ClassModel(),mInstituteId,mGrade);
        // Set after construction, so the presenter's constructor cannot see the collation flag.
        presenter.isCollation = mIsCollation;
        // Titles are built as gradeNames[mGrade - 1] plus the publisher name; for example, grade 3
        // reads entry 2, while a grade of 0 would index -1 and throw.
        final String[] gradeNames = getResources().getStringArray(R.array.child_class_grade_1);
        mTvTitle.setText("选择出版社");
        mTvTitleRight.setText("下一步");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Next stays disabled until setNextEnabled enables it; the click listener dereferences
        // presenter.selectedPublisher, so that must be set by then.
        mTvTitleRight.setEnabled(false);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10375, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // TextUtils.isEmpty treats both null and "" as no institute, which routes to the
                // collation or read-textbook screens.
                if(TextUtils.isEmpty(mInstituteId)){
                    if(mIsCollation){
                        // In collation mode the reply comes back through a callback on request
                        // code 100; only RESULT_OK is passed up and closes this screen.
                        FZCollationListActivity.buildJump(mActivity, mGrade, presenter.selectedPublisher.id,
                                gradeNames[mGrade - 1] + presenter.selectedPublisher.name, mInstituteId)
                                .startForResult(FZChoosePublisherActivity.this,100,new ActivityOnResult.Callback(){

                                    @Override
                                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode),new Integer(resultCode), data}, this, changeQuickRedirect, false, 10376, new Class[]{int.class,int.class,Intent.class}, Void.TYPE).isSupported) {
                                            return;
                                        }
                                        CommonHelper.logInfoInt("onActivityResult, resultCode == ",resultCode,"FZChoosePublisherActivity");
                                        if(resultCode == Activity.RESULT_OK){
                                            setResult(Activity.RESULT_OK);
                                            finish();
                                        }
                                    }
                                });
                    }else{
                        // Started without a callback, so its reply arrives in this activity's
                        // onActivityResult override under request code 0.
                        FZReadTextBookListActivity
                                .launch(mActivity, mGrade, presenter.selectedPublisher.id, gradeNames[mGrade - 1] + presenter.selectedPublisher.name)
                                .startForResult(mActivity,0);
                    }
                }else{
                    // With an institute id, both the id and the collation flag go on to the
                    // material list, whose RESULT_OK is passed up the same way.
                    FZMaterialListActivity.buildJump(mActivity, mGrade, presenter.selectedPublisher.id, gradeNames[mGrade - 1] + presenter.selectedPublisher.name,
                            mInstituteId, mIsCollation).startForResult(FZChoosePublisherActivity.this,100,new ActivityOnResult.Callback(){

                        @Override
                        public void onActivityResult(int requestCode, int resultCode, Intent data) {
                            if (PatchProxy.proxy(new Object[]{new Integer(requestCode),new Integer(resultCode), data}, this, changeQuickRedirect, false, 10377, new Class[]{int.class,int.class,Intent.class}, Void.TYPE).isSupported) {
                                return;
                            }
                            CommonHelper.logInfoInt("onActivityResult, resultCode == ",resultCode,"FZChoosePublisherActivity");
                            if(resultCode == Activity.RESULT_OK){
                                setResult(Activity.RESULT_OK);
                                finish();
                            }
                        }
                    });
                }
                // Runs after whichever branch was taken, so every completed click is reported.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void setNextEnabled(boolean enable) {
        if (PatchProxy.proxy(new Object[]{new Byte(enable ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 10371, new Class[]{boolean.class}, Void.TYPE).isSupported) {
            return;
        }
        // The hook from the NextEnableView contract for turning Next on or off.
        mTvTitleRight.setEnabled(enable);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode),new Integer(resultCode), data}, this, changeQuickRedirect, false, 10372, new Class[]{int.class,int.class,Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, such as one from the read-textbook list, is passed up and closes this
        // screen; other result codes are ignored.
        if(resultCode == Activity.RESULT_OK){
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10373, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A second patch hook may supply the fragment itself; otherwise the fragment receives
        // mInstituteId, which must already be injected.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10370, new Class[0], FZChoosePublisherFragment.class);
        return fragmentResult.isSupported ? (FZChoosePublisherFragment) fragmentResult.result
                : FZChoosePublisherFragment.newInstance(mInstituteId);
    }
}
