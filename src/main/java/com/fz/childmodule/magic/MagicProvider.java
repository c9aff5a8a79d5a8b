/*
 * ARouter-registered implementation of IMagicProvider that turns each service call into an Intent
 * for, or a launch of, an activity in the magic module. Most methods only build an Intent and
 * leave it to the caller to start it. startMagicRecord and openProp start screens themselves.
 * openProp first fetches props through MagicNetApi, reports them to a listener and opens
 * PropGetActivity only when there is something to show. The class keeps no state.
 */
package com.fz.childmodule.magic;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.dubbing.service.MagicExtra;
import com.fz.childmodule.magic.net.MagicNetApi;
import com.fz.childmodule.magic.service.IMagicProvider;
import com.fz.childmodule.magic.service.IPropGetListener;
import com.fz.childmodule.magic.service.ISmeltListener;
import com.fz.childmodule.magic.service.Prop;
import com.fz.childmodule.magic.ui.MagicCourseListActivity;
import com.fz.childmodule.magic.ui.MagicExampleActivity;
import com.fz.childmodule.magic.ui.MagicRecordActivity;
import com.fz.childmodule.magic.ui.PropGetActivity;
import com.fz.childmodule.magic.ui.remind.RemindActivity;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;
import com.fz.lib.utils.FZUtils;

import java.util.ArrayList;

/**
 * Other modules find this provider through this route path, so the path must match the one they
 * request.
 */
@Route(path = "/magic/router/IMagicProvider")
public class MagicProvider implements IMagicProvider {

    /**
     * Nothing is set up here; every call works without prior initialisation.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public void startMagicRecord(Context context, final ISmeltListener listener) {
        // The listener goes with the jump object to MagicRecordActivity, which is started at once.
        MagicRecordActivity.jumpTo(context, listener).start();
    }

    @Override
    public Intent getMagicExampleIntent(Context context, MagicExtra extra) {
        return MagicExampleActivity.jumpTo(context, extra, 1, "unknow").getIntent();
    }

    /**
     * Always returns null, so callers of this overload have to handle a missing Intent.
     */
    @Override
    public Intent getMagicExampleIntent(Context context, String grade, String resU) {
        return null;
    }

    @Override
    public Intent getMagicLevelCourseListIntent(Context context, int id, int grade) {
        return MagicCourseListActivity.createJump(context, id, grade, 0).getIntent();
    }

    /**
     * Always returns null, like the grade and resU overload above.
     */
    @Override
    public Intent getWeexMagicListIntent(Context context, String params) {
        return null;
    }

    @Override
    public Intent getMagicRemindIntent(Context context) {
        return RemindActivity.getOriginJump(context).getIntent();
    }

    /**
     * The openPropBy methods differ only in the type passed to PropGetActivity.createIntent: 0
     * with the given props, 1 for dubbing, 2 for the dubbing stage and 3 for a task. The props
     * list is passed only for type 0.
     */
    @Override
    public Intent openPropByDubbing(Context context) {
        return PropGetActivity.createIntent(context, 1, null);
    }

    @Override
    public Intent openPropByTask(Context context) {
        return PropGetActivity.createIntent(context, 3, null);
    }

    @Override
    public Intent openPropByMagic2(Context context, ArrayList<Prop> props) {
        return PropGetActivity.createIntent(context, 0, props);
    }

    @Override
    public Intent openPropByDubbingStage(Context context) {
        return PropGetActivity.createIntent(context, 2, null);
    }

    /**
     * The listener receives the fetched list on success and null on failure. The activity opens
     * only when the context is non-null and the list is non-empty. Example: an empty list reaches
     * the listener, but no screen opens.
     */
    @Override
    public void openProp(final Context context, final int type, final IPropGetListener propListener) {
        FZNetBaseSubscription.subscribe(new MagicNetApi().getProps(type), new FZNetBaseSubscriber<FZResponse<ArrayList<Prop>>>() {
            @Override
            public void onSuccess(FZResponse<ArrayList<Prop>> response) {
                if (propListener != null){
                    propListener.onPropGetResponse(response.data);
                }
                if (context != null && !FZUtils.isEmptyList(response.data)){
                    context.startActivity(PropGetActivity.createIntent(context, type, response.data));
                }
            }

            @Override
            public void onFail(String msg) {
                if (propListener != null){
                    propListener.onPropGetResponse(null);
                }
            }
        });
    }
}
