/*
 * Shows a user's dubbings on three swipeable pages (published, unpublished, draft box), with a
 * count in each tab label and a cursor that slides under the tabs. onCreate reads the extras,
 * builds the title and pager, fetches the published count over the network and reads the other two
 * counts from local storage, which onResume reads again. Fragments report deletions through the
 * reduce callbacks and register an edit handler per page, so the title's right button toggles edit
 * mode only for the page shown. currentPage, set only in selectTab, is the key that links tab
 * styling, the edit toggle and resetEditMode.
 */
package com.fz.childmodule.mine.dublist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.dublist.draftBox.MyDraftBoxFragment;
import com.fz.childmodule.mine.dublist.dubbinList.DubbingListPresenter;
import com.fz.childmodule.mine.dublist.dubbinList.MyDubbingListFragment;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.FZBaseActivity;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的配音列表
 */
public class DubbingListActivity extends FZBaseActivity implements DubbingArtCountChangeInterface {

    /**
     * Read from the "uid" extra, default 0; used for the network fetch and the published-list
     * fragment, while the local counts use the provider's current user instead.
     */
    private int userId;
    private TextView tvPublish;
    private TextView tvUnPublish;
    private TextView tvDraftBox;
    private TextView tvHint;

    private MyDubbingListFragment dubbingListFragment;
    private MyUnPublishFragment unPublishFragment;
    private MyDraftBoxFragment draftBoxFragment;
    private List<View> tabViews;
    private ImageView cursor;
    private ViewPager viewPager;
    private int currentPage = 0;
    private FrameLayout.LayoutParams cursorParams;

    private int screenWidth;
    /**
     * Each count is shown as "label(n)" and is changed by the broadcast, the network reply,
     * onResume and the reduce callbacks, in whatever order they arrive.
     */
    private long publishCount;
    private long unPublishCount;
    private long draftBoxCount;
    private BroadcastReceiver uploadReceiver;


    /**
     * Keys are page indexes 0 to 2; a second registration for the same index replaces the first.
     */
    private HashMap<Integer, IEditOptions> editOptionsMap = new HashMap<>();
    /**
     * One flag for all pages; page changes and resetEditMode clear it.
     */
    private boolean isEditing;
    private boolean isToPublish;// 是否跳转到未发布配音

