/*
 * Shows a publisher's textbook list in the fragment returned by createFragment, and is opened
 * through OriginJump builders that put the publisher id, name, institution id, grade, volumes and
 * source into intent extras. onCreate runs the base setup, then ARouter injection fills the
 * annotated fields from those extras, then a browse event is tracked and an
 * FZPressTextbookPresenter is built over the fragment with the injected values. Every method first
 * offers its call to the Robust PatchProxy and returns the patched result when one is supported.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.studypark.net.ParkNetApi;
import com.fz.childmodule.studypark.ui.persenter.FZPressTextbookPresenter;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.HashMap;

/**
 * Description 出版社教材页面
 */
public class PublicBooksListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each name is the intent extra key read by injection in onCreate; the jump builders below
     * write these same keys.
     */
    @Autowired(name = "KEY_PUBLISH_ID")
    public String mPublisherId;
    @Autowired(name = "KEY_PUBLISH_NAME")
    public String mPublisherName;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;
    @Autowired(name = "KEY_GRADE")
    public int mGrade;
    @Autowired(name = "KEY_VOLUMES")
    public String mPublisherVolumes;
    @Autowired(name = "key_jump_from")
    public String jumpFrom;
    @Autowired(name = "album_page_from")
    public String mAlbumPageFrom;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 25055, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Injection must come before tracking and the presenter, since both read the injected
        // fields. It also reassigns jumpFrom from "key_jump_from", replacing any earlier value,
        // with null when that extra is absent.
        ARouter.getInstance().inject(this);
        mTvTitle.setText("精选教材");
        trackBooksListPage();
        // The presenter is not kept in a field; the cast requires the base class's mFragment to be
        // a PublicBooksListFragment.
        new FZPressTextbookPresenter((PublicBooksListFragment) mFragment, new ParkNetApi(), mGrade, mPublisherId, mPublisherName, mInsId, mPublisherVolumes);
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25058, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        return createBooksListFragment();
    }

    /**
     * Picks the source label for the fragment: the "k_from" extra first, otherwise getJumpFrom
     * from the base activity. Example: with no "k_from" extra and getJumpFrom returning "学习乐园",
     * the fragment gets "学习乐园页". The second newInstance argument is always empty.
     */
    private PublicBooksListFragment createBooksListFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25057, new Class[0], PublicBooksListFragment.class);
        if (result.isSupported) {
            return (PublicBooksListFragment) result.result;
        }
        if (getIntent() != null) {
            // This overwrites jumpFrom, with null when "k_from" is absent, which is what sends
            // control into the fallback below. Note "k_from" is a different key from the
            // "key_jump_from" used by injection.
            jumpFrom = getIntent().getStringExtra("k_from");
        }
        // Fall back to the base activity's source, mapping the study park entry to its page name
        if (jumpFrom == null) {
            jumpFrom = getJumpFrom();
            if ("学习乐园".equals(jumpFrom)) {
                jumpFrom = "学习乐园页";
            }
        }
        return PublicBooksListFragment.newInstance(jumpFrom, "");
    }

    private void trackBooksListPage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25056, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is swallowed, so tracking cannot stop
        // page creation; "page_source" may be null.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("page_source", jumpFrom);
            TrackDotUtils.track(params, "press_textbook_list_browse");
        } catch (Exception e) {
        }
    }

    /**
     * Delegates with grade 0, so neither a source nor an institution id is set.
     */
    public static OriginJump createJump(Context context, String publisherId, String publisherName, String volumes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, publisherId, publisherName, volumes}, null, changeQuickRedirect, true, 25052, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        return createJumpWithGrade(context, publisherId, publisherName, 0, volumes);
    }

    public static OriginJump createJumpWithGrade(Context context, String publisherId, String publisherName, int grade, String volumes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, publisherId, publisherName, new Integer(grade), volumes}, null, changeQuickRedirect, true, 25053, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // The keys passed here match @Autowired names above; "key_jump_from" and "KEY_INS_ID" are
        // not set, so those fields stay null after injection.
        return CommonHelper.originJumpWithString(context, PublicBooksListActivity.class,
                "KEY_PUBLISH_ID", publisherId)
                .putExtra("KEY_PUBLISH_NAME", publisherName)
                .putExtra("KEY_GRADE", grade)
                .putExtra("KEY_VOLUMES", volumes);
    }

    public static OriginJump createJumpWithInsId(Context context, String jumpFrom, String publisherId, String publisherName,
                                                 String insId, int grade, String volumes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jumpFrom, publisherId, publisherName, insId, new Integer(grade), volumes}, null, changeQuickRedirect, true, 25054, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Writes every injected key except "album_page_from".
        return CommonHelper.originJumpWithString(context, PublicBooksListActivity.class,
                "KEY_PUBLISH_ID", publisherId)
                .putExtra("key_jump_from", jumpFrom)
                .putExtra("KEY_PUBLISH_NAME", publisherName)
                .putExtra("KEY_INS_ID", insId)
                .putExtra("KEY_GRADE", grade)
                .putExtra("KEY_VOLUMES", volumes);
    }

    public static OriginJump createJumpFrom(Context context, String jumpFrom, String publisherId, String publisherName, String volumes) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, jumpFrom, publisherId, publisherName, volumes}, null, changeQuickRedirect, true, 25051, new Class[]{Context.class, String.class, String.class, String.class, String.class}, OriginJump.class);
        if (result.isSupported) {
            return (OriginJump) result.result;
        }
        // Passes an empty institution id and grade 0, so the presenter gets "" rather than null
        // for mInsId.
        return createJumpWithInsId(context, jumpFrom, publisherId, publisherName, "", 0, volumes);
    }
}
