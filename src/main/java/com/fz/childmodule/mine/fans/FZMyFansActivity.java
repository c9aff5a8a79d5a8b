/*
 * Screen hosting FZMyFansFragment together with a search box. createIntent puts the uid into the
 * launch intent under the key "uid". onCreate inflates the layout and binds the views. It then
 * reuses or adds the fragment and builds an FZMyFansPresenter over that fragment, a MineModel and
 * the uid. The search field's editor listener hands the query to the presenter when the keyboard's
 * search action fires.
 */
package com.fz.childmodule.mine.fans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.CommonHelper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.R2;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZMyFansActivity extends FZBaseActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in onCreate and read by the search listener, so it is null until onCreate has run.
     */
    public FZMyFansContract.Presenter presenter;

    @BindView(R2.id.et_search)
    public EditText mEtSearch;

    /**
     * Static, so the patch guard passes null as the receiver; a supported result supplies the
     * Intent instead.
     */
    public static Intent createIntent(Context context, String uid){
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context,uid}, null, changeQuickRedirect, true, 17869, new Class[]{Context.class,String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The key "uid" must match the getStringExtra call in onCreate.
        return CommonHelper.createExtraIntent(context, FZMyFansActivity.class, "uid", uid);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 17870, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.module_mine_activity_my_fans);
        // Must follow setContentView, because binding looks up mEtSearch in the inflated layout.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);

        mTvTitle.setText(R.string.module_mine_fans);
        mEtSearch.setHint(R.string.module_mine_hint_search_fans);

        //Init Fragment
        FZMyFansFragment fragment = (FZMyFansFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_my_fans);
        // Reusing a fragment already in the container, for example one restored after the activity
        // is recreated, keeps a second copy from being added.
        if (fragment == null) {
            fragment = new FZMyFansFragment();
            FZUtils.checkNotNull(fragment, "fragment is NULL");
            FZUtils.addFragment(getSupportFragmentManager(),
                    fragment, R.id.fragment_my_fans);
        }

        // Concatenating with "" turns a missing extra into the text "null" rather than a null
        // reference.
        String uid = "" + getIntent().getStringExtra("uid");
        // A new presenter is built on every onCreate, even when the fragment was reused.
        presenter = new FZMyFansPresenter(fragment, new MineModel(), uid, true);

        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // changeQuickRedirect here resolves to the activity's static field, since the
                // anonymous listener declares none, while this is the listener and not the
                // activity.
                PatchProxyResult result = PatchProxy.proxy(new Object[]{v, new Integer(actionId), event}, this, changeQuickRedirect, false, 17871, new Class[]{TextView.class, Integer.TYPE, KeyEvent.class}, Boolean.TYPE);
                if (result.isSupported) {
                    return (Boolean) result.result;
                }
                // Only the search action is handled: it passes the current text to the presenter,
                // hides the keyboard and returns true to consume the event; other actions return
                // false so default handling continues.
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    presenter.search(v.getText().toString());
                    FZUtils.hideSoftInput(v);
                    return true;
                }else {
                    return false;
                }
            }
        });
    }
}
