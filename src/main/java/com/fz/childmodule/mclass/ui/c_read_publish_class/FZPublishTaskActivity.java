/*
 * Hosts the reading-task fragment and connects it to its presenter. createIntent packs the chosen
 * pages, study time, institution id and book id as extras, and onCreate reads them back under the
 * same keys. onCreate then builds the presenter, which attaches itself to the fragment. The
 * fragment reads mPresenter while creating its views, so the presenter has to exist before that
 * happens. onCreate relies on mFragment already being set once super.onCreate returns.
 */
package com.fz.childmodule.mclass.ui.c_read_publish_class;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBaseFragmentActivity;

import java.util.ArrayList;

/**
 * 作业布置  课文阅读 活动类
 */

public class FZPublishTaskActivity extends FZBaseFragmentActivity {

    private int studyTime;
    private String institutionId, bookId;

    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * The extra keys here must match the ones read in onCreate. The page list travels as a
     * Serializable, so each PageBean must be serializable too.
     */
    public static Intent createIntent(Context context, ArrayList<FZCollationData.BookBean.PageBean> senterence, String id, int studyTime, String book_id) {
        Intent intent = new Intent(context, FZPublishTaskActivity.class);
        intent.putExtra("senterence", senterence);
        intent.putExtra("studyTime", studyTime);
        intent.putExtra("institution_id", id);
        intent.putExtra("book_id", book_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText("");
        institutionId = getIntent().getStringExtra("institution_id");
        bookId = getIntent().getStringExtra("book_id");
        // A missing extra gives 0, which the fragment treats the same as 1 and shows with the
        // fixed 1-minute text.
        studyTime = getIntent().getIntExtra("studyTime", 0);
        // getExtras is non-null here because createIntent always adds extras. The unchecked cast
        // assumes the extra really is that list type.
        ArrayList<FZCollationData.BookBean.PageBean> senterence = (ArrayList<FZCollationData.BookBean.PageBean>) getIntent().getExtras().getSerializable("senterence");
        // The cast works because the fragment implements the contract's View. The presenter's
        // constructor calls setPresenter, so no reference needs to be kept here.
        new FZPublishTaskPresenter((FZPublishTaskContract.View) mFragment, senterence,institutionId,studyTime,bookId);
    }

    /**
     * This is protected so a subclass can supply another fragment. createFragment delegates to it.
     */
    protected FZPublishTaskFragment newFragment() {
        return FZPublishTaskFragment.newInstance();
    }
}
