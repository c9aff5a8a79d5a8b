/*
 * Exposes the study-park module's screens to other modules through an ARouter-registered provider,
 * handing back ready Intents or Fragments, and in one case starting the screen itself. Most
 * methods first pass their arguments and parameter types to PatchProxy.proxy; when a loaded patch
 * answers with isSupported, its result replaces the method body. The two list fragments are each
 * paired with an FZPressListPresenter built from a fresh ParkNetApi and the current user's
 * study_stage_grade, read through the StudyProviderManager singleton. The openAlbumCenter and
 * openAlbumCenterList methods at the end build their intents directly with no patch check.
 */
package com.fz.childmodule.studypark;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.service.Cartoon;
import com.fz.childmodule.studypark.service.IStudyParkProvider;
import com.fz.childmodule.studypark.ui.BooksListActivity;
import com.fz.childmodule.studypark.ui.BooksListFragment;
import com.fz.childmodule.studypark.ui.GuessAlbumActivity;
import com.fz.childmodule.studypark.ui.LandBooksListActivity;
import com.fz.childmodule.studypark.ui.LandBooksListFragment;
import com.fz.childmodule.studypark.ui.LandGuessAlbumActivity;
import com.fz.childmodule.studypark.ui.LandPublicBooksListActivity;
import com.fz.childmodule.studypark.ui.MainCourseDetailActivity;
import com.fz.childmodule.studypark.ui.MainCourseIntroduceActivity;
import com.fz.childmodule.studypark.ui.MainCourseListActivity;
import com.fz.childmodule.studypark.ui.ParkActivity;
import com.fz.childmodule.studypark.ui.ParkFragment;
import com.fz.childmodule.studypark.ui.PublicBooksListActivity;
import com.fz.childmodule.studypark.ui.PurChaseWebViewActivity;
import com.fz.childmodule.studypark.ui.persenter.FZPressListPresenter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Describe: 学习园地
 */

@Route(path = "/park/router/IStudyParkProvider")
public class StudyParkProvider implements IStudyParkProvider {

    // Robust hot-patch hook; each method first lets a loaded patch handle the call
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Empty body, so callers need not call init before any other method; the fragment builders get
     * what they need from StudyProviderManager.getInstance(), which creates and injects itself on
     * first use.
     */
    @Override
    public void init(Context context) {

    }

