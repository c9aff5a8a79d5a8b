/*
 * Loads manually entered questions from the stage API when the activity is created and, on
 * success, shows them in a QuestFragment inside the activity's frame layout. onCreate sets the
 * layout before subscribing, so the container exists when the fragment transaction runs. Every
 * method here, the subscriber callbacks included, first offers the call to PatchProxy and returns
 * early if a patch handles it.
 */
package com.fz.childmodule.stage.test;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.net.StageNetManager;
import com.fz.childmodule.stage.service.data.QuestBean;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;

/**
 * Desc: 测试页面
 */
public class TestActivity extends AppCompatActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public QuestFragment questFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 22851, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.child_stage_activity_test);
        // This is a second patch check, made after the layout is set; if a patch handles it, the
        // request is never sent and the frame layout stays empty.
        if (PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 22852, new Class[]{}, Void.TYPE).isSupported) {
            return;
        }
        FZNetBaseSubscription.subscribe(StageNetManager.getInstance().stageApi.getManualEntryQuestions(), new FZNetBaseSubscriber<FZResponse<List<QuestBean>>>() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onFail(String err) {
                if (PatchProxy.proxy(new Object[]{err}, this, changeQuickRedirect, false, 22854, new Class[]{String.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Failure is left to the base subscriber, and no fragment is added.
                super.onFail(err);
            }

            @Override
            public void onSuccess(FZResponse<List<QuestBean>> response) {
                if (PatchProxy.proxy(new Object[]{response}, this, changeQuickRedirect, false, 22853, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Builds the fragment from the returned question list plus two strings; the field
                // keeps a reference only to the fragment shown last.
                questFragment = QuestFragment.newInstance(response.data, "完成闯关", "");
                // replace puts in a new fragment on every success; the commit is allowed even if
                // state is already saved.
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_layout_test, questFragment).commitAllowingStateLoss();
            }
        });
    }
}
