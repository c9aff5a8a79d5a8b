/*
 * Hosts the pronunciation correction screen. createIntent packs the word, the phonetics, the badly
 * pronounced phone and the origin into extras. onCreate builds a presenter around the hosted
 * fragment, and both the back key and the title's back button are passed to that fragment. Opening
 * the screen and going back are each tracked as analytics events with a first-access flag for the
 * current user. Any exception raised during that tracking is caught, so it cannot interrupt the
 * screen.
 */
package com.fz.childmodule.studynavigation.soundRectifying.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;


import app.util.CommonHelper;

import com.fz.childmodule.studynavigation.StudyNavigationProviderManager;
import com.fz.childmodule.studynavigation.net.ModuleStudyNavigationApi;
import com.fz.childmodule.studynavigation.soundRectifying.contract.FZSoundRectifyingContract;
import com.fz.childmodule.studynavigation.soundRectifying.presenter.FZSoundRectifyingPresenter;
import com.fz.childmodule.studynavigation.soundRectifying.view.FZSoundRectifyingFragment;
import com.fz.childmodule.studynavigation.utils.ModuleStudyNavitionSp;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.HashMap;

public class FZSoundRectifyingActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Extra keys under which createIntent stores its arguments; the word goes under KEY_BADWORD.
     */
    public static final String KEY_BADWORD = "badWord";
    public static final String KEY_USPHONETIC = "USPhoneTic";
    public static final String KEY_UKPHONETIC = "UKPhoneTic";
    public static final  String KEY_BADPHONE = "BadPhone";
    public static final  String KEY_UKBADPHONETIC = "UKbadPhoneTic";
    public static final  String KEY_USBADPHONETIC = "USbadPhoneTic";

    public boolean isPermissionsShowed = false;

    /**
     * usPhonetic comes before ukPhonetic here, and each is stored under its own key. from is
     * stored under "isFrom", which onCreate reads back as page_source.
     */
    public static Intent createIntent(Context context, String word, String usPhonetic,
                                      String ukPhonetic, String badPhone, String from){
        if (PatchProxy.isSupport(new Object[]{context, word, usPhonetic, ukPhonetic, badPhone, from}, null, changeQuickRedirect, true, 24420, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class)) {
            return (Intent) PatchProxy.accessDispatch(new Object[]{context, word, usPhonetic, ukPhonetic, badPhone, from}, null, changeQuickRedirect, true, 24420, new Class[]{Context.class, String.class, String.class, String.class, String.class, String.class}, Intent.class);
        } else {
            // The word is placed by CommonHelper.createExtraIntent, and the other values are added
            // as plain string extras on the Intent it returns.
            Intent intent = CommonHelper.createExtraIntent(context, FZSoundRectifyingActivity.class, KEY_BADWORD, word);
            intent.putExtra(KEY_BADPHONE, badPhone);
            intent.putExtra(KEY_UKPHONETIC, ukPhonetic);
            intent.putExtra(KEY_USPHONETIC, usPhonetic);
            intent.putExtra("isFrom", from);
            return intent;
        }
    }

    /**
     * Back is passed to the fragment and super.onBackPressed is not called here, so the default
     * finish does not run from this method. A click event is tracked afterwards.
     */
    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24422, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24422, new Class[0], Void.TYPE);
        } else {
            ((FZSoundRectifyingFragment)mFragment).onBackPressed();
            try {
                // The key "pronunciation_corretion_browseBack" together with the user's uid
                // selects the first-access flag. Any exception from looking up the user or from
                // tracking is caught and dropped, so the back press still completes.
                boolean firstAccess = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_browseBack", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                HashMap<String, Object> hashMap = new HashMap<>();
                // The click_location of this event is sent as an empty string.
                hashMap.put("click_location", "");
                hashMap.put("is_first_access", firstAccess);
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_click", hashMap);
            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24421, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 24421, new Class[]{Bundle.class}, Void.TYPE);
        } else {
            // super.onCreate runs before the base class's title views and mFragment are used
            // below.
            super.onCreate(savedInstanceState);
            mTvTitle.setText("");
            // The presenter receives the fragment as its view together with a new API object. This
            // method keeps no reference to the presenter.
            new FZSoundRectifyingPresenter((FZSoundRectifyingContract.View) mFragment, new ModuleStudyNavigationApi());
            try {
                boolean firstAccess = ModuleStudyNavitionSp.getInstance().isFirstAccess("pronunciation_corretion_browse", StudyNavigationProviderManager.getInstance().mLoginProvider.getUser().uid);
                HashMap<String, Object> hashMap = new HashMap<>();
                // The origin comes from the "isFrom" extra written by createIntent; it is null if
                // the Intent has no such extra.
                hashMap.put("page_source", getIntent().getStringExtra("isFrom"));
                hashMap.put("is_first_access", firstAccess);
                StudyNavigationProviderManager.getInstance().mTrackProvider.track("pronunciation_corretion_browse", hashMap);
            } catch (Exception e) {
            }
            // The title's back button goes through onBackPressed, so it shares the fragment
            // handoff and the click tracking. trackViewOnClick records the tap in both the normal
            // and the patched branch.
            mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    if (!PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, 24426, new Class[]{View.class}, Void.TYPE)) {
                        FZSoundRectifyingActivity.this.onBackPressed();
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    } else {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, 24426, new Class[]{View.class}, Void.TYPE);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                }
            });
        }
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24424, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24424, new Class[0], Void.TYPE);
        } else {
            super.onResume();
        }
    }

    /**
     * Returns a new FZSoundRectifyingFragment. onBackPressed and the presenter set up in onCreate
     * both cast mFragment to this type.
     */
    public FZSoundRectifyingFragment createFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, 24423, new Class[0], FZSoundRectifyingFragment.class)) {
            return (FZSoundRectifyingFragment) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, 24423, new Class[0], FZSoundRectifyingFragment.class);
        } else {
            return new FZSoundRectifyingFragment();
        }
    }
}