    @Override
    public Fragment getHomeFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24556, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // A new ParkFragment is made on every call, so each caller gets its own instance rather
        // than a shared one.
        return ParkFragment.newInstance();
    }

    @Override
    public Intent getStudyIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24557, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Builds the same intent as openAlbumCenterList, but on this path a loaded patch can
        // replace it.
        return BooksListActivity.createJump(context).getIntent();
    }

    @Override
    public Intent getTextbookIntent(Context context, String label, String grade, String version) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, label, grade, version}, this, changeQuickRedirect, false, 24558, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The label, grade and version go to the jump builder in that order, matching
        // openAlbumCenter's publishId, title and volume, which opens the same screen without the
        // patch hook.
        return PublicBooksListActivity.createJump(context, label, grade, version).getIntent();
    }

    @Override
    public Intent getHomeIntent(Context context, boolean isHome) {
        // The boolean is boxed as a Byte holding 1 or 0 for the argument array, while the type
        // array still declares boolean.class, so the patch is matched against the declared
        // signature.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, new Byte(isHome ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 24561, new Class[]{Context.class, boolean.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The list title is fixed here to "主线课" and is not taken from the caller; isHome is passed
        // through unchanged.
        return MainCourseListActivity.createJump(context, "主线课", isHome).getIntent();
    }

    @Override
    public Intent getBookIntent(Context context, String roundId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, roundId}, this, changeQuickRedirect, false, 24562, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return MainCourseIntroduceActivity.createJump(context, roundId).getIntent();
    }

    @Override
    public Intent getAlbumIntent(Context context, String roundId, String label) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, roundId, label}, this, changeQuickRedirect, false, 24565, new Class[]{Context.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return MainCourseDetailActivity.createJump(context, roundId, label).getIntent();
    }

    @Override
    public Intent getCartoonIntent(Context context, Cartoon cartoon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cartoon}, this, changeQuickRedirect, false, 24572, new Class[]{Context.class, Cartoon.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The three cartoon methods differ only in the PurChaseWebViewActivity factory they call
        // (type 1, 2 or 3); what each type shows is decided in that activity.
        return PurChaseWebViewActivity.createIntentForType1(context, cartoon);
    }

    @Override
    public Intent getCartoonDetailIntent(Context context, Cartoon cartoon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cartoon}, this, changeQuickRedirect, false, 24571, new Class[]{Context.class, Cartoon.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return PurChaseWebViewActivity.createIntentForType2(context, cartoon);
    }

    @Override
    public Intent getCartoonLearnIntent(Context context, Cartoon cartoon) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, cartoon}, this, changeQuickRedirect, false, 24570, new Class[]{Context.class, Cartoon.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        return PurChaseWebViewActivity.createIntentForType3(context, cartoon);
    }

    @Override
    public Intent getLearningIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24575, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // A plain explicit intent with no extras, so ParkActivity must work without any input from
        // the caller.
        return new Intent(context, ParkActivity.class);
    }

    @Override
    public Fragment getLearningFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24574, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Portrait textbook list with the "首页" and "教材" labels and an empty third argument.
        BooksListFragment fragment = BooksListFragment.newInstance("首页", "教材", "");
        // The presenter is created but not stored here; it receives the fragment in its
        // constructor. getUser() must return a non-null User, because study_stage_grade is read
        // straight from it. The trailing booleans are the reverse of those in getMainFragment.
        new FZPressListPresenter(fragment, new ParkNetApi(),
                StudyProviderManager.getInstance().getUser().study_stage_grade, "",
                false, true);
        return fragment;
    }

    @Override
    public Intent getSelectedIntent(Context context, String roundId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, roundId}, this, changeQuickRedirect, false, 24573, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Unlike most createJump calls in this class, GuessAlbumActivity.createJump already yields
        // an Intent, so no getIntent() is needed.
        return GuessAlbumActivity.createJump(context, roundId);
    }

    @Override
    public void jumpToPage(Context context, String key, String roundId, String bookId, String albumId) {
        // For this void method only isSupported is checked, so a patch that handles the call fully
        // replaces the launch below.
        if (PatchProxy.proxy(new Object[]{context, key, roundId, bookId, albumId}, this, changeQuickRedirect, false, 24569, new Class[]{Context.class, String.class, String.class, String.class, String.class}, void.class).isSupported) {
            return;
        }
        // Starts the screen immediately instead of returning an intent, so the caller's context is
        // used to launch it.
        BooksListActivity.buildJump(context, key, roundId, bookId, albumId).start();
    }

    @Override
    public Fragment getMainFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 24576, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Landscape counterpart of getLearningFragment, with the same labels and grade but the two
        // booleans swapped to true and false.
        LandBooksListFragment fragment = LandBooksListFragment.newInstance("首页", "教材", "");
        new FZPressListPresenter(fragment, new ParkNetApi(),
                StudyProviderManager.getInstance().getUser().study_stage_grade, "",
                true, false);
        return fragment;
    }

    @Override
    public Intent getAlbumIntentWithFrom(Context context, String from, String roundId, String label) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, from, roundId, label}, this, changeQuickRedirect, false, 24579, new Class[]{Context.class, String.class, String.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // The caller's from value is passed first, ahead of roundId and label.
        return LandPublicBooksListActivity.createJump(context, from, roundId, label).getIntent();
    }

    @Override
    public Intent getAppendAlbumIntent(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 24578, new Class[]{Context.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Same intent as openAlbumCenter(Context), but here a loaded patch can replace it.
        return LandBooksListActivity.createJump(context).getIntent();
    }

    @Override
    public Intent getInstituteIntent(Context context, String roundId) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, roundId}, this, changeQuickRedirect, false, 24581, new Class[]{Context.class, String.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        // Landscape counterpart of getSelectedIntent; this createJump also returns the Intent
        // directly.
        return LandGuessAlbumActivity.createJump(context, roundId);
    }

    /**
     * The album center: the landscape textbook shelf with its publishers.
     */
    @Override
    public Intent openAlbumCenter(Context context) {
        // No patch check here, so this always builds the landscape list intent.
        return LandBooksListActivity.createJump(context).getIntent();
    }

    /**
     * One publisher's albums in the album center.
     */
    @Override
    public Intent openAlbumCenter(Context context, String publishId, String title, String volume) {
        return PublicBooksListActivity.createJump(context, publishId, title, volume).getIntent();
    }

    /**
     * The album center's full list; the caller adds the k_from, page_tab_from and
     * page_module_from extras that BooksListActivity reads.
     */
    @Override
    public Intent openAlbumCenterList(Context context) {
        return BooksListActivity.createJump(context).getIntent();
    }
}
