/*
 * Shows a searchable user list for one user id by reusing FZMyFansFragment and FZMyFansPresenter.
 * The id travels from createIntent through the "uid" extra into onCreate. onCreate binds the
 * views, finds or adds the fragment, and builds the presenter around it. Text confirmed with the
 * keyboard's search action goes to that presenter. The find-more-friends row opens
 * FZFindFriendActivity.
 */
package com.fz.childmodule.mine.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.fans.FZMyFansFragment;
import com.fz.childmodule.mine.fans.FZMyFansPresenter;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.ui.view.ClearEditText;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

/**
 * Function: 我的关注页面
 */
public class FZMyAttentionActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R2.id.et_search)
    public ClearEditText mEtSearch;
    @BindView(R2.id.layout_find_more_friends)
    public RelativeLayout mLayoutFindMoreFriends;

    /**
     * Created in onCreate and read by the search listener only when an event arrives, so it is set
     * before any search action can reach it.
     */
    public FZMyFansPresenter presenter;

    /**
     * Stores userId under the "uid" extra, the same key onCreate reads back, so both sides must
     * change together.
     */
    public static Intent createIntent(Context context, String userId) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{context, userId}, null, changeQuickRedirect, true, 18043, new Class[]{Context.class, String.class}, Intent.class);
        if (proxy.isSupported) {
            return (Intent) proxy.result;
        }
        return CommonHelper.createExtraIntent(context, FZMyAttentionActivity.class, "uid", userId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 18044, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which looks up the bound views in it;
        // mEtSearch and mLayoutFindMoreFriends are used only after that.
        setContentView(R.layout.module_mine_activity_my_attention);
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        // mTvTitle is not declared in this class; it comes from the base activity.
        mTvTitle.setText(R.string.module_mine_text_attention);
        mEtSearch.setHint(R.string.module_mine_collection_hint);

        // On recreation the fragment manager restores the fragment already in the container, so
        // adding a new one only when the lookup returns null avoids stacking two copies.
        FZMyFansFragment fragment = (FZMyFansFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_my_fans);
        if (fragment == null) {
            fragment = new FZMyFansFragment();
            FZUtils.checkNotNull(fragment, "fragment is NULL");
            FZUtils.addFragment(getSupportFragmentManager(), fragment, R.id.fragment_my_fans);
        }
        String userId = getIntent().getStringExtra("uid");
        // The presenter takes the fragment as its view; a missing "uid" extra passes a null id
        // straight through.
        presenter = new FZMyFansPresenter(fragment, new MineModel(), userId, false);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 18045, new Class[]{TextView.class, int.class, KeyEvent.class}, Boolean.TYPE);
                if (proxy.isSupported) {
                    return (boolean) proxy.result;
                }
                // Only the keyboard's search action is consumed: the text goes to the presenter
                // and the keyboard is closed. Returning false for any other action leaves it to
                // the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    presenter.search(v.getText().toString());
                    FZUtils.hideSoftInput(v);
                    return true;
                } else {
                    return false;
                }
            }
        });

        FZUtils.setOnClickListenerSafe(mLayoutFindMoreFriends, new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The click is reported to analytics on both paths, including when the patch hook
                // takes over the call.
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 18046, new Class[]{View.class}, Void.TYPE).isSupported) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                startActivity(FZFindFriendActivity.createIntent(mActivity));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });


    }

}
