/*
 * Hosts the page-picker screen for one lesson of a collation book. createIntent packs the book,
 * detail, lesson id, institution and book ids, free count and jump source. onCreate unpacks them
 * into a FZCollationViewPagerPresenter bound to the hosted fragment, and newFragment hands the
 * jump source to that fragment. Leaving by the title's left button or by back always ends with
 * RESULT_OK. Both paths return the presenter's book together with the fragment's current
 * sentenceCount and studyMinutes under "book", "mSentence" and "studyTime".
 */
package com.fz.childmodule.mclass.ui.c_read_viewpager_list;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationDetail;
import com.fz.lib.childbase.FZBaseFragmentActivity;

public class FZCollationViewPagerActivity extends FZBaseFragmentActivity {
    private FZCollationViewPagerPresenter presenter;

    @Override protected Fragment createFragment() {
        return newFragment();
    }

    public static Intent createIntent(Context context, String institutionId, FZCollationData.BookBean book, FZCollationDetail
            collationDetail, String lessonId, int freeNum, String bookId, String jump_from) {
        Intent intent = new Intent(context, FZCollationViewPagerActivity.class);
        // book and collationDetail travel as Serializable extras and are read back with
        // getSerializableExtra in onCreate, so the keys here and there must stay identical.
        intent.putExtra("book", book);
        intent.putExtra("institution_id", institutionId);
        intent.putExtra("book_id", bookId);
        intent.putExtra("collationDetail", collationDetail);
        intent.putExtra("lessonId", lessonId);
        intent.putExtra("free_num", freeNum);
        intent.putExtra("key_jump_from", jump_from);
        return intent;
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built after super.onCreate and read by both exit paths. free_num falls back to 2 when
        // the extra is absent.
        presenter = new FZCollationViewPagerPresenter((FZCollationViewPagerContract.IView) mFragment, getIntent().getStringExtra("institution_id"),
                (FZCollationData.BookBean) getIntent().getSerializableExtra("book"),
                (FZCollationDetail) getIntent().getSerializableExtra("collationDetail"),
                getIntent().getStringExtra("lessonId"),
                getIntent().getIntExtra("free_num", 2), getIntent().getStringExtra("book_id"));

        // Produces the same result as onBackPressed; any change to the returned keys has to be
        // made in both places.
        mImgTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                FZCollationData.BookBean book = presenter.getBook();
                // The cast relies on mFragment being the FZCollationViewPagerFragment from
                // newFragment.
                int sentence = ((FZCollationViewPagerFragment) mFragment).sentenceCount;
                int time = ((FZCollationViewPagerFragment) mFragment).studyMinutes;

                Intent intent = new Intent();
                intent.putExtra("book", book);
                intent.putExtra("mSentence", sentence);
                intent.putExtra("studyTime", time);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
    }

    public void setTitleText(String title) {
        mTvTitle.setText(title);
    }

    protected FZCollationViewPagerFragment newFragment() {
        return FZCollationViewPagerFragment.newInstance(getIntent().getStringExtra("key_jump_from"));
    }

    /**
     * Does not call super, so back always finishes with RESULT_OK and the collected counts, never
     * with a cancel.
     */
    @Override public void onBackPressed() {
        FZCollationData.BookBean book = presenter.getBook();
        int sentence = ((FZCollationViewPagerFragment) mFragment).sentenceCount;
        int time = ((FZCollationViewPagerFragment) mFragment).studyMinutes;

        Intent intent = new Intent();
        intent.putExtra("book", book);
        intent.putExtra("mSentence", sentence);
        intent.putExtra("studyTime", time);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
