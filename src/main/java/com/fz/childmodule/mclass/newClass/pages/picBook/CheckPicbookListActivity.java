/*
 * Hosts the fragment that lists picture books and wires it to a new CheckPicbookListPresenter.
 * newIntent packs the book list, the ins value and the type into extras, and onCreate reads them
 * back under the same keys. For any type other than "COLLECT_PICBOOK", a right-side title button
 * toggles the fragment's level panel: it either hides the panel or rebuilds one text view per
 * level from the presenter's level list and shows it. The anonymous listener reaches the fragment
 * through getFragment.
 */
package com.fz.childmodule.mclass.newClass.pages.picBook;

import android.util.TypedValue;
import com.fz.childmodule.mclass.R;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.fz.childmodule.mclass.data.bean.PicBookHomeItem;
import com.fz.childmodule.mclass.data.bean.PicBookLevelInfo;
import com.fz.lib.childbase.FZBaseFragmentActivity;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.List;

public class CheckPicbookListActivity extends FZBaseFragmentActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String ins;
    public String insType;
    /**
     * Raw list read from the serializable extra; it stays null if the intent carries no
     * "key_list_1" extra.
     */
    public ArrayList picBookList = null;

    public static Intent newIntent(Context context, String ins, String insType, ArrayList<PicBookHomeItem> list) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context, ins, insType, list}, null, changeQuickRedirect, true, 10166, new Class[]{Context.class, String.class, String.class, ArrayList.class}, Intent.class);
        if (result.isSupported) {
            return (Intent) result.result;
        }
        Intent intent = new Intent(context, CheckPicbookListActivity.class);
        // These extra keys must match the getSerializableExtra and getStringExtra calls in
        // onCreate, or the values arrive as null.
        intent.putExtra("key_list_1", list);
        intent.putExtra("", ins);
        intent.putExtra("KEY_INS_TYPE", insType);
        return intent;
    }

    @Override
    public Fragment createFragment() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10169, new Class[0], Fragment.class);
        if (result.isSupported) {
            return (Fragment) result.result;
        }
        // Two redirect points are tried before falling back to a plain new
        // CheckPicbookListFragment.
        PatchProxyResult fragmentResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 10168, new Class[0], CheckPicbookListFragment.class);
        if (fragmentResult.isSupported) {
            return (CheckPicbookListFragment) fragmentResult.result;
        } else {
            PatchProxyResult newInstanceResult = PatchProxy.proxy(new Object[0], null, CheckPicbookListFragment.changeQuickRedirect, true, 10171, new Class[0], CheckPicbookListFragment.class);
            return newInstanceResult.isSupported ? (CheckPicbookListFragment) newInstanceResult.result : new CheckPicbookListFragment();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (!PatchProxy.proxy(new Object[]{bundle}, this, changeQuickRedirect, false, 10167, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            super.onCreate(bundle);
            // Extras are read after super.onCreate and before the presenter is built, so the
            // presenter receives these values.
            this.picBookList = (ArrayList) getIntent().getSerializableExtra("key_list_1");
            this.ins = getIntent().getStringExtra("");
            this.insType = getIntent().getStringExtra("KEY_INS_TYPE");
            // In the "COLLECT_PICBOOK" case only the title is set and the right button stays
            // untouched, so there is no level filter.
            if ("COLLECT_PICBOOK".equals(this.insType)) {
                this.mTvTitle.setText("");
            } else {
                this.mTvTitle.setText("");
                this.mTvTitleRight.setVisibility(View.VISIBLE);
                this.mTvTitleRight.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    @SensorsDataInstrumented
                    public void onClick(View view) {
                        // If the redirect handles the click, only the tracking call runs and the
                        // toggle is skipped.
                        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 10170, new Class[]{View.class}, Void.TYPE).isSupported) {
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                            return;
                        }
                        CheckPicbookListFragment fragment = (CheckPicbookListFragment) CheckPicbookListActivity.getFragment(CheckPicbookListActivity.this);
                        // A visible panel is hidden; otherwise it is rebuilt from the presenter's
                        // current level list and shown.
                        if (fragment.levelLayout.getVisibility() == View.VISIBLE) {
                            fragment.hideLevelLayout();
                        } else if (!PatchProxy.proxy(new Object[0], fragment, CheckPicbookListFragment.changeQuickRedirect, false, 10179, new Class[0], Void.TYPE).isSupported) {
                            // Old children are removed first, so opening the panel again does not
                            // duplicate level entries.
                            fragment.levelLayout.removeAllViews();
                            List<PicBookLevelInfo> levelInfos = ((CheckPicbookListContract.Persenter) fragment.mPresenter).getLevelInfos();
                            for (int i = 0; i < levelInfos.size(); i++) {
                                PicBookLevelInfo picBookLevelInfo = levelInfos.get(i);
                                TextView textView = new TextView(fragment.mActivity);
                                textView.setText(picBookLevelInfo.title);
                                // The level id is stored as the view's tag, so the shared
                                // LevelClickListener can tell which level was tapped.
                                textView.setTag(picBookLevelInfo.id);
                                textView.setTextColor(fragment.getResources().getColor(R.color.c1));
                                textView.setOnClickListener(new LevelClickListener(fragment));
                                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14.0f);
                                // Only selected levels get a background: index 0 uses the first
                                // shape and the last index uses the last shape. With three levels
                                // and index 1 selected, the flat color is used. With a single
                                // level, index 0 is also the last, and the first shape wins.
                                if (picBookLevelInfo.isSelected) {
                                    if (i == 0) {
                                        textView.setBackgroundResource(R.drawable.child_class_shape_picbook_level_first);
                                    } else if (i == levelInfos.size() - 1) {
                                        textView.setBackgroundResource(R.drawable.child_class_shape_picbook_level_last);
                                    } else {
                                        textView.setBackgroundColor(Color.parseColor(""));
                                    }
                                }
                                // Pads each entry 15dp left and right and 5dp top and bottom.
                                textView.setPadding(FZUtils.dpToPx(fragment.mActivity, 15), FZUtils.dpToPx(fragment.mActivity, 5), FZUtils.dpToPx(fragment.mActivity, 15), FZUtils.dpToPx(fragment.mActivity, 5));
                                fragment.levelLayout.addView(textView);
                            }
                            fragment.levelLayout.setVisibility(View.VISIBLE);
                        }
                        // Tracking runs after either branch, whether the panel was hidden or
                        // shown.
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    }
                });
                this.mTvTitleRight.setBackgroundResource(R.drawable.child_class_bg_oval_c1_stroke1dp);
                Drawable drawable = getResources().getDrawable(R.drawable.child_class_picbook_level);
                // setCompoundDrawables draws only within the drawable's bounds, so the bounds are
                // set to its minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                this.mTvTitleRight.setCompoundDrawables(null, null, drawable, null);
                this.mTvTitleRight.setPadding(FZUtils.dpToPx(this.mActivity, 10), FZUtils.dpToPx(this.mActivity, 3), FZUtils.dpToPx(this.mActivity, 10), FZUtils.dpToPx(this.mActivity, 3));
                // The cast assumes the title-right view sits in a RelativeLayout; the params make
                // it wrap its height, center vertically and keep a 10dp right margin.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.mTvTitleRight.getLayoutParams();
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                layoutParams.setMargins(0, 0, FZUtils.dpToPx(this.mActivity, 10), 0);
                this.mTvTitleRight.setLayoutParams(layoutParams);
            }
            // The fragment held in mFragment must implement CheckPicbookListContract.View, or this
            // cast throws.
            new CheckPicbookListPresenter((CheckPicbookListContract.View) this.mFragment, this.picBookList, this.insType, this.ins);
        }
    }

    /**
     * Static accessor to the activity's fragment, used by the anonymous click listener above.
     */
    public static Fragment getFragment(CheckPicbookListActivity activity) {
        return activity.mFragment;
    }
}
