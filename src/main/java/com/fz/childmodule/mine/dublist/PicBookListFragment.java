/*
 * Shows a four-page ViewPager of book lists (published, unpublished, draft box, recycle bin) with
 * a tab row and a sliding cursor, and keeps a count in each tab label. Page index 0 to 3 ties
 * together the child fragments, optionsMap, tabViews and the tab click listeners. The unpublished
 * and draft counts come from local lists read in onCreateView. The published and recycle counts
 * come from a person-space request. The child pages then call the ShowCountChangedImpl methods
 * with deltas, and an upload-success broadcast does the same. Page changes cast the host activity
 * to ShowListActivity, so this fragment must live inside one.
 */
package com.fz.childmodule.mine.dublist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.data.javaimpl.IShowEditOptions;
import com.fz.childmodule.mine.data.javaimpl.ShowCountChangedImpl;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.service.PicBookDraft;
import com.fz.childmodule.mine.service.PicBookUnpublish;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.data.javaimpl.IBroadCastConstants;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PicBookListFragment extends FZBaseFragment implements ShowCountChangedImpl {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The two values are stored as arguments under "uid" and "is_to_publish", and onCreateView
     * reads them back with defaults 0 and false.
     */
    public static PicBookListFragment newInstance(int uid, boolean isToPublish) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, before it goes to the patch
        // hook.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(uid), new Byte(isToPublish ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 17404, new Class[]{Integer.TYPE, Boolean.TYPE}, PicBookListFragment.class);
        if (result.isSupported) {
            return (PicBookListFragment) result.result;
        }
        Bundle args = new Bundle();
        PicBookListFragment fragment = new PicBookListFragment();
        args.putInt("uid", uid);
        args.putBoolean("is_to_publish", isToPublish);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The four child pages are created once per view in initView, each given this fragment so it
     * can report count changes back.
     */
    public PicBookPublishedFragment publishedFragment;
    public PicBookUnPublishFragment unPublishFragment;
    public PicBookDraftBoxFragment draftBoxFragment;
    public PicBookRecycleBinFragment recycleBinFragment;

    public List<View> tabViews;
    public TextView publishedTab;
    public TextView unpublishedTab;
    public TextView draftBoxTab;
    public TextView recycleBinTab;

    public ViewPager viewPager;
    /**
     * Index of the highlighted tab; only highlightTab changes it, and showEditOptions uses it to
     * pick the page that receives the edit action.
     */
    public int currentIndex = 0;
    public boolean toPublish;
    /**
     * Running totals shown in the tab labels; the setters below change them by deltas, and nothing
     * here clamps them at zero.
     */
    public int unpublishCount;
    public int publishedCount;
    public int recycleBinCount;
    public int draftCount;
    public BroadcastReceiver receiver;
    public ImageView cursorView; //指示器视图
    public int screenWidth; //屏幕的宽度
    public FrameLayout.LayoutParams cursorParams;
    public int uid;

    /**
     * Maps each page index to the child page that can switch its edit mode.
     */
    public HashMap<Integer, IShowEditOptions> optionsMap = new HashMap<>();

    @Override
    public void clearCounts() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 17405, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // On an upload-success broadcast one book moves from unpublished to published, e.g.
        // published 5 and unpublished 2 become 6 and 1, and both labels are rewritten.
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (PatchProxy.proxy(new Object[]{context, intent}, this, changeQuickRedirect, false, 17420, new Class[]{Context.class, Intent.class}, Void.TYPE).isSupported) {
                    return;
                }
                String action = intent.getAction();
                if (IBroadCastConstants.BROADCAST_NAME_UPLOAD_ART_SUCCESS.equals(action)) {
                    publishedCount++;
                    unpublishCount--;
                    CommonHelper.setTextBuilderInt(new StringBuilder().append(getString(R.string.module_mine_text_published)).append("("), publishedCount, "", publishedTab);
                    unpublishedTab.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishCount) + ")");
                }
            }
        };
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(IBroadCastConstants.BROADCAST_NAME_UPLOAD_ART_SUCCESS);
        // Registered on the activity and removed in onDestroyView, so each created view adds
        // exactly one receiver.
        mActivity.registerReceiver(receiver, intentFilter);


        View view = inflater.inflate(R.layout.module_mine_fragment_dubbing, container, false);
        // uid must be read before initData, which sends it in the person-space request.
        uid = getArguments().getInt("uid", 0);
        toPublish = getArguments().getBoolean("is_to_publish", false);
        // initView must come first: it creates the tab TextViews that initData's callback and the
        // label writes below depend on.
        initView(view);
        initData();
        // These local lists are queried with the logged-in user's uid, not the uid argument; a
        // null list counts as 0.
        List<PicBookUnpublish> drafts = MineProviderManager.getInstance().getAllUnpublishPicBook(MineProviderManager.getInstance().getUser().uid + "", "");
        unpublishCount = drafts != null ? drafts.size() : 0;
        List<PicBookDraft> draftBooks = MineProviderManager.getInstance().getAllDraftPicBook(MineProviderManager.getInstance().getUser().uid + "", "");
        draftCount = draftBooks != null ? draftBooks.size() : 0;
        unpublishedTab.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishCount) + ")");
        draftBoxTab.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftCount) + ")");
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17406, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        // Guarded because the receiver field is null if onCreateView returned early through the
        // patch hook.
        if (receiver != null) {
            mActivity.unregisterReceiver(receiver);
        }
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 17415, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        publishedFragment = PicBookPublishedFragment.newInstance(false, this);
        unPublishFragment = PicBookUnPublishFragment.newInstance(this);
        draftBoxFragment = PicBookDraftBoxFragment.create(this);
        recycleBinFragment = PicBookRecycleBinFragment.newInstance(this);

        viewPager = (ViewPager) view.findViewById(R.id.vPager);
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(publishedFragment);
        fragmentList.add(unPublishFragment);
        fragmentList.add(draftBoxFragment);
        fragmentList.add(recycleBinFragment);

        optionsMap.put(0, publishedFragment);
        optionsMap.put(1, unPublishFragment);
        optionsMap.put(2, draftBoxFragment);
        optionsMap.put(3, recycleBinFragment);

        // Fragments already held by the child manager, such as ones restored after recreation, are
        // removed synchronously with commitNow before the adapter is set. FragmentPagerAdapter
        // reuses a fragment it finds by tag instead of calling getItem, so without this the pager
        // could show old instances while the fields and optionsMap point at the new ones.
        List<Fragment> restoredFragments = getChildFragmentManager().getFragments();
        if (!restoredFragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : restoredFragments) {
                transaction.remove(restored);
            }
            transaction.commitNow();
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(adapter);
        // Set before the initial page is chosen, so the listener also reacts to the setCurrentItem
        // call below.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        tabViews = new ArrayList<>();
        publishedTab = (TextView) view.findViewById(R.id.tv_publish);
        unpublishedTab = (TextView) view.findViewById(R.id.tv_unpublish);
        draftBoxTab = (TextView) view.findViewById(R.id.tv_draftbox);
        recycleBinTab = (TextView) view.findViewById(R.id.tv_recycle_bin);
        tabViews.add(publishedTab);
        tabViews.add(unpublishedTab);
        tabViews.add(draftBoxTab);
        tabViews.add(recycleBinTab);

        publishedTab.setOnClickListener(new MyOnClickListener(0));
        unpublishedTab.setOnClickListener(new MyOnClickListener(1));
        draftBoxTab.setOnClickListener(new MyOnClickListener(2));
        recycleBinTab.setOnClickListener(new MyOnClickListener(3));

        cursorView = (ImageView) view.findViewById(R.id.cursor);
        cursorParams = (FrameLayout.LayoutParams) cursorView.getLayoutParams();
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        //指示器宽度为屏幕宽度的四分之一
        int animWidth = screenWidth / 4;
        cursorParams.width = animWidth;
        cursorView.setLayoutParams(cursorParams);
        // Tab 0 is highlighted by default; with toPublish set, the pager opens on the unpublished
        // page and that tab is highlighted instead.
        highlightTab(0);
        if (toPublish) {
            viewPager.setCurrentItem(1);
            highlightTab(1);
        }
    }

    private void initData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17418, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The success callback fills the published and recycle counts. The error callback discards
        // failures, so those labels keep their earlier text.
        FZNetBaseSubscription.subscribeWithErrorHandler(new MineModel().getPersonSpace(uid + ""), new PicBookListFragment$2(this), new PicBookListFragment$3(this));
    }

    /**
     * Serves the fixed list of four pages built in initView; the list position equals the tab
     * index.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public List<Fragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            PatchProxyResult result = PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17426, new Class[]{Integer.TYPE}, Fragment.class);
            if (result.isSupported) {
                return (Fragment) result.result;
            }
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17427, new Class[0], Integer.TYPE);
            if (result.isSupported) {
                return ((Integer) result.result).intValue();
            }
            return fragments.size();
        }

    }

    /**
     * Each tab carries its own page index. A click only moves the pager, and the page-change
     * listener then does the highlighting and edit-state reset.
     */
    public class MyOnClickListener implements View.OnClickListener {

        public int tabIndex = 0;

        public MyOnClickListener(int tabIndex) {
            this.tabIndex = tabIndex;
        }

        @SensorsDataInstrumented
        @Override
        public void onClick(View v) {
            if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 17423, new Class[]{View.class}, Void.TYPE).isSupported) {
                // The click is reported to analytics on both paths, even when a patch handles the
                // click.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            viewPager.setCurrentItem(tabIndex);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        }
    }

    /**
     * Keeps the cursor and tab highlight in step with the pager.
     */
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (PatchProxy.proxy(new Object[]{new Integer(position), new Float(positionOffset), new Integer(positionOffsetPixels)}, this, changeQuickRedirect, false, 17425, new Class[]{Integer.TYPE, Float.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            if (null != cursorParams) {
                // The cursor moves a quarter of the scrolled distance so it tracks one
                // quarter-width tab per page. With screenWidth 1080, position 1 and 540 offset
                // pixels, the margin is 1 * 1080 / 4 + 540 / 4 = 270 + 135 = 405. Integer division
                // drops remainders.
                int margin = position * screenWidth / 4 + positionOffsetPixels / 4;
                cursorParams.leftMargin = margin;
                cursorView.setLayoutParams(cursorParams);
            }
        }

        @Override
        public void onPageSelected(int position) {
            if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17424, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // Runs for taps and swipes alike, so currentIndex always follows the visible page.
            highlightTab(position);
            String content = null;
            // Each case leaves the page selection state and asks the activity to reset its edit
            // state, so a page change never starts in edit mode. Page 0 resets only the activity,
            // and page 3 clears its selection instead of calling resetEditState.
            switch (position) {

                case 0:
                    ((ShowListActivity) mActivity).resetEditState();
                    content = "";
                    break;
                case 1:
                    unPublishFragment.resetEditState();
                    ((ShowListActivity) mActivity).resetEditState();
                    content = "";
                    break;
                case 2:
                    draftBoxFragment.resetEditState();
                    ((ShowListActivity) mActivity).resetEditState();
                    content = "";
                    break;
                case 3:
                    recycleBinFragment.clearSelection();
                    ((ShowListActivity) mActivity).resetEditState();
                    content = "";
                    break;
            }

            // The tracking event is sent inside a try that swallows every exception, so a tracking
            // failure cannot interrupt the page change.
            try {
                HashMap<String, Object> map = new HashMap<>();
                map.put("click_location", content);
                MineProviderManager.getInstance().mTrackProvider.track("mypicbook_click", map);
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * The screen's edit button: the current tab switches its edit mode.
     */
    public void showEditOptions() {
        // If currentIndex has no entry in optionsMap, the call does nothing.
        IShowEditOptions options = optionsMap.get(currentIndex);
        if (options != null) {
            options.showEditOptions();
        }
    }

    private void highlightTab(int position) {
        if (PatchProxy.proxy(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, 17417, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Exactly one tab, the one at position, is drawn bold in black; the rest are drawn plain
        // in c3. A position outside 0 to 3 leaves every tab plain but is still stored in
        // currentIndex.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                TextView tabTemp = (TextView) tabViews.get(position);
                tabTemp.setTextColor(getResources().getColor(R.color.black));
                tabTemp.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                TextView tabTemp = (TextView) tabViews.get(i);
                tabTemp.setTextColor(getResources().getColor(R.color.c3));
                tabTemp.setTypeface(Typeface.DEFAULT);
            }
        }
        currentIndex = position;
    }

    @Override
    public void setPraiseCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17409, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.setTextBuilderInt(new StringBuilder().append(getString(R.string.module_mine_text_published)).append("("), publishedCount += count, "", publishedTab);
    }

    @Override
    public void setRewardCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17408, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        CommonHelper.setTextBuilderInt(new StringBuilder().append(getString(R.string.module_mine_text_published)).append("("), publishedCount -= count, "", publishedTab);
    }

    @Override
    public void setVisitorCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17410, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        unpublishedTab.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishCount -= count) + ")");
    }

    @Override
    public void setGroupCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17413, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        draftBoxTab.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftCount -= count) + ")");
    }

    @Override
    public void setCommentCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17411, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recycleBinTab.setText(String.format("", recycleBinCount -= count));
    }

    @Override
    public void setShareCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17412, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recycleBinTab.setText(String.format("", recycleBinCount += count));
    }

    /**
     * Sets the recycle-bin total outright instead of adjusting it. Its package-private access lets
     * PicBookListFragment$2 call it with the server's count.
     */
    void setRecycleCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 17414, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        recycleBinCount = count;
        recycleBinTab.setText(String.format("", count));
    }

}
