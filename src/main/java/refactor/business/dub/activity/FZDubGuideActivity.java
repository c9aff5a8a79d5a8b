/*
 * Shows a full-screen guide as a run of images, one per tap. onCreate binds mImgGuide through
 * ButterKnife, hides the toolbar, sets the status bar and shows the first image. onViewClicked
 * then either closes the guide from the skip button or moves currentIndex forward until the images
 * run out.
 */
package refactor.business.dub.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.common.utils.StatusBarUtil;
import refactor.common.base.FZBaseActivity;

@SuppressWarnings("SpellCheckingInspection")
public class FZDubGuideActivity extends FZBaseActivity {
    /**
     * Images are shown in array order, and the array length decides when the guide ends.
     */
    private static final int[] imageResIds = {
            R.drawable.novice_img_1, R.drawable.novice_img_2, R.drawable.novice_img_3, R.drawable.novice_img_4
    };

    @BindView(R.id.img_guide)
    ImageView mImgGuide;
    private int currentIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_activity_dub_guide);
        ButterKnife.bind(this);
        hideToolbar();
        StatusBarUtil.setColor(this, 0, 0.0F);
        showImage(currentIndex);
    }

    private void showImage(int index) {
        try {
            mImgGuide.setImageResource(imageResIds[index]);
        } catch (Exception e) {
            // do nothing
        }
    }

    @OnClick({R.id.img_skip, R.id.img_guide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_skip: // 跳过
                finish();
                break;
            case R.id.img_guide:
                currentIndex++;
                // With four images, the tap on the fourth one makes currentIndex 4, which equals
                // the length, so the activity finishes instead of indexing past the end.
                if (currentIndex == imageResIds.length) {
                    finish();
                } else {
                    showImage(currentIndex);
                }
                break;
            default:
                break;
        }
    }
}
