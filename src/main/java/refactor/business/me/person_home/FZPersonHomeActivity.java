/*
 * Opens another member's space from a uid intent extra and assembles it as a host fragment with
 * works, info and album pages, each given its own presenter. onCreate binds the extra, creates the
 * host fragment, and finishes at once when the uid is empty or equals the logged-in user's uid.
 * Page fragments that the fragment manager already holds are reused, and only missing ones are
 * created, before presenters are attached to them.
 */
package refactor.business.me.person_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import router.core.IntentRouter;
import refactor.business.FZIntentCreator;
import refactor.business.me.MeModel;
import refactor.business.me.person_album.FZPersonAlbumFragment;
import refactor.business.me.person_album.FZPersonAlbumPresenter;
import refactor.business.me.person_info.FZPersonInfoFragment;
import refactor.business.me.person_info.FZPersonInfoPresenter;
import refactor.business.me.person_works.FZPersonWorksFragment;
import refactor.business.me.person_works.FZPersonWorksPresenter;
import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseFragmentActivity;

/**
 * @描述 用户空间主页
 */
public class FZPersonHomeActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment getContentFragment() {
        return createFragment();
    }

    public static Intent createIntent(Context context, String uid) {
        return IntentRouter.create(FZIntentCreator.class).personHomeActivity(context, uid);
    }
    String uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must happen first because it fills the uid field that is checked below.
        IntentRouter.bind(this);
        StatusBarUtil.setStatusBarAlpha(this, 1f);
        StatusBarUtil.setStatusBarColor(this, 0, 0f);
        showToolbar(false);
        initFragment();
        if (TextUtils.isEmpty(uid)) {
            finish();
            return;
        }
        // Integer.parseInt throws NumberFormatException if uid is not numeric. A uid that matches
        // the logged-in user finishes this screen.
        if (getUser().uid == Integer.parseInt(uid)) {
            finish();
            return;
        }
        ((FZPersonHomeFragment)mFragment).setChildFragmentManager(getSupportFragmentManager());
        FZPersonWorksFragment worksFragment = null;
        FZPersonInfoFragment infoFragment = null;
        FZPersonAlbumFragment personAlbumFragment = null;
        // After the activity is recreated, the fragment manager may already hold page fragments.
        // Picking those up lets the presenters below attach to the instances actually on screen.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof FZPersonWorksFragment) {
                    worksFragment = (FZPersonWorksFragment) fragment;
                } else if (fragment instanceof FZPersonInfoFragment) {
                    infoFragment = (FZPersonInfoFragment) fragment;
                } else if (fragment instanceof FZPersonAlbumFragment) {
                    personAlbumFragment = (FZPersonAlbumFragment)fragment;
                }
            }
        }
        if (worksFragment == null) {
            worksFragment = new FZPersonWorksFragment();
        }
        if (infoFragment == null) {
            infoFragment = new FZPersonInfoFragment();
        }
        if (personAlbumFragment == null) {
            personAlbumFragment = new FZPersonAlbumFragment();
        }
        ((FZPersonHomeFragment)mFragment).addPage(worksFragment);
        ((FZPersonHomeFragment)mFragment).addPage(infoFragment);
        ((FZPersonHomeFragment)mFragment).addPage(personAlbumFragment);
        // Each presenter gets its own MeModel. The album and home presenters register themselves
        // on their views through setPresenter. Only the info and works presenters are passed to
        // the home presenter, so only they receive the loaded space data; false marks this screen
        // as not a foreigner's view.
        FZPersonWorksPresenter personWorksPresenter = new FZPersonWorksPresenter(worksFragment, new MeModel(), uid);
        FZPersonInfoPresenter personInfoPresenter = new FZPersonInfoPresenter(infoFragment, new MeModel(), uid);
        FZPersonAlbumPresenter personAlbumPresenter = new FZPersonAlbumPresenter(personAlbumFragment, new MeModel(), uid);
        new FZPersonHomePresenter((FZPersonHomeFragment)mFragment, new MeModel(),
                uid, personInfoPresenter, personWorksPresenter, false);
    }

    /**
     * Protected factory for the host fragment that getContentFragment returns; subclasses can
     * supply a different FZPersonHomeFragment.
     */
    protected FZPersonHomeFragment createFragment() {
        return new FZPersonHomeFragment();
    }
}
