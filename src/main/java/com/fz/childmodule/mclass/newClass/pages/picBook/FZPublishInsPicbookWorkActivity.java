/*
 * Activity that hosts the fragment for publishing an institution activity. The static builders
 * create jumps that carry the institution id and, optionally, a serialized list of chosen picture
 * books. initData reads both extras back, onCreate sets the title, and createFragment picks the
 * fragment factory according to whether a book list arrived.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.childbase.common.OriginJump;

import java.io.Serializable;
import java.util.ArrayList;

public class FZPublishInsPicbookWorkActivity extends FZBaseFragmentActivity {
    public String insId;
    public ArrayList<PicBookHomeItem> picBookItems;

    public static OriginJump createJumpWithItems(Context context, String insId, ArrayList<PicBookHomeItem> picBookItems) {
        // The list is passed as a Serializable extra under the same key initData reads.
        return CommonHelper.originJumpWithString(context, FZPublishInsPicbookWorkActivity.class, "KEY_INS_ID", insId).putExtra("key_pic_book_home_item", (Serializable) picBookItems);
    }

    public static OriginJump createJump(Context context, String insId) {
        return CommonHelper.originJumpWithString(context, FZPublishInsPicbookWorkActivity.class, "KEY_INS_ID", insId);
    }

    @Override
    public void initData() {
        super.initData();
        this.insId = this.getIntent().getStringExtra("KEY_INS_ID");
        // If the extra is absent, picBookItems stays null and createFragment uses the factory that
        // takes only the id.
        this.picBookItems = (ArrayList)this.getIntent().getSerializableExtra("key_pic_book_home_item");
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.mTvTitle.setText("发布活动");
    }

    @Override
    public Fragment createFragment() {
        // A present list, even an empty one, selects createWithItems.
        return (Fragment)(this.picBookItems != null ? FZPublishInsPicbookWorkFragment.createWithItems(this.insId, this.picBookItems) : FZPublishInsPicbookWorkFragment.newInstance(this.insId));
    }
}
