/*
 * Opens a textbook's detail page: it injects the routed extras, hides the toolbar, makes the
 * status bar clear, hosts the detail fragment and binds a FZCollationDetailPresenter to it with
 * the book id, purchase flag and book type.
 */
package com.fz.childmodule.mclass.ui.collation_detail;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.mclass.net.ClassModel;
import com.fz.childmodule.mclass.third.renjiao.FZRenJiaoSDK;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.widget.FZProviderManager;
import com.fz.lib.utils.FZSystemBarUtils;

/**
 * 详情页-入口
 */

public class FZCollationDetailActivity extends FZBaseFragmentActivity {
    @Autowired(name = "id")
    String mBookId;
    @Autowired(name = "institution_id")
    String institution_id;
    @Autowired(name = "bool")
    boolean mIsFromPurchased;
    @Autowired(name = "type")
    int book_type;

    @Override
    protected Fragment createFragment() {
        return createDetailFragment();
    }


    /**
     * Puts id, institution_id and type but not bool, so a page opened this way leaves
     * mIsFromPurchased false. classType arrives in book_type and then becomes the presenter's
     * mode.
     */
    public static OriginJump createOriginJump(Context context, String id, int classType,String institution_id) {
        return new OriginJump(context, FZCollationDetailActivity.class)
                .putString("id", id)
                .putString("institution_id",institution_id)
                .putInt("type", classType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the fields already hold the extras for anything
        // that runs inside it, including createDetailFragment, which reads institution_id.
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        hideToolbar();
        FZSystemBarUtils.setStatusBarAlpha(this,1f);
        FZSystemBarUtils.setStatusBarColor(this, Color.TRANSPARENT,0f);
        setDarkMode(false);

        // The provider manager offers no pay listener: the SDK's earlier one is cleared, and the
        // detail fragment installs its own.
        FZRenJiaoSDK.getInstance().setPayListener(null);
        // mFragment is read only after super.onCreate. The cast needs the fragment made by
        // createFragment to implement the contract's View, so an override of createDetailFragment
        // must return such a fragment.
        FZCollationDetailContract.View fragment = (FZCollationDetailContract.View) mFragment;
        new FZCollationDetailPresenter(fragment, new ClassModel(), mBookId, mIsFromPurchased).setMode(book_type);
    }

    protected FZCollationDetailFragment createDetailFragment() {
        return FZCollationDetailFragment.newInstance(institution_id);
    }
}
