/*
 * Hosts the album picker fragment and attaches a presenter to it. newIntent stores the selection
 * limit and a user id as extras. onCreate reads them back and passes them to a new presenter,
 * together with the fragment from createFragment and a new MineModel.
 */
package com.fz.childmodule.mine.personhome.report.pickPicture;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mine.net.MineModel;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class PickAlbumPictureActivity extends FZBaseFragmentActivity {
    public static Intent newIntent(Context context, int max, String uid) {
        Intent intent =new Intent(context, PickAlbumPictureActivity.class);
        intent.putExtra("max",max);
        intent.putExtra("uid",uid);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        return new PickAlbumPictureFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("相册");
        // Without the extra, the limit falls back to 9.
        int max = getIntent().getIntExtra("max", 9);
        String uid = getIntent().getStringExtra("uid");
        new PickAlbumPicturePresenter(((PickAlbumPictureContract.View) mFragment), new MineModel(), max, uid);
    }
}
