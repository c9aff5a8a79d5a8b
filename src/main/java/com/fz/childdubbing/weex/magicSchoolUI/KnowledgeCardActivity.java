/*
 * Hosts the knowledge card screen. createJump packs a train id, course id and sensor data into the
 * launch intent. onCreate reads them back, hides the toolbar, makes the status bar transparent and
 * builds a KnowledgeCardPresenter for the fragment.
 */
package com.fz.childdubbing.weex.magicSchoolUI;

import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.stage.service.data.MagicSensorData;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.utils.FZSystemBarUtils;

public class KnowledgeCardActivity extends FZBaseFragmentActivity {

    public static final String TAG = "KnowledgeCardActivity";

    public static final String KEY_TRANS_ID = "KEY_TRANS_ID";
    public static final String KEY_COURSE_ID = "KEY_COURSE_ID";
    public static final String KEY_SENSOR_DATA = "KEY_SENSOR_DATA";

    @Autowired(name = KEY_TRANS_ID)
    public int mTransId;
    @Autowired(name = KEY_COURSE_ID)
    public int mCourseId;

    @Autowired(name = KEY_SENSOR_DATA)
    public MagicSensorData mSensorData;

    public static OriginJump createJump(Context context, int transId, int courseId, MagicSensorData data) {
        return new OriginJump(context, KnowledgeCardActivity.class).putExtra(KEY_TRANS_ID, transId)
                .putExtra(KEY_COURSE_ID, courseId)
                .putExtra(KEY_SENSOR_DATA, data);
    }

    @Override
    public String getTrackName() {
        return "知识点卡片界面";
    }


    @Override
    public KnowledgeCardFragment createFragment() {
        return KnowledgeCardFragment.newInstance();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before the presenter constructor below, which receives mTransId and
        // mCourseId.
        ARouter.getInstance().inject(this);

        // This Serializable read replaces whatever the injector parsed, so mSensorData ends up as
        // the value getSerializableExtra returns for the key.
        mSensorData = (MagicSensorData) getIntent().getSerializableExtra(KEY_SENSOR_DATA);

        hideToolbar();

        FZSystemBarUtils.setStatusBarAlpha(this, 0f);

        FZSystemBarUtils.setStatusBarColor(this, 0, 0f);
        setDarkMode(false);

        // The new presenter is not kept here, and the cast requires the fragment from
        // createFragment to implement KnowledgeCardContract.View.
        new KnowledgeCardPresenter((KnowledgeCardContract.View) mFragment, mTransId, mCourseId, mSensorData);
    }
}
