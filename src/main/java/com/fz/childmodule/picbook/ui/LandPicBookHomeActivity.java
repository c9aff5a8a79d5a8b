/*
 * Home activity variant that builds its page from an institute id injected by ARouter during
 * initData.
 */
package com.fz.childmodule.picbook.ui;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.lib.childbase.common.OriginJump;

public class LandPicBookHomeActivity extends PicBookHomeActivity {

    @Autowired(name = "KEY_INS_ID")
    public String mInstituteId;

    public static OriginJump createJump(Context activity, String from) {
        // pageFrom is static, so this value is shared by every home activity and is overwritten by
        // the next createJump call.
        PicBookHomeActivity.pageFrom = from;
        return new OriginJump(activity, LandPicBookHomeActivity.class);
    }

    @Override
    public LandPicBookHomeFragment createFragment() {
        // The institute id goes in as the first argument, which LandPicBookHomeFragment passes to
        // its presenter as the title.
        return LandPicBookHomeFragment.newInstance(mInstituteId, true, false);
    }

    @Override
    public void initData() {
        super.initData();
        // mInstituteId is set only by this inject call, after the parent's initData has run.
        ARouter.getInstance().inject(this);
    }
}
