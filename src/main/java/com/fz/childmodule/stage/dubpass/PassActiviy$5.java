/*
 * Handles the reward pieces that PassActiviy.showPieceRewards requests when the pass result
 * reports magic_stone 1. On success it builds a pass screen with trophy type 1 and no star, and
 * adds one prop per returned PieceBean in list order. It then opens that screen for result with
 * request code 100 and finishes the activity when it returns. Both success paths run only when the
 * PatchProxy check reports isSupported as false.
 */
package com.fz.childmodule.stage.dubpass;

import android.content.Intent;

import com.fz.childmodule.stage.dubpass.bean.PieceBean;
import com.fz.lib.childbase.anima.CommonPassActivity;
import com.fz.lib.childbase.anima.PropWrap;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.bean.FZResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.milo.rxactivitylib.ActivityOnResult;

import java.util.List;

public class PassActiviy$5 extends FZNetBaseSubscriber<FZResponse<List<PieceBean>>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PassActiviy activity;

    public PassActiviy$5(PassActiviy activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(FZResponse<List<PieceBean>> listFZResponse) {
        if (!PatchProxy.proxy(new Object[]{listFZResponse}, this, changeQuickRedirect, false, 22119, new Class[]{FZResponse.class}, Void.TYPE).isSupported) {
            PropWrap.Builder builder = new PropWrap.Builder();
            builder.setShowStar(false).setTrophyType(1);
            List<PieceBean> pieceBeans = listFZResponse.data;
            // An empty list still opens the screen, just with no props; each PieceBean supplies
            // its prop through getProp.
            for (int i = 0; i < pieceBeans.size(); i++) {
                PieceBean pieceBean = pieceBeans.get(i);
                builder.addProp(pieceBean.getProp());
            }
            new OriginJump(this.activity, CommonPassActivity.createLaunchIntentWithFlags(this.activity, builder.build(), false, false)).startForResult(this.activity, 100, new ActivityOnResult.Callback() {
                @Override
                public void onActivityResult(int requestCode, int resultCode, Intent data) {
                    if (!PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 22120, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
                        PassActiviy$5.this.activity.finish();
                    }
                }
            });
        }
    }

    /**
     * On failure nothing is shown and the activity stays open, because the pass screen is never
     * launched.
     */
    @Override
    public void onFail(String msg) {
    }
}
