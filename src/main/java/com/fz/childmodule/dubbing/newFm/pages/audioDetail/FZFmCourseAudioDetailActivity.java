/*
 * Full-screen activity that shows one course audio item in a fragment and hands that item to a
 * presenter. newIntent packs the item and a picture URL into extras. onCreate reads them back,
 * together with an optional back-to-detail flag, styles the status bar and builds
 * FZFmCourseAudioDetailPresenter around the activity's fragment. When the flag is set, finish also
 * opens the course detail screen for the same course. Each method first asks the patch proxy
 * whether a replacement is installed and returns early if so.
 */
package com.fz.childmodule.dubbing.newFm.pages.audioDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.dubbing.net.DubModel;
import com.fz.childmodule.dubbing.newFm.model.bean.FZFmCourseAudioDetail;
import com.fz.childmodule.dubbing.newFm.pages.courseDetail.FZFmCourseDetailActivity;
import com.fz.childmodule.dubbing.newFm.utils.FZSystemBarHelper;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class FZFmCourseAudioDetailActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean backToDetail;
    public FZFmCourseAudioDetail courseAudioDetail;
    public String picUrl;

    /**
     * Builds the launch intent. The extra keys, including the odd casing of KEY_PIC_URl, must
     * match the ones read in onCreate. KEY_IS_BACK_TO_DETAIL is not set here, so an intent from
     * this factory leaves backToDetail false.
     */
    public static Intent newIntent(Context context, FZFmCourseAudioDetail courseAudioDetail, String picUrl) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{context, courseAudioDetail, picUrl}, null, changeQuickRedirect, true, 4549, new Class[]{Context.class, FZFmCourseAudioDetail.class, String.class}, Intent.class);
        return patchProxyResult.isSupported ? (Intent) patchProxyResult.result : new Intent(context, FZFmCourseAudioDetailActivity.class).putExtra("KEY_EXTRA", courseAudioDetail).putExtra("KEY_PIC_URl", picUrl);
    }

    @Override
    public void finish() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4553, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.finish();
        // The detail screen is started after super.finish(), from the same activity context. It
        // takes its course id from courseAudioDetail, so that field must have been filled in
        // onCreate.
        if (this.backToDetail) {
            this.mActivity.startActivity(FZFmCourseDetailActivity.createIntent(this.mActivity, this.courseAudioDetail.fmCourseId, "\u5217\u8868", ""));
        }
    }

    @Override // com.fz.lib.childbase.FZBaseFragmentActivity
    public Fragment createFragment() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4554, new Class[0], Fragment.class);
        if (patchProxyResult.isSupported) {
            return (Fragment) patchProxyResult.result;
        }
        // A second patch point covers fragment creation itself, so a patch can swap the fragment
        // without replacing createFragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4552, new Class[0], FZFmCourseAudioDetailFragment.class);
        return fragmentResult.isSupported ? (FZFmCourseAudioDetailFragment) fragmentResult.result : new FZFmCourseAudioDetailFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 4551, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        // A missing flag reads as false, and finish then only closes this activity.
        this.backToDetail = getIntent().getBooleanExtra("KEY_IS_BACK_TO_DETAIL", false);
        this.courseAudioDetail = (FZFmCourseAudioDetail) getIntent().getSerializableExtra("KEY_EXTRA");
        hideToolbar();
        FZSystemBarHelper.setStatusBarAlpha(this, 1.0f);
        FZSystemBarHelper.setStatusBarColor(this, 0, 0.0f);
        setDarkMode(false);
        this.picUrl = getIntent().getStringExtra("KEY_PIC_URl");
        // Built last so it receives the extras read above; the presenter instance is not kept in
        // any field of this activity.
        new FZFmCourseAudioDetailPresenter((FZFmCourseAudioDetailContract.View) this.mFragment, new DubModel(), this.courseAudioDetail, this.picUrl);
    }
}