    /**
     * Both factories set "uid"; createIntentWithToPublish sets no "is_to_publish", so that flag
     * reads false and the activity opens on page 0.
     */
    public static Intent createIntent(Context context, int uid, boolean toPublish) {
        Intent intent = new Intent(context, DubbingListActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("is_to_publish", toPublish);
        return intent;
    }

    public static Intent createIntentWithToPublish(Context context, int uid) {
        Intent intent = new Intent(context, DubbingListActivity.class);
        intent.putExtra("uid", uid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        uploadReceiver = BroadCastReceiverUtil.registerReceiver(this, new String[]{"com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, new BroadCastReceiverUtil.OnReceiveBroadcast() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each upload-success broadcast moves one dubbing from the unpublished count to
                // the published count, with no bounds check.
                publishCount = publishCount + 1;
                unPublishCount = unPublishCount - 1;
                tvPublish.setText(getString(R.string.module_mine_text_published) + "(" + publishCount + ")");
                tvUnPublish.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unPublishCount) + ")");
            }
        });
        setContentView(R.layout.module_mine_activity_dubbinglist);
        // userId and isToPublish are read before initViewPager, because the fragments and the
        // starting page are built from them.
        userId = getIntent().getIntExtra("uid", 0);
        mToolbarDivider.setVisibility(View.GONE);
        isToPublish = getIntent().getBooleanExtra("is_to_publish", false);
        initTitle();
        initViewPager();
        // The published count arrives asynchronously, so tvPublish keeps its layout text until the
        // reply.
        getUserInfo();
        unPublishCount = MineProviderManager.getInstance().getDubbingArtLocalCount(MineProviderManager.getInstance().getUser().uid);
        draftBoxCount = MineProviderManager.getInstance().getCountDraftBoxCourse(MineProviderManager.getInstance().getUser().uid);
        tvUnPublish.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unPublishCount) + ")");
        tvDraftBox.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftBoxCount) + ")");
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate so the receiver does not outlive the activity.
        BroadCastReceiverUtil.unregisterReceiver(this, uploadReceiver);
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; a false flag leaves the
        // current page as it is.
        setIntent(intent);
        isToPublish = getIntent().getBooleanExtra("is_to_publish", false);
        if (isToPublish && viewPager != null) {
            // If page 1 is already shown, ViewPager fires no onPageSelected, so selectTab is
            // called directly to keep the styling and currentPage right.
            viewPager.setCurrentItem(1);
            selectTab(1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded from local storage on every resume, overwriting any value the broadcast or the
        // reduce callbacks had adjusted.
        unPublishCount = MineProviderManager.getInstance().getDubbingArtLocalCount(MineProviderManager.getInstance().getUser().uid);
        draftBoxCount = MineProviderManager.getInstance().getCountDraftBoxCourse(MineProviderManager.getInstance().getUser().uid);
        if (tvPublish != null)
            tvUnPublish.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unPublishCount) + ")");
        if (tvDraftBox != null)
            tvDraftBox.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftBoxCount) + ")");
    }

    private void getUserInfo() {
        // The error consumer is empty, so on failure the published count and label keep their
        // previous values.
        FZNetBaseSubscription.subscribe(new MineModel().getPersonSpace(userId + ""),
                new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
                    @Override
                    public void onSuccess(FZResponse<FZPersonSpace> fzResponse) {
                        super.onSuccess(fzResponse);
                        // Null data leaves the count unchanged.
                        if (fzResponse.data != null) {
                            publishCount = fzResponse.data.getShows();
                            tvPublish.setText(getString(R.string.module_mine_text_published) + "(" + publishCount + ")");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void initTitle() {
        mTvTitle.setText(getString(R.string.module_mine_my_dub));
        mTvTitleRight.setText(getString(R.string.module_mine_app_edit));
        mTvTitleRight.setTextColor(getResources().getColor(R.color.c3));
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a handler for the current page the click does nothing and the label
                // stays; otherwise only the label is flipped here, and notifyEditChanged takes no
                // argument, so the fragment tracks its own edit state.
                if (editOptionsMap == null) return;
                IEditOptions editOptions = editOptionsMap.get(currentPage);
                if (editOptions == null) return;
                isEditing = !isEditing;
                mTvTitleRight.setText(isEditing ? getString(R.string.module_mine_app_finish) : getString(R.string.module_mine_app_edit));
                editOptions.notifyEditChanged();
            }
        });
    }

    private void initFragments() {
        // The presenter is not stored here; the fragment is passed to its constructor.
        dubbingListFragment = MyDubbingListFragment.newInstance(userId, false, tvHint, this, 0);
        new DubbingListPresenter(dubbingListFragment, new MineModel());
        unPublishFragment = MyUnPublishFragment.newInstance(tvHint, this);
        draftBoxFragment = MyDraftBoxFragment.newInstance(tvHint, this);
    }

    private void initCursor() {
        cursor = (ImageView) findViewById(R.id.cursor);

        cursorParams = (FrameLayout.LayoutParams) cursor.getLayoutParams();

        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;

        // One third of the screen per tab; for example, 1080 px gives a 360 px cursor.
        cursorParams.width = screenWidth / 3;
        cursor.setLayoutParams(cursorParams);
    }

    private void initTabs() {
        tabViews = new ArrayList<>();
        tvPublish = (TextView) findViewById(R.id.tv_publish);
        tvUnPublish = (TextView) findViewById(R.id.tv_unpublish);
        tvDraftBox = (TextView) findViewById(R.id.tv_draftbox);
        tabViews.add(tvPublish);
        tabViews.add(tvUnPublish);
        tabViews.add(tvDraftBox);
        tvPublish.setOnClickListener(new MyOnClickListener(0));
        tvUnPublish.setOnClickListener(new MyOnClickListener(1));
        tvDraftBox.setOnClickListener(new MyOnClickListener(2));
    }

    private void initViewPager() {
        initFragments();
        viewPager = (ViewPager) findViewById(R.id.vPager);

        // List order sets the page indexes: 0 published, 1 unpublished, 2 draft box. The tab click
        // positions, the tabViews order and the switch in onPageSelected all rely on it.
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(dubbingListFragment);
        fragments.add(unPublishFragment);
        fragments.add(draftBoxFragment);

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(myPagerAdapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        // Tabs must exist before selectTab reads tabViews; the scroll listener skips the cursor
        // until initCursor has set cursorParams.
        initTabs();
        initCursor();

        selectTab(0);

        // setCurrentItem fires onPageSelected, which styles tab 1 again; the direct call keeps
        // currentPage right either way.
        if (isToPublish) {
            viewPager.setCurrentItem(1);
            selectTab(1);
        }
    }

    /**
     * Acts only when the current page has a registered handler; it resets the flag and label but
     * does not notify the fragment.
     */
    public void resetEditMode() {
        if (editOptionsMap == null) return;
        IEditOptions editOptions = editOptionsMap.get(currentPage);
        if (editOptions == null) return;
        isEditing = false;
        mTvTitleRight.setText(isEditing ? getString(R.string.module_mine_app_finish) : getString(R.string.module_mine_app_edit));
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * These are the instances built in initFragments; FragmentPagerAdapter calls getItem only
         * when its manager has no fragment for that position yet.
         */
        public List<BaseFragment> fragments;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {

            return fragments.get(position);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            if (cursorParams != null) {
                // The cursor moves a third as far as the page, so the pixel offset is divided by
                // 3. Example: width 1080, position 1, offset 540 px gives 360 + 180 = 540.
                cursorParams.leftMargin = position * screenWidth / 3 + positionOffsetPixels / 3;
                cursor.setLayoutParams(cursorParams);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectTab(position);
            isEditing = false;
            switch (position) {
                case 0:
                    dubbingListFragment.onPageSelected();
                    // Switching pages always resets the button label to edit, and isEditing is
                    // cleared above to match.
                    mTvTitleRight.setText(getString(R.string.module_mine_app_edit));
                    break;
                case 1:
                    unPublishFragment.onPageSelected();
                    mTvTitleRight.setText(getString(R.string.module_mine_app_edit));
                    break;
                case 2:
                    draftBoxFragment.onPageSelected();
                    mTvTitleRight.setText(getString(R.string.module_mine_app_edit));
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    @Override
    public void reduceUnPublishCount(int num) {
        // There is no lower bound, so subtracting more than the count shows a negative number.
        unPublishCount = unPublishCount - num;
        tvUnPublish.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unPublishCount) + ")");
    }

    @Override
    public void reduceDraftBoxCount(int num) {
        draftBoxCount = draftBoxCount - num;
        tvDraftBox.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftBoxCount) + ")");
    }

    public class MyOnClickListener implements View.OnClickListener {

        /**
         * Page index passed at construction, matching the fragment list order.
         */
        private int position = 0;

        public MyOnClickListener(int position) {
            super();
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Selecting the page already shown fires no onPageSelected.
            viewPager.setCurrentItem(position);
        }
    }

    private void selectTab(int position) {

        // Exactly one tab, the one at position, is bold and black; all others get the normal face
        // and colour c3.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                TextView v = (TextView) tabViews.get(position);
                v.setTextColor(getResources().getColor(R.color.black));
                v.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                TextView v = (TextView) tabViews.get(i);
                v.setTextColor(getResources().getColor(R.color.c3));
                v.setTypeface(Typeface.DEFAULT);
            }
        }

        // Updated only here, so it also decides which edit handler the title button and
        // resetEditMode use.
        currentPage = position;
    }


    public interface IEditOptions {
        void notifyEditChanged();
    }

    /**
     * The parameter shadows the currentPage field; the handler is stored under the index passed
     * in, not under the page now shown.
     */
    public void registerEditOptions(int currentPage, IEditOptions iEditOptions) {
        editOptionsMap.put(currentPage, iEditOptions);
    }
}
