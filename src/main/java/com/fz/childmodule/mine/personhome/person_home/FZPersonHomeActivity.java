/*
 * Shows a user's personal home page: the uid comes from the launch intent, a host
 * FZPersonHomeFragment is created, and onCreate fills it with works, picture, info and album tab
 * fragments, each wired to its own presenter and MineModel. isSelf, found by comparing the uid
 * with the logged-in user's, decides how the album is built and which tracking label is sent.
 * Activity results are forwarded to the album fragment only. Each method first lets PatchProxy run
 * a hotfix patch in its place and returns early when one applies.
 */
package com.fz.childmodule.mine.personhome.person_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_album.FZPersonAlbumFragment;
import com.fz.childmodule.mine.personhome.person_album.FZPersonAlbumPresenter;
import com.fz.childmodule.mine.personhome.person_info.FZPersonInfoFragment;
import com.fz.childmodule.mine.personhome.person_info.FZPersonInfoPresenter;
import com.fz.childmodule.mine.personhome.person_picture.FZPersonPictureFragment;
import com.fz.childmodule.mine.personhome.person_picture.FZPersonPicturePresenter;
import com.fz.childmodule.mine.personhome.person_works.FZPersonWorksFragment;
import com.fz.childmodule.mine.personhome.person_works.FZPersonWorksPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZSystemBarUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;
import java.util.List;

public class FZPersonHomeActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept as a field, unlike the other tab fragments, so onActivityResult can forward to it; null
     * until onCreate finds or creates it.
     */
    public FZPersonAlbumFragment albumFragment = null;
    @Autowired(name = "key_uid")
    public String mUid;
    @Autowired(name = "is_form_foreigner")
    public boolean isForeigner = false;
    /**
     * True only when the intent's uid parses to the logged-in user's uid; otherwise it stays
     * false.
     */
    public boolean isSelf;

    public static Intent createIntent(Context context, String uid) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, uid}, null, changeQuickRedirect, true, 19390, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, FZPersonHomeActivity.class);
        // Every "cd_" substring is removed, so "cd_123" becomes "123", the form onCreate later
        // parses as an int; a null uid throws NullPointerException.
        intent.putExtra("key_uid", uid.replace("cd_", ""));
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19394, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // onCreate casts mFragment to FZPersonHomeFragment, so this method has to keep returning
        // that type.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19392, new Class[0], FZPersonHomeFragment.class);
        return fragmentResult.isSupported ? (FZPersonHomeFragment) fragmentResult.result : new FZPersonHomeFragment();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19393, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Only the album tab gets results; the field is null before onCreate's setup or when
        // onCreate returned early for a missing uid.
        if (albumFragment != null) {
            albumFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 19391, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection has to come before the uid check; until it runs, mUid is null and the activity
        // would finish at once.
        ARouter.getInstance().inject(this);
        FZSystemBarUtils.setStatusBarAlpha(this, 0.0f);
        hideToolbar();
        // A missing or empty uid ends the page before any fragment or presenter is built.
        if (TextUtils.isEmpty(mUid)) {
            finish();
            return;
        }
        // A uid that is not a decimal int throws NumberFormatException here; for example, "123"
        // viewed by user 123 sets isSelf.
        if (MineProviderManager.getInstance().mLoginProvider.getUser().uid == Integer.parseInt(mUid)) {
            isSelf = true;
        }
        ((FZPersonHomeFragment) mFragment).fragmentManager = getSupportFragmentManager();
        FZPersonWorksFragment worksFragment = null;
        FZPersonPictureFragment pictureFragment = null;
        FZPersonInfoFragment infoFragment = null;
        // After recreation the manager already holds the earlier tab fragments; they are picked up
        // by type and reused, and only the missing ones are created below.
        List<Fragment> list = getSupportFragmentManager().getFragments();
        if (list != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FZPersonWorksFragment) {
                    worksFragment = (FZPersonWorksFragment) fragment;
                } else if (fragment instanceof FZPersonPictureFragment) {
                    pictureFragment = (FZPersonPictureFragment) fragment;
                } else if (fragment instanceof FZPersonInfoFragment) {
                    infoFragment = (FZPersonInfoFragment) fragment;
                } else if (fragment instanceof FZPersonAlbumFragment) {
                    albumFragment = (FZPersonAlbumFragment) fragment;
                }
            }
        }
        if (worksFragment == null) {
            worksFragment = new FZPersonWorksFragment();
        }
        if (pictureFragment == null) {
            pictureFragment = new FZPersonPictureFragment();
        }
        if (infoFragment == null) {
            infoFragment = new FZPersonInfoFragment();
        }
        if (albumFragment == null) {
            // Only the album tab receives isSelf at creation; a reused album fragment keeps
            // whatever value it was first built with.
            albumFragment = FZPersonAlbumFragment.newInstance(isSelf);
        }
        ((FZPersonHomeFragment) mFragment).addFragment(worksFragment);
        ((FZPersonHomeFragment) mFragment).addFragment(pictureFragment);
        ((FZPersonHomeFragment) mFragment).addFragment(infoFragment);
        ((FZPersonHomeFragment) mFragment).addFragment(albumFragment);
        // Presenters are not stored here; each one gets its tab fragment, a fresh MineModel and
        // the uid.
        FZPersonWorksPresenter worksPresenter = new FZPersonWorksPresenter(worksFragment,
                new MineModel(), mUid);
        FZPersonPicturePresenter picturePresenter = new FZPersonPicturePresenter(pictureFragment,
                new MineModel(), mUid);
        FZPersonInfoPresenter infoPresenter = new FZPersonInfoPresenter(infoFragment,
                new MineModel(), mUid);
        FZPersonAlbumPresenter fzPersonAlbumPresenter = new FZPersonAlbumPresenter(albumFragment,
                new MineModel(), mUid,isSelf);
        // The home presenter is handed the info, picture and works presenters but not the album
        // presenter.
        FZPersonHomePresenter homePresenter = new FZPersonHomePresenter((FZPersonHomeContract.View) mFragment,
                new MineModel(), mUid, infoPresenter, picturePresenter, worksPresenter,
                false,isSelf);
        // Tracking failures are caught and ignored so they cannot stop the page from opening;
        // page_status is one of two labels chosen by isSelf.
        try {
            HashMap<String, Object> hashMap = new HashMap();
            hashMap.put("page_status", isSelf?"自己的主页":"他人的主页");
            MineProviderManager.getInstance().mTrackProvider.track("personal_page_browse", hashMap);
        } catch (Exception e){

        }
    }
}
