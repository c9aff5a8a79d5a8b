/*
 * Hosts the knowledge-card screen. createFragment supplies a KnowledgeCardFragment, and onCreate
 * reads the launch extras and hands them to a KnowledgeCardPresenter together with that fragment
 * as its view. createJump is the matching entry point: it puts the trans id, course id and sensor
 * data under the same keys that onCreate reads back. onCreate also hides the toolbar and makes the
 * status bar fully transparent.
 */
package com.fz.childmodule.magic.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.childmodule.magic.ui.contract.KnowledgeCardContract;
import com.fz.childmodule.magic.ui.presenter.KnowledgeCardPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class KnowledgeCardActivity extends FZBaseFragmentActivity {

    @Autowired(name = "KEY_TRANS_ID")
    int mTransId;
    @Autowired(name = "KEY_COURSE_ID")
    int mCourseId;
    @Autowired(name = "KEY_SENSOR_DATA")
    MagicSensorData mSensorData;

    @Override
    protected Fragment createFragment() {
        return createCardFragment();
    }

    public static OriginJump createJump(Context context, int transId, int courseId, MagicSensorData sensorData) {
        return new OriginJump(context, KnowledgeCardActivity.class)
                .putExtra("KEY_TRANS_ID", transId)
                .putExtra("KEY_COURSE_ID", courseId)
                .putExtra("KEY_SENSOR_DATA", sensorData);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ARouter.getInstance().inject(this);
        // Re-reads the same key as a Serializable and overwrites whatever injection parsed. The
        // presenter always receives this value, which is null when the extra is absent.
        mSensorData = (MagicSensorData) getIntent().getSerializableExtra("KEY_SENSOR_DATA");
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this, 0f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT, 0f);
        setDarkMode(false);

        // Created last, so it gets the injected ids and the final sensor data. mFragment must
        // implement KnowledgeCardContract.View, or the cast throws.
        new KnowledgeCardPresenter((KnowledgeCardContract.View) mFragment, mTransId, mCourseId, mSensorData);
    }

    @Override
    public String getTrackName() {
        return "知识点卡片界面";
    }

    /**
     * Factory that createFragment delegates to; a subclass can override it to return a different
     * card fragment.
     */
    protected KnowledgeCardFragment createCardFragment() {
        return KnowledgeCardFragment.newInstance();
    }
}
