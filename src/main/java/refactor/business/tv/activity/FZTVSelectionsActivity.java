/*
 * Shows a caller-supplied selection of TV videos under a caller-supplied title and offers sharing
 * of the course from the title bar. createIntent packs the videos, the course and the title as
 * extras. onCreate hands the videos and the content fragment to a FZTVSelectionsPresenter and
 * keeps the course for sharing. A tap on the share icon first requests the course's share picture
 * as a bitmap; only when that request reports back does it open the share screen on the UI thread,
 * filled from the course's share fields.
 */
package refactor.business.tv.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.navigator.Navigator;
import com.prilavex.child.peiyin.share.bean.ShareParams;

import java.util.ArrayList;

import refactor.business.tv.contract.FZTVSelectionsContract;
import refactor.business.tv.model.bean.FZTV;
import refactor.business.tv.model.bean.FZTVVideo;
import refactor.business.tv.presenter.FZTVSelectionsPresenter;
import refactor.business.tv.view.FZTVSelectionsFragment;
import refactor.common.base.FZBaseFragmentActivity;
import refactor.thirdParty.image.ImageLoadListener;
import refactor.thirdParty.image.ImageLoader2;

public class FZTVSelectionsActivity extends FZBaseFragmentActivity {

    /**
     * Read from the extras in onCreate and dereferenced by the share click, so the course extra
     * has to be present.
     */
    FZTV course;

    @Override
    protected Fragment getContentFragment() {
        return createFragment();
    }

    public static Intent createIntent(Context context, FZTV course, ArrayList<FZTVVideo> videos, String title) {
        Intent intent = new Intent(context, FZTVSelectionsActivity.class);
        intent.putExtra("videos", videos);
        intent.putExtra("course", course);
        intent.putExtra("title", title);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Concatenating with "" turns a missing title into the text "null" instead of passing null
        // to showTitle.
        showTitle("" + getIntent().getStringExtra("title"));

        // The list went in through the Serializable overload of putExtra, so it is read back with
        // getSerializableExtra and cast to a raw ArrayList; FZTVVideo items must therefore be
        // serializable.
        new FZTVSelectionsPresenter((FZTVSelectionsContract.SelectionsView) mFragment, (ArrayList) getIntent().getSerializableExtra("videos"));
        course = (FZTV) getIntent().getSerializableExtra("course");
        mImgTitleRight.setVisibility(View.VISIBLE);
        mImgTitleRight.setImageResource(R.drawable.my_icon_share2);
        mImgTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // load the share picture first, then open sharing on the UI thread
                ImageLoader2.getInstance().loadBitmap(this, course.share_pic, new ImageLoadListener.ImageLoadCallback() {
                    @Override
                    public void onLoaded(@Nullable Bitmap bitmap) {
                        // runOnUiThread makes openShare run on the main thread, whichever thread
                        // delivers onLoaded.
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Every share field is taken from the course at click time.
                                Navigator.getInstance().openShare(mActivity,
                                        new ShareParams.ShareParamsBuilder()
                                                .setType(4)
                                                .setTitle(course.share_title)
                                                .setDescription(course.share_description)
                                                .setPicUrl(course.share_pic)
                                                .setUrl(course.share_url)
                                                .build());
                            }
                        });
                    }
                });
            }
        });
    }

    protected FZTVSelectionsFragment createFragment() {
        return new FZTVSelectionsFragment();
    }
}
