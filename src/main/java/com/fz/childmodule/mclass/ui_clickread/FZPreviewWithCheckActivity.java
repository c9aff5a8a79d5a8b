/*
 * Hosts the page-selection fragment for one book and connects it to a presenter built from the
 * launch extras. newIntent packs the extras. createFragment passes only the jump source to the
 * fragment, and onCreate reads the rest into FZPreviewWithCheckPresenter, with the fragment as its
 * view. Leaving by back or by the title's left image returns the presenter's current book as
 * RESULT_OK. An ACTION_FINISH_ACTIVITY broadcast closes the screen without a result.
 */
package com.fz.childmodule.mclass.ui_clickread;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.FZMaterialDetail;
import com.fz.childmodule.mclass.data.bean.FZMaterialJsonData;
import com.fz.childmodule.mclass.ui_clickread.contract.FZPreviewWithCheckContract;
import com.fz.childmodule.mclass.ui_clickread.presenter.FZPreviewWithCheckPresenter;
import com.fz.lib.childbase.FZBaseFragmentActivity;

/**
 * Describe: 书本预览
 */
public class FZPreviewWithCheckActivity extends FZBaseFragmentActivity {

    public BroadcastReceiver receiver;
    public FZPreviewWithCheckPresenter presenter;

    /**
     * The extra keys written here must match the keys read in onCreate and createFragment. book
     * and collationDetail are read back with getSerializableExtra and cast to their types there.
     */
    public static Intent newIntent(Context context, String insId, FZMaterialJsonData.BookBean book, int bookType, FZMaterialDetail detail, String lessonId, int free_num, String book_id, String jumpFrom) {
        Intent intent = new Intent(context, FZPreviewWithCheckActivity.class);
        intent.putExtra("book", book);
        intent.putExtra("institution_id", insId);
        intent.putExtra("book_id", book_id);
        intent.putExtra("BOOKTYPE", bookType);
        intent.putExtra("collationDetail", detail);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("free_num", free_num);
        intent.putExtra("key_jump_from", jumpFrom);
        return intent;
    }


    @Override
    public Fragment createFragment() {
        return FZPreviewWithCheckFragment.newInstance(getIntent().getStringExtra("key_jump_from"));
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    @Override
    public void onBackPressed() {
        // Back does not just pop the screen: the caller receives the presenter's current book
        // under "book" as RESULT_OK.
        FZMaterialJsonData.BookBean book = presenter.book;
        Intent intent = new Intent();
        intent.putExtra("book", book);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, then casts mFragment to the contract view. free_num defaults
        // to 2 and BOOKTYPE to 0 when the caller did not supply them.
        presenter = new FZPreviewWithCheckPresenter((FZPreviewWithCheckContract.IView) mFragment, getIntent().getStringExtra("institution_id"), (FZMaterialJsonData.BookBean) getIntent().getSerializableExtra("book"), (FZMaterialDetail) getIntent().getSerializableExtra("collationDetail"), getIntent().getStringExtra("lessonId"), getIntent().getIntExtra("free_num", 2), getIntent().getStringExtra("book_id"), getIntent().getIntExtra("BOOKTYPE", 0));
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the same result as onBackPressed, so both exits hand the book back.
                FZMaterialJsonData.BookBean book = presenter.book;
                Intent intent = new Intent();
                intent.putExtra("book", book);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });

        // Registered here and unregistered in onDestroy. The two calls must stay paired, or the
        // receiver leaks or unregisterReceiver throws.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_FINISH_ACTIVITY".equals(intent.getAction())) {
                    finish();
                }
            }
        };
        IntentFilter filter = new IntentFilter();
        filter.addAction("ACTION_FINISH_ACTIVITY");
        registerReceiver(receiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
