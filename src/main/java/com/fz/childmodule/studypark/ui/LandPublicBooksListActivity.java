/*
 * Hosts the landscape PublicBooksListFragment for one press and connects it to an
 * FZPressTextbookPresenter. Callers build an OriginJump with createJump or createJumpWithDetails;
 * onCreate then runs ARouter injection to copy those extras into the @Autowired fields, sets the
 * title, logs a page-view event and passes grade, press id, name, ins id and volumes to the
 * presenter. The extra keys in both factory methods must match the annotation names below and the
 * keys read by LandPublicBooksListActivity$$ARouter$$Autowired, or the fields stay null. onCreate
 * casts mFragment to PublicBooksListFragment, so createFragment must keep returning that type.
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

public class LandPublicBooksListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Each field is filled from the extra named in its annotation once injection runs; before that
     * the strings are null and mGrade is 0.
     */
    @Autowired(name = "album_page_from")
    public String mAlbumPageFrom;
    @Autowired(name = "KEY_GRADE")
    public int mGrade;
    @Autowired(name = "KEY_INS_ID")
    public String mInsId;
    @Autowired(name = "KEY_PUBLISH_ID")
    public String mPublisherId;
    @Autowired(name = "KEY_PUBLISH_NAME")
    public String mPublisherName;
    @Autowired(name = "KEY_VOLUMES")
    public String mPublisherVolumes;
    @Autowired(name = "key_jump_from")
    public String jumpFrom;

    public static OriginJump createJumpWithDetails(Context context, String jumpfrom, String publisher_id, String publisher_name, String ins_id, int grade, String volumes) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, jumpfrom, publisher_id, publisher_name, ins_id, Integer.valueOf(grade), volumes}, (Object) null, changeQuickRedirect2, true, 24861, new Class[]{Context.class, String.class, String.class, String.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
            if (patchProxyResult.isSupported) {
                return (OriginJump) patchProxyResult.result;
            }
        }
        // Sets every extra the activity reads, including key_jump_from and KEY_INS_ID; the press
        // id goes in through originJumpWithString.
        return CommonHelper.originJumpWithString(context, LandPublicBooksListActivity.class, "KEY_PUBLISH_ID", publisher_id).putExtra("key_jump_from", jumpfrom).putExtra("KEY_PUBLISH_NAME", publisher_name).putExtra("KEY_INS_ID", ins_id).putExtra("KEY_GRADE", grade).putExtra("KEY_VOLUMES", volumes);
    }

    public static OriginJump createJump(Context context, String publisher_id, String publisher_name, String volumes) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, publisher_id, publisher_name, volumes}, (Object) null, changeQuickRedirect2, true, 24859, new Class[]{Context.class, String.class, String.class, String.class}, OriginJump.class);
            if (patchProxyResult.isSupported) {
                return (OriginJump) patchProxyResult.result;
            }
        }
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (changeQuickRedirect3 != null) {
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[]{context, publisher_id, publisher_name, 0, volumes}, (Object) null, changeQuickRedirect3, true, 24860, new Class[]{Context.class, String.class, String.class, Integer.TYPE, String.class}, OriginJump.class);
            if (patchProxyResult2.isSupported) {
                return (OriginJump) patchProxyResult2.result;
            }
        }
        // This shorter form always sends grade 0 and sets neither key_jump_from nor KEY_INS_ID, so
        // after injection jumpFrom and mInsId are null.
        return CommonHelper.originJumpWithString(context, LandPublicBooksListActivity.class, "KEY_PUBLISH_ID", publisher_id).putExtra("KEY_PUBLISH_NAME", publisher_name).putExtra("KEY_GRADE", 0).putExtra("KEY_VOLUMES", volumes);
    }

    public void onCreate(Bundle savedInstanceState) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 == null || !PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect2, false, 24862, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(savedInstanceState);
            // Injection has to come before the presenter is built below, since the presenter
            // receives the injected fields; it also overwrites jumpFrom with the key_jump_from
            // extra.
            ARouter.getInstance().inject(this);
            // Same literal as the source label the landscape more-books fragment sends when it
            // opens an album.
            this.mTvTitle.setText("精选教材");
            // Runs after injection, so page_source carries the key_jump_from value, which may be
            // null.
            sensorPageEnterTrack();
            new FZPressTextbookPresenter((PublicBooksListFragment) this.mFragment, new ParkNetApi(), this.mGrade, this.mPublisherId, this.mPublisherName, this.mInsId, this.mPublisherVolumes);
        }
    }

    private void sensorPageEnterTrack() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null && PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24863, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Any exception while building or sending the event is caught and dropped, so a tracking
        // failure never stops onCreate.
        try {
            HashMap<String, Object> para = new HashMap<>();
            para.put("page_source", this.jumpFrom);
            TrackDotUtils.track(para, "press_textbook_list_browse");
        } catch (Exception e) {
        }
    }

    public Fragment createFragment() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (changeQuickRedirect2 != null) {
            PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect2, false, 24865, new Class[0], Fragment.class);
            if (patchProxyResult.isSupported) {
                return (Fragment) patchProxyResult.result;
            }
        }
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (changeQuickRedirect3 != null) {
            PatchProxyResult patchProxyResult2 = PatchProxy.proxy(new Object[0], this, changeQuickRedirect3, false, 24864, new Class[0], PublicBooksListFragment.class);
            if (patchProxyResult2.isSupported) {
                return (PublicBooksListFragment) patchProxyResult2.result;
            }
        }
        // Reads the k_from extra into jumpFrom; getStringExtra gives null when that key is absent.
        if (getIntent() != null) {
            this.jumpFrom = getIntent().getStringExtra("k_from");
        }
        // Without an explicit source, fall back to the activity's jump source
        if (this.jumpFrom == null && "学习乐园".equals(this.jumpFrom = getJumpFrom())) {
            // Worked case: no k_from extra and getJumpFrom() returning "学习乐园" yields "学习乐园页"; any
            // other getJumpFrom() value is kept as is, and a non-null k_from skips both steps.
            this.jumpFrom = "学习乐园页";
        }
        // The second argument "land" goes to the fragment with the chosen source.
        return PublicBooksListFragment.newInstance(this.jumpFrom, "land");
    }
}
