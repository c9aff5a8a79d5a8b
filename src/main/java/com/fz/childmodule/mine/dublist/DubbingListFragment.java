/*
 * Inner pager for the dubbing tab, with three pages: published works from MyDubbingListFragment,
 * unpublished works and the draft box. Three label views act as tabs and a cursor one third of the
 * screen wide slides under them while paging. It registers itself as the activity's tab 0 edit
 * handler and forwards edit toggles to the IDubEditOptions registered for currentPage. Label
 * counts start from a network call (published) and local provider counts (unpublished, draft),
 * then change through the upload broadcast and the DubbingArtCountChangeInterface callbacks from
 * child pages.
 */
package com.fz.childmodule.mine.dublist;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fz.childmodule.mine.MineProviderManager;
import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.dublist.draftBox.MyDraftBoxFragment;
import com.fz.childmodule.mine.dublist.dubbinList.DubbingListPresenter;
import com.fz.childmodule.mine.dublist.dubbinList.MyDubbingListFragment;
import com.fz.childmodule.mine.net.MineModel;
import com.fz.childmodule.mine.personhome.person_home.FZPersonSpace;
import com.fz.lib.base.fragment.BaseFragment;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.utils.BroadCastReceiverUtil;
import com.fz.lib.net.base.FZNetBaseSubscriber;
import com.fz.lib.net.base.FZNetBaseSubscription;
import com.fz.lib.net.bean.FZResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DubbingListFragment extends FZBaseFragment implements DubbingArtCountChangeInterface, DubbingListActivityNew.IEditOptions {

    private MyDubbingListFragment dubbingFragment;
    private MyUnPublishFragment unpublishFragment;
    private MyDraftBoxFragment draftFragment;
    private ViewPager viewPager;
    private List<View> tabViews;
    private TextView publishedLabel;
    private TextView unpublishedLabel;
    private TextView draftLabel;
    private FrameLayout.LayoutParams cursorParams;
    private ImageView cursor;
    private int cursorWidth;
    /**
     * Index of the page whose label is highlighted; selectTab writes it, and it keys both
     * onEditToggled2 and refreshCurrentPage.
     */
    private int currentPage = 0;
    private int uid;
    /**
     * Counts are decremented without a lower bound and shown as "label(count)" on the matching
     * tab.
     */
    private long publishedCount;
    private long unpublishedCount;
    private long draftCount;
    private BroadcastReceiver receiver; //刚刚作品上传成功,收到广播,已发布+1,未发布-1,需要接收
    private boolean toPublish; //是否跳转至作品列表

    /**
     * Filled by child pages through setEditOptions, keyed by page index 0 to 2.
     */
    private HashMap<Integer, IDubEditOptions> editOptions = new HashMap<Integer, IDubEditOptions>();  // 有编辑功能的Fragment

    public static DubbingListFragment newInstance(int uid, boolean toPublish) {
        Bundle args = new Bundle();
        DubbingListFragment fragment = new DubbingListFragment();
        args.putInt("uid", uid);
        args.putBoolean("is_to_publish", toPublish);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers only when hosted by DubbingListActivityNew, as its tab 0 handler.
        if (mActivity instanceof DubbingListActivityNew) {
            ((DubbingListActivityNew) mActivity).setEditOptions(0, this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //刚刚作品上传成功,收到广播,已发布+1,未发布-1
        receiver = BroadCastReceiverUtil.registerReceiver(mActivity,
                new String[]{"com.prilavex.child.peiyin.intent.action.UPLOAD_ART_SUCCESS"}, new BroadCastReceiverUtil.OnReceiveBroadcast() {
                    @Override
                    public void onBroadcast(Context context, Intent intent) {
                        // Each broadcast moves one work from the unpublished count to the
                        // published count, e.g. published 4 and unpublished 2 become 5 and 1.
                        publishedCount++;
                        unpublishedCount--;
                        publishedLabel.setText(getString(R.string.module_mine_text_published) + "(" + publishedCount + ")");
                        unpublishedLabel.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishedCount) + ")");
                    }
                });
        View view = inflater.inflate(R.layout.module_mine_fragment_dubbing, container, false);
        // Arguments come from newInstance; a missing uid becomes 0.
        uid = getArguments().getInt("uid", 0);
        toPublish = getArguments().getBoolean("is_to_publish", false);
        // Child fragments must exist before initViewPager puts them in the adapter list.
        initFragments();
        initViewPager(view);
        loadPublishedCount();
        // Local counts are read for the logged-in user's uid, not for the uid argument used by the
        // network request.
        unpublishedCount = MineProviderManager.getInstance().getDubbingArtLocalCount(MineProviderManager.getInstance().getUser().uid);
        draftCount = MineProviderManager.getInstance().getCountDraftBoxCourse(MineProviderManager.getInstance().getUser().uid);
        unpublishedLabel.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishedCount) + ")");
        draftLabel.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftCount) + ")");

        return view;
    }

    private void initViewPager(View root) {
        viewPager = (ViewPager) root.findViewById(R.id.vPager);
        List<BaseFragment> pages = new ArrayList<>();
        pages.add(dubbingFragment);
        pages.add(unpublishFragment);
        pages.add(draftFragment);

        // Child fragments restored after recreation are removed first; otherwise
        // FragmentPagerAdapter would reattach those restored instances by tag, and the fields set
        // in initFragments would point at fragments that are never shown.
        List<Fragment> restoredFragments = getChildFragmentManager().getFragments();
        if (!restoredFragments.isEmpty()) {
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            for (Fragment restored : restoredFragments) {
                transaction.remove(restored);
            }
            // commitNow finishes the removal synchronously, before the new adapter starts adding
            // pages.
            transaction.commitNow();
        }
        MyPagerAdapter adapter = new MyPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());

        initTabs(root);
        initCursor(root);
        // Highlights the first label and sets currentPage before any page callback arrives.
        selectTab(0);
        if (toPublish) {
         viewPager.setCurrentItem(1);
            // Called directly so the label style and currentPage reflect page 1 even if no
            // page-selected callback is delivered for this setCurrentItem.
            selectTab(1);
        }
    }

    private void initTabs(View root) {
        tabViews = new ArrayList<>();
        publishedLabel = (TextView) root.findViewById(R.id.tv_publish);
        unpublishedLabel = (TextView) root.findViewById(R.id.tv_unpublish);
        draftLabel = (TextView) root.findViewById(R.id.tv_draftbox);
        tabViews.add(publishedLabel);
        tabViews.add(unpublishedLabel);
        tabViews.add(draftLabel);

        // Each label carries its page index; a tap only moves the pager, and the page listener
        // then updates labels and edit state.
        publishedLabel.setOnClickListener(new MyOnClickListener(0));
        unpublishedLabel.setOnClickListener(new MyOnClickListener(1));
        draftLabel.setOnClickListener(new MyOnClickListener(2));
    }


    private void initCursor(View root) {
        cursor = (ImageView) root.findViewById(R.id.cursor);
        cursorParams = (FrameLayout.LayoutParams) cursor.getLayoutParams();
        // Holds the full screen width in pixels; only a third of it is used as the cursor width.
        cursorWidth = getResources().getDisplayMetrics().widthPixels;
        cursorParams.width = cursorWidth / 3;
        cursor.setLayoutParams(cursorParams);
    }


    @Override
    public void onEditToggled2() {
        IDubEditOptions fragment = editOptions.get(currentPage);
        if (fragment != null) {
            fragment.onEditToggled();
        }
    }

    /**
     * 重置当前页的编辑状态
     */
    public void refreshCurrentPage() {
        // Each page type has its own reset call; an index outside 0 to 2 does nothing.
        switch (currentPage) {
            case 0:
                dubbingFragment.hideDeleteButton();
                break;
            case 1:
                unpublishFragment.clearEditState();
                break;
            case 2:
                draftFragment.resetEditMode();
                break;
        }
    }

    private void initFragments() {
        // Built with this fragment as its count-change callback, so deletions on that page reach
        // onShowsChanged and the other count methods.
        dubbingFragment = MyDubbingListFragment.newInstance(uid, false, this, 0);
        // The presenter is not kept here; its return value is discarded, so any link to the
        // fragment has to be made in its constructor.
        new DubbingListPresenter(dubbingFragment, new MineModel());
        unpublishFragment = MyUnPublishFragment.newInstance(this);
        draftFragment = MyDraftBoxFragment.newInstance(this);
    }

    private void selectTab(int position) {
        // Bold black for the selected index and plain c3 for the rest; currentPage is updated
        // last.
        for (int i = 0; i < tabViews.size(); i++) {
            if (i == position) {
                TextView tv = (TextView) tabViews.get(position);
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setTypeface(Typeface.DEFAULT_BOLD);
            } else {
                TextView tv = (TextView) tabViews.get(i);
                tv.setTextColor(getResources().getColor(R.color.c3));
                tv.setTypeface(Typeface.DEFAULT);
            }
        }
        currentPage = position;
    }


    public class MyPagerAdapter extends FragmentPagerAdapter {
        public List<BaseFragment> pages;

        public MyPagerAdapter(FragmentManager fm, List<BaseFragment> baseFragments) {
            super(fm);
            this.pages = baseFragments;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

    }

    public class MyOnClickListener implements View.OnClickListener {
        private int index = 0;

        public MyOnClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View view) {
            viewPager.setCurrentItem(index);
        }
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            DubbingListFragment.this.selectTab(position);
            // Unlike onCreate, this cast is unchecked, so the host must be DubbingListActivityNew
            // here.
            DubbingListActivityNew activity = (DubbingListActivityNew) mActivity;
            // 重置编辑按钮
            switch (position) {
                case 0:
                    dubbingFragment.hideDeleteButton();
                    activity.resetEditButton();
                    break;
                case 1:
                    unpublishFragment.clearEditState();
                    activity.resetEditButton();
                    break;
                case 2:
                    draftFragment.resetEditMode();
                    activity.resetEditButton();
                    break;
            }
        }

        @Override
        public void onPageScrolled(int positon, float offset, int offsetPixels) {
            // Guards scroll callbacks that can arrive before initCursor has stored the layout
            // params.
            if (cursorParams == null) {
                return;
            }
            // Example with a 1080 px wide screen: position 1 and offsetPixels 540 give 1 × 1080 /
            // 3 + 540 / 3 = 360 + 180 = 540 px, halfway between the second and third labels.
            cursorParams.leftMargin = positon * cursorWidth / 3 + offsetPixels / 3;
            cursor.setLayoutParams(cursorParams);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }

    private void loadPublishedCount() {
        // The uid is sent as a string; only the shows count of the person-space response is used.
        FZNetBaseSubscription.subscribe(new MineModel().getPersonSpace(uid + ""), new FZNetBaseSubscriber<FZResponse<FZPersonSpace>>() {
            @Override
            public void onSuccess(FZResponse<FZPersonSpace> data) {
                super.onSuccess(data);
                // A response without data leaves the published count and label unchanged.
                if (data.data != null) {
                    publishedCount = data.data.getShows();
                    publishedLabel.setText(getString(R.string.module_mine_text_published) + "(" + publishedCount + ")");
                }
            }
        }, throwable -> {
        });
    }

    /**
     * 视频配音,绘本配音,已发布数量
     *
     * @param releaseCount
     */
    @Override
    public void onShowsChanged(int releaseCount) {
        // Subtracts the number deleted, e.g. 10 published minus 3 gives "(7)".
        publishedCount = publishedCount - releaseCount;
        publishedLabel.setText(getString(R.string.module_mine_text_published) + "(" + publishedCount + ")");
    }

    @Override
    public void onUnpublishedChanged(int photosCount) {
        // The parameter is subtracted from the unpublished count as given.
        unpublishedCount = unpublishedCount - photosCount;
        unpublishedLabel.setText(getString(R.string.module_mine_text_no_publish) + "(" + String.valueOf(unpublishedCount) + ")");
    }

    @Override
    public void onDraftChanged(int photosCount) {
        // The parameter is subtracted from the draft count, in the same way as the other two
        // counts.
        draftCount = draftCount - photosCount;
        draftLabel.setText(getString(R.string.module_mine_text_draftbox) + "(" + String.valueOf(draftCount) + ")");
    }

    /**
     * 设置编辑操作接口
     *
     * @param position 位置
     * @param options  编辑操作
     */
    public void setEditOptions(int position, IDubEditOptions options) {
        editOptions.put(position, options);
    }

    /**
     * 编辑回调接口，供Activity响应用户编辑操作
     */
    public interface IDubEditOptions {
        void onEditToggled();
    }

}
