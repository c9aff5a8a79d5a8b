/*
 * Hosts the sentence-selection screen. Injected intent fields feed createFragment, and onCreate
 * then wires a presenter with a new ClassModel to that fragment as its view. The two jump builders
 * differ only in the key_jump_from value and in whether a book extra is attached. A RESULT_OK
 * result delivered to this activity is unpacked and forwarded to the fragment's showSelection.
 */
package com.fz.childmodule.mclass.ui.c_read_sentence;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.childmodule.mclass.ui.collation_detail.FZCollationData;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.FZProviderManager;

public class FZSentenceActivity extends FZBaseFragmentActivity {
    @Autowired(name = "id")
    String             mBookId;
    @Autowired(name = "institution_id")
    String institution_id;
    @Autowired(name = "bool")
    boolean mIsFromPurchased;
    @Autowired(name="book")
    FZCollationData.BookBean book;
    @Autowired(name = "type")
    int book_type;
    @Autowired(name = "key_jump_from")
    String mJumpFrom;
    @Override
    protected Fragment createFragment() {
        return newFragment();
    }

    /**
     * No book extra is attached here, so the fragment starts with a null book and its
     * onLoadComplete skips the selection summary.
     */
    public static OriginJump buildJump(Context context, String id, int book_type,String institution_id) {
        return new OriginJump(context, FZSentenceActivity.class).putExtra("id", id).putExtra("institution_id", institution_id).putExtra("type",book_type).putExtra("key_jump_from", "select_book");
    }
    public static OriginJump buildEditBookJump(Context context, String id, int book_type,String institution_id, FZCollationData.BookBean book) {
        return new OriginJump(context, FZSentenceActivity.class).putExtra("id", id).putExtra("institution_id", institution_id).putExtra("type",book_type).putExtra("key_jump_from", "editBook").putExtra("book",book);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection must precede super.onCreate, because mFragment is read right afterwards and is
        // built by createFragment from these injected fields.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        FZRenJiaoSDK.getInstance().init(FZProviderManager.getInstance().getUser());
         // Re-reads book as a Serializable extra, overwriting whatever the injector assigned from
         // the same key.
         book = (FZCollationData.BookBean)getIntent().getSerializableExtra("book");  //增加数据
        FZSentenceContract.View fragment = (FZSentenceContract.View) mFragment;
        // The presenter receives the fragment as its view and its mode from book_type, and this
        // activity keeps no reference to it.
        FZSentencePresenter fzRecitionLessonPresenter = new FZSentencePresenter(fragment, new ClassModel(), mBookId, mIsFromPurchased, book);
        fzRecitionLessonPresenter.setMode(book_type);
    }

    protected FZSentenceFragment newFragment() {
        book = (FZCollationData.BookBean)getIntent().getSerializableExtra("book");
        return FZSentenceFragment.newInstance(institution_id, mBookId, mJumpFrom,book);
    }

    public void showTitle(String name) {
        mTvTitle.setText(name);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,@Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            // The count and time extras default to 0, so a result without them drives
            // showSelection into its disabled, zero-selection state.
            FZCollationData.BookBean book = (FZCollationData.BookBean) data.getSerializableExtra("book");
            int count = data.getIntExtra("mSentence", 0);
            int studyTime = data.getIntExtra("studyTime", 0);
            ((FZSentenceFragment) mFragment).showSelection(book,count,studyTime);
        }

    }
}
