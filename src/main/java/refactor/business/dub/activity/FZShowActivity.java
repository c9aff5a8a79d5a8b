/*
 * Plays a course video above a fragment panel. onCreate binds the views and the extra, sizes the
 * video view from the screen width and wires the top-bar back action. It then loads the video,
 * cover and title from extra.course, finds or adds an FZShowFragment in layout_show, and connects
 * it to an FZShowPresenter with a new CourseModel and the same extra. onDestroy releases the
 * player.
 */
package refactor.business.dub.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilavex.child.peiyin.R;

import refactor.AppContext;
import refactor.business.dub.model.CourseModel;
import refactor.business.dub.model.bean.FZShowExtra;
import refactor.business.dub.presenter.FZShowPresenter;
import refactor.business.dub.view.FZShowFragment;
import refactor.common.utils.DensityUtil;
import refactor.common.utils.FragmentUtil;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.video.view.FZVideoView;
import refactor.thirdParty.video.ThirdPartyManager;

@SuppressWarnings("SpellCheckingInspection")
public class FZShowActivity extends FZBaseActivity {
    @BindView(R.id.video_view)
    FZVideoView mVideoView;
    /**
     * Must be non-null before onCreate reaches setVideo, which dereferences extra.course.
     * FZShowActivity_Binder assigns it from the show_extra intent extra.
     */
    FZShowExtra extra;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_show);
        ButterKnife.bind(this);
        router.core.IntentRouter.bind(this);
        hideToolbar();
        setSwipeBackEnable(false);
        mVideoView.getTopActionBar().addAction(101);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mVideoView.getLayoutParams();
        // Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen, 210 *
        // 1080 / 375 gives 604 pixels, whereas 210 / 375 alone would be 0.
        layoutParams.height = 210 * DensityUtil.getScreenWidth(AppContext.getInstance()) / 375; // 16:9
        mVideoView.setLayoutParams(layoutParams);
        mVideoView.setCallBack(new FZVideoView.CallBack() {
            @Override
            public void onTopActionClick(View view, int actionId) {
                // 101 is the id registered with addAction above, and any other action id is
                // ignored.
                if (actionId == 101) {
                    trackEvent("show_back");
                    finish();
                }
            }

            @Override
            public void onPlayError(String error) {

            }

            @Override
            public void onPlayProgress(int progress) {

            }

            @Override
            public void onPlayStopped(int progress) {

            }
        });
        mVideoView.setVideo(ThirdPartyManager.getUrl(extra.course.video), extra.course.pic);
        mVideoView.setVideoTitle(extra.course.title);

        FZShowFragment fragment = (FZShowFragment) getSupportFragmentManager().findFragmentById(R.id.layout_show);
        // After recreation the fragment manager already holds the fragment, so reusing it avoids
        // stacking a second one in layout_show.
        if (fragment == null) {
            fragment = new FZShowFragment();
            FragmentUtil.addFragment(getSupportFragmentManager(), fragment, R.id.layout_show);
        }

        new FZShowPresenter(fragment, new CourseModel(), extra);
    }

    @Override
    protected int getStatusBarColorRes() {
        return com.obnolia.imagepicker.R.color.black;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mVideoView != null) {
            mVideoView.release();
        }
    }
}
