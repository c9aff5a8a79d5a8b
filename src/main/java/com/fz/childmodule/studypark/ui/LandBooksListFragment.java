/*
 * Shows the landscape textbook screen. It has a five-column grid of publishers and a four-column
 * grid of the user's own course albums, both filled through the MaterialPressListContract
 * presenter held in mPresenter. A tap on either grid first sends a tracking event, then opens a
 * publisher book list or an album screen, passing the presenter's press id and the current
 * gradeIndex. A grade side popup dims the window while it is shown. Grade changes arrive as
 * EventBus events, which update gradeIndex and reload the publishers, and registration is done
 * through registerEventBus and unregisterEventBus.
 */
package com.fz.childmodule.studypark.ui;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import app.util.CommonHelper;

import com.fz.childmodule.studypark.R;
import com.fz.childmodule.studypark.StudyProviderManager;
import com.fz.childmodule.studypark.data.javabean.FZChoosePublisher;
import com.fz.childmodule.studypark.data.javabean.FZTextBookChangeGrade;
import com.fz.childmodule.studypark.ui.contracter.MaterialPressListContract;
import com.fz.childmodule.studypark.utils.TrackDotUtils;
import com.fz.childmodule.studypark.vh.BookVH;
import com.fz.childmodule.studypark.vh.FZPublisherItemVH;
import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.data.javaimpl.FZICourseVideo;
import com.fz.lib.utils.FZUtils;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LandBooksListFragment extends BooksListFragment {

    /**
     * Kept from initViews so showGradePopup has a view to anchor the popup on; it stays null until
     * initViews runs.
     */
    public View rootView;

    public static LandBooksListFragment newInstance(String jumpFrom,String fromTab,String fromName){

        // Packs the three origin strings under the same keys onCreate reads back, so a recreated
        // fragment gets them again from its arguments.
        Bundle bundle= CommonHelper.bundleOfPair("key_jump_from", jumpFrom,"page_tab_from",fromTab);
        bundle.putString("page_module_from",fromName);
        LandBooksListFragment specialFragment = new LandBooksListFragment();
        specialFragment.setArguments(bundle);
        return specialFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        trackProvider = StudyProviderManager.getInstance().mITrackProvider;
        Bundle args=getArguments();
        // Absent keys give empty strings, and with no arguments at all the origin fields keep
        // their prior values; trackBrowse is called only after they are set.
        if (args!=null){
            jumpFrom=args.getString("key_jump_from","");
            tabFrom=args.getString("page_tab_from","");
            moduleFrom=args.getString("page_module_from","");
        }
        trackBrowse();
    }

    @Override
    public void initViews(View rootView) {
        this.rootView = rootView;
        TextView textView = rootView.findViewById(R.id.tv_more);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The more link opens LandBooksListMoreActivity without adding any extras.
                LandBooksListMoreActivity.createJump(mActivity).jump();
            }
        });
    }

    /**
     * Does nothing in this screen; the only extra click target wired here is tv_more in initViews,
     * and bindClickListeners is empty as well.
     */
    @Override
    public void initPressManager(LayoutInflater inflater, ViewGroup rootView) {

    }

    @Override
    public void initPublisherLayout() {

        publisherList.setLayoutManager(new GridLayoutManager(mActivity, 5));
    }

    @Override
    public CommonRecyclerAdapter<FZChoosePublisher> createPublisherAdapter() {
        // The adapter is built on the presenter's own data list, so changes the presenter makes to
        // that list show up here once the adapter is notified; each cell uses the land variant
        // holder with a selectable background.
        publisherAdapter = new CommonRecyclerAdapter<FZChoosePublisher>(((MaterialPressListContract.Presenter) mPresenter).getDataList()) {
            @Override
            public BaseViewHolder<FZChoosePublisher> createViewHolder(int viewType) {
                FZPublisherItemVH vh =new FZPublisherItemVH("land");
                vh.loadSelectableBackground(mActivity);
               return vh;
            }
        };
        publisherAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // Any exception while reading the item or sending the event is swallowed, so the
                // navigation below still runs.
                try {
                    HashMap<String, Object> mapper=new HashMap<>();
                    mapper.put("nterbehavior","点击");
                    mapper.put("show_location","精选教材");
                    mapper.put("is_study",publisherAdapter.getItem(position).is_learn);
                    mapper.put("press_id",publisherAdapter.getItem(position).getId());
                    mapper.put("press_name",publisherAdapter.getItem(position).getTitle());
                    TrackDotUtils.track(mapper,"selected_textbook_press");

                }catch (Exception e){}
                FZChoosePublisher publisher=publisherAdapter.getItem(position);
                // Opens the publisher's book list with its id, name and volume plus the
                // presenter's press id and the current gradeIndex, and tags the page it came from.
                LandPublicBooksListActivity.createJumpWithDetails(mActivity,"精选教材页", publisher.id,publisher.name,((MaterialPressListContract.Presenter) mPresenter).getPressId(), gradeIndex,publisher.volume)
                        .putExtra("album_page_from",
                                "精选教材出版社").jump();


            }
        });
        return publisherAdapter;
    }

    @Override
    public void initCourseLayout() {
        myTextBookList.setLayoutManager(new GridLayoutManager(mActivity, 4));
    }

    @Override
    public CommonRecyclerAdapter<FZICourseVideo> createCourseAdapter() {
        courseAdapter = new CommonRecyclerAdapter<FZICourseVideo>() {
            @Override
            public BaseViewHolder<FZICourseVideo> createViewHolder(int viewType) {
                return new BookVH();
            }
        };
        courseAdapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // As with publishers, tracking failures are swallowed so the album still opens.
                try {
                    HashMap<String, Object> mapper=new HashMap<>();
                    mapper.put("nterbehavior","点击");
                    mapper.put("show_location","精选教材");
                    mapper.put("commend_type","0");
                    mapper.put("is_learning",((MaterialPressListContract.Presenter) mPresenter).getDataList().get(position).is_learn);
                    mapper.put("album_id",((MaterialPressListContract.Presenter) mPresenter).getDataList().get(position).id);
                    mapper.put("album_title",((MaterialPressListContract.Presenter) mPresenter).getDataList().get(position).name);
                    TrackDotUtils.track(mapper,"selected_textbook_album");

                }catch (Exception e){}
                FZICourseVideo course =courseAdapter.getItem(position);
                String pressId = ((MaterialPressListContract.Presenter) mPresenter).getPressId();
                // album_buy_type becomes 2 when the presenter has a non-empty press id and 0
                // otherwise; for example a null or empty press id gives 0.
                String album_buy_type = "0";
                if (!TextUtils.isEmpty(pressId)) {
                    album_buy_type = "2";
                } else {
                    album_buy_type = "0";
                }
                // The need-buy flag is passed as 1 or 0; the intent comes from the dub provider
                // and is launched through OriginJump.
                Intent intent = StudyProviderManager.getInstance().mDubProvider.openLandAttachAlbum(mActivity,course.getId(),((MaterialPressListContract.Presenter) mPresenter).getPressId(),gradeIndex,course.isNeedBuy()?1:0,album_buy_type,"精选教材");
                new OriginJump(mActivity, intent).jump();


            }
        });
        return courseAdapter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_studypark_land_material_presslist;
    }

    /**
     * On each resume only the course albums are reloaded, not the publishers.
     */
    @Override
    public void refreshOnResume() {
        ((MaterialPressListContract.Presenter) mPresenter).loadCourseAlbums();
    }

    @Override
    public void bindClickListeners() {


    }

    @Override
    public void createGradePopupView() {
        // The close icon routes through dismissGradePopup so the window alpha is restored along
        // with closing the popup.
        gradePopupView = LayoutInflater.from(mActivity).inflate(R.layout.module_studypark_land_pop_grade, null);
        ImageView ivGradeClose = gradePopupView.findViewById(R.id.gradeClose);
        ivGradeClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissGradePopup();
            }
        });
    }

    /**
     * Does nothing: this screen fills its course grid only through showFullCourses.
     */
    @Override
    public void setCourses(List<FZICourseVideo> datas, boolean clear) {
    }

    @Override
    public void showFullCourses(List<FZICourseVideo> datas) {
        // A null or empty list hides the whole my-textbooks block instead of showing an empty
        // grid; otherwise the list replaces the adapter's contents.
        if (null == datas || datas.isEmpty()) {
            myTextBookLayout.setVisibility(View.GONE);
        } else {
            myTextBookLayout.setVisibility(View.VISIBLE);
            courseAdapter.setDatas(datas);
            courseAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open grade popup; only when none is showing does it reset the
        // window alpha and finish.
        if (gradePopup != null && gradePopup.isShowing()) {
            dismissGradePopup();
        } else {
            setWindowAlpha(1f);
            finish();
        }
    }
    /**
     * 学段切换
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Override
    public void onEventSelectSchool(FZTextBookChangeGrade event) {
        // event.grade is used directly as an index into gradeNames, so it must be within that
        // array's range.
        gradeIndex = event.grade;
        if (gradeView != null) {
            gradeView.setText(gradeNames[gradeIndex]);
        }
        selectGrade(gradeIndex);
        // The UI selection changes even when no presenter is attached; the reload happens only
        // when one is.
        if (mPresenter!=null){
            ((MaterialPressListContract.Presenter) mPresenter).loadPublishers(gradeIndex);
        }
    }

    @Override
    public void dismissGradePopup() {
        // Needs gradePopup to have been created by showGradePopup first.
        gradePopup.dismiss();
        setWindowAlpha(1f);
    }

    @Override
    public void showGradePopup() {
        // The popup is 40% of the screen width and is placed at x equal to 60% of the width, so it
        // sits against the right edge; on a 1000 px wide screen it is 400 px wide at x 600. Both
        // values come from the screen width.
        int displayWidth = (int) (FZUtils.getScreenWidth(mActivity) * 0.4f);
        int displayHeight = (int) (FZUtils.getScreenWidth(mActivity) * 0.6f);
        gradePopup = new PopupWindow(gradePopupView, displayWidth, ViewGroup.LayoutParams.MATCH_PARENT, false);
        if (Build.VERSION.SDK_INT >= 21) {
            try {
                // lets the popup be laid out over the full screen area
                Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
                mLayoutInScreen.setAccessible(true);
                mLayoutInScreen.set(gradePopup, true);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        // Outside touches and focus let a tap outside or the back key close it; a background
        // drawable is set because PopupWindow needs one for outside-touch dismissal on older
        // platform versions.
        gradePopup.setOutsideTouchable(true);
        gradePopup.setFocusable(true);
        gradePopup.setBackgroundDrawable(new ColorDrawable());
        // Dims the whole activity window to 70% while the popup is up.
        setWindowAlpha(0.7f);
        gradePopup.showAtLocation(rootView, Gravity.NO_GRAVITY, displayHeight, 0);

        // Every dismissal, including taps outside, goes through dismissGradePopup so the alpha
        // returns to 1.
        gradePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                dismissGradePopup();
            }
        });
    }

    /**
     * Changes the alpha of the entire activity window, not just this fragment's views.
     */
    public final void setWindowAlpha(float value) {

        final WindowManager.LayoutParams layoutParams = mActivity.getWindow().getAttributes();
        layoutParams.alpha = value;
        mActivity.getWindow().setAttributes(layoutParams);
    }


    @Override
    public void registerEventBus() {
        // Registration is what lets onEventSelectSchool receive FZTextBookChangeGrade events on
        // the main thread.
        EventBus.getDefault().register(this);
    }

    @Override
    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }

}
