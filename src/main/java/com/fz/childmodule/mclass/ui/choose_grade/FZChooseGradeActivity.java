/*
 * Shows ten grade labels in a single-choice list and, once one is tapped, lets Next open the
 * publisher screen with the chosen grade number, the institute id and the collation flag. Launch
 * extras arrive through ARouter injection in onCreate. The chosen grade lives in selectedPosition,
 * which the item listener writes and the Next listener reads. A RESULT_OK coming back from the
 * publisher flow is passed up as this screen's own result before it finishes.
 */
package com.fz.childmodule.mclass.ui.choose_grade;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.data.bean.FZChooseGrade;
import com.fz.childmodule.mclass.ui.choose_publish.FZChoosePublisherActivity;
import com.fz.childmodule.mclass.vh.FZChooseGradeVH;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class FZChooseGradeActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public List<FZChooseGrade> grades = new ArrayList<>();
    /**
     * Ends up holding the 1-based grade number rather than the list index, so tapping the first
     * row yields 1; it stays 0 until a row is tapped, but Next is disabled until then.
     */
    public int selectedPosition;

    @Autowired(name = "is_collation")
    public boolean mIsCollation;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;

    /**
     * Puts the same two extra keys that the injector reads, so a screen started through this jump
     * gets mIsCollation and mInsId filled in.
     */
    public static OriginJump newChooseGradeJump(Context context, boolean isCollation, String insId) {
        // A loaded hot patch may replace this method; when it reports isSupported, its result is
        // returned and the jump below is never built.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,new Byte(isCollation ? (byte) 1 : (byte) 0),insId}, null, changeQuickRedirect, true, 10360, new Class[]{Context.class,boolean.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return new OriginJump(context, FZChooseGradeActivity.class).putExtra("is_collation",isCollation).putExtra("KEY_INS_ID",insId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 10361, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_class_fz_activity_choose_grade);
        // Fills mIsCollation and mInsId from the intent; both are read only later, when Next is
        // tapped.
        ARouter.getInstance().inject(this);
        recyclerView = findViewById(R.id.rv_grade);
        mTvTitle.setText("选择您的年级");
        mTvTitleRight.setText("下一步");
        mTvTitleRight.setVisibility(View.VISIBLE);
        // Next starts disabled so the publisher screen cannot open before a grade is chosen; the
        // item click listener enables it.
        mTvTitleRight.setEnabled(false);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Even when a patch takes over the click, the click is still reported to the
                // analytics tracker before returning.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 10363, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                // The publisher screen receives selectedPosition as its grade, so it must already
                // be the 1-based number; request code 100 ties the reply to the callback below.
                FZChoosePublisherActivity.newChoosePublisherJump(mActivity, selectedPosition, mInsId, mIsCollation).startForResult(FZChooseGradeActivity.this,100,new ActivityOnResult.Callback(){

                    @Override
                    public void onActivityResult(int requestCode, int resultCode, Intent data) {
                        if (PatchProxy.proxy(new Object[]{new Integer(requestCode),new Integer(resultCode), data}, this, changeQuickRedirect, false, 10364, new Class[]{int.class,int.class,Intent.class}, Void.TYPE).isSupported) {
                            return;
                        }
                        CommonHelper.logInfoInt("onActivityResult, resultCode == ",resultCode,"FZChooseGradeActivity");
                        // Only RESULT_OK is forwarded and closes this screen; any other result
                        // leaves it open so the user can pick again.
                        if(resultCode == Activity.RESULT_OK){
                            mActivity.setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Ten labels in display order, the last for other grades, so list indices 0 to 9 become
        // grade numbers 1 to 10 after the +1 in the item listener.
        String[] grades = {"一年级", "二年级", "三年级", "四年级",
                "五年级", "六年级", "七年级", "八年级", "九年级", "其他年级"};
        for (String grade : grades) {
            FZChooseGrade item = new FZChooseGrade();
            item.grade = grade;
            this.grades.add(item);
        }

        // Every row uses the same view holder type whatever the viewType, and the adapter shares
        // the grades list, so changes to isChose show after a redraw.
        CommonRecyclerAdapter<FZChooseGrade> adapter = new CommonRecyclerAdapter<FZChooseGrade>(this.grades) {
            @Override
            public BaseViewHolder<FZChooseGrade> createViewHolder(int viewType) {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 10365, new Class[]{int.class}, BaseViewHolder.class);
                if (result.isSupported) {
                    return (BaseViewHolder<FZChooseGrade>) result.result;
                }
                return new FZChooseGradeVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (PatchProxy.proxy(new Object[]{view,new Integer(position)}, this, changeQuickRedirect, false, 10366, new Class[]{View.class,int.class}, Void.TYPE).isSupported) {
                    return;
                }
                mTvTitleRight.setEnabled(true);
                // The raw index stored here is replaced with index plus one after the redraw; for
                // example, tapping the third row (index 2) leaves 3.
                selectedPosition = position;
                // Gives single selection: each item's isChose becomes true only when its indexOf
                // position equals the tapped position, and the whole list is then redrawn.
                for (FZChooseGrade item : FZChooseGradeActivity.this.grades) {
                    item.isChose = FZChooseGradeActivity.this.grades.indexOf(item) == position;
                }
                adapter.notifyDataSetChanged();
                // grade numbers passed on start at 1
                selectedPosition = position+1;
            }
        });
        // A vertical linear list built with the activity context.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        recyclerView.setAdapter(adapter);
    }
}
