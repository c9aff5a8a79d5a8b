/*
 * Binds one work entry in a feed list: the author avatar, name, follow button, like and comment
 * counts, VIP badge, medal strip, and a video thumbnail with its duration. findView looks up the
 * views, routes their clicks to onClick and sizes the card; updateView then copies a
 * WorksFollowEntity into those views through the private state helpers. onClick casts the callback
 * to WorkDetailFragment$10 and either has that fragment open a screen, call a presenter and log
 * the click, or edits the entity and views in place for likes and follows, keeping the entity in
 * step with what is shown. Most methods first ask PatchProxy whether a hot patch replaces them and
 * return early when one does.
 */
package com.fz.childmodule.dubbing.work.works.viewhoder;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fz.childmodule.dubbing.DubProviderManager;
import com.fz.childmodule.dubbing.R;
import com.fz.childmodule.dubbing.dub.DubbingActivity;
import com.fz.childmodule.dubbing.landscape.landdub.LandDubbingActivity;
import com.fz.childmodule.dubbing.landscape.landshow.LandShowDetailActivity;
import com.fz.childmodule.dubbing.service.DubbingExtra;
import com.fz.childmodule.dubbing.show.ShowDetailActivity;
import com.fz.childmodule.dubbing.work.videocontroller.component.PrepareView;
import com.fz.childmodule.dubbing.work.works.data.VideoData;
import com.fz.childmodule.dubbing.work.works.data.WorkNetEntity;
import com.fz.childmodule.dubbing.work.works.data.WorksFollowEntity;
import com.fz.childmodule.dubbing.work.works.detail.WorkDetailFragment;
import com.fz.childmodule.dubbing.work.works.detail.WorkDetailFragment$10;
import com.fz.childmodule.dubbing.work.works.detail.WorksDetailContract;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.ui.refreshview.base.OnItemExposeListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.widget.AvatarView;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.Formatter;
import java.util.List;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * 作品主页
 */
public class WorksFollowViewHolder extends BaseViewHolder<Object> implements View.OnClickListener {
    /**
     * Shared by all instances; every PatchProxy.proxy call below passes it, so a loaded patch can
     * take over that method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public int getLayoutResId() {
        return R.layout.m_home_item_work;
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void findView(View view) {
        // When the patch hook handles this call, none of the fields below are set here.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7692, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for sizing, toasts, dialogs and login checks, so findView must run before
        // updateView or onClick, which both read it.
        context = view.getContext();
        itemLayout = view.findViewById(R.id.layout_item);
        ConstraintLayout rootLayout = view.findViewById(R.id.root_layout);//画廊的根布局
        medalRecycler = view.findViewById(R.id.rv_medal);
        medalsLayout = view.findViewById(R.id.layout_medals);
        headImage = view.findViewById(R.id.head_image);
        nameText = view.findViewById(R.id.name_text);
        titleText = view.findViewById(R.id.title_text);
        headType = view.findViewById(R.id.head_type);
        zanImage = view.findViewById(R.id.zan_image);
        zanNumText = view.findViewById(R.id.zan_num_text);
        zanLayout = view.findViewById(R.id.zan_layout);
        commentNumText = view.findViewById(R.id.comment_num_text);
        commentLayout = view.findViewById(R.id.comment_layout);
        shareImage = view.findViewById(R.id.share_image);
        dubText = view.findViewById(R.id.duding_text);
        vipImage = view.findViewById(R.id.is_vip_image);
        followText = view.findViewById(R.id.follow_text);
        videoLayout = view.findViewById(R.id.video);
        prepareView = view.findViewById(R.id.prepare_view);
        clickHeadFrame = view.findViewById(R.id.click_head_frame);
        clickBottomFrame = view.findViewById(R.id.click_bottom_frame);
        cardView = view.findViewById(R.id.card_view);
        // All these views share this holder as their listener, and onClick tells them apart by
        // comparing the clicked view against these fields.
        clickBottomFrame.setOnClickListener(this);
        clickHeadFrame.setOnClickListener(this);
        zanLayout.setOnClickListener(this);
        shareImage.setOnClickListener(this);
        commentLayout.setOnClickListener(this);
        dubText.setOnClickListener(this);
        headImage.setOnClickListener(this);
        followText.setOnClickListener(this);
        videoLayout.setOnClickListener(this);
        vipImage.setOnClickListener(this);
        nameText.setOnClickListener(this);
        titleText.setOnClickListener(this);
        cardView.setOnClickListener(this);
        // The medal strip scrolls horizontally; its adapter is attached later, in updateView, and
        // only on binds that have medals.
        LinearLayoutManager menuLayoutManager = new LinearLayoutManager(context);
        menuLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        medalRecycler.setLayoutManager(menuLayoutManager);
        // Tagging the row view with this holder lets code that holds only the view get the holder
        // back through getTag.
        view.setTag(this);
        // Sizing reads mHalf, so the row size is fixed by the constructor argument when the views
        // are found; changing mHalf afterwards does not resize an existing row.
        initItemSize(view);
    }

    /**
     * Row holder for a single medal icon in the strip; WorksFollowViewHolder$1 creates one for
     * each medal and binds it with a WorkNetEntity.MedalsBean.
     */
    public static class medalVh extends BaseViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ImageView medalImage;

        public medalVh() {
        }

        @Override
        public void findView(View view) {
            if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7710, new Class[]{View.class}, Void.TYPE).isSupported) {
                return;
            }
            medalImage = (ImageView) view.findViewById(R.id.img_medal);
        }

        @Override
        public int getLayoutResId() {
            return R.layout.m_dub_item_work_medal;
        }

        @Override
        public void updateView(Object t, int position) {
            if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 7712, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            // The adapter list must hold only MedalsBean items; any other type throws
            // ClassCastException here.
            WorkNetEntity.MedalsBean entity = (WorkNetEntity.MedalsBean) t;
            if (PatchProxy.proxy(new Object[]{entity, new Integer(position)}, this, changeQuickRedirect, false, 7711, new Class[]{WorkNetEntity.MedalsBean.class, Integer.TYPE}, Void.TYPE).isSupported) {
                return;
            }
            ChildImageLoader.getInstance().loadImage(mContext, medalImage, entity.getPic());
        }
    }

    /**
     * Called once from findView: padding is applied first, then card height, and both are derived
     * from the screen width and mHalf.
     */
    public void initItemSize(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7693, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        setHalfPadding();
        setCardHeight(cardView);
    }


    private void setHalfPadding() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7694, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // Only half-width rows get padding, a quarter of the screen width on each side. For
        // example, a 1080px screen gives 270px on the left and right, leaving the middle half for
        // the item.
        if (mHalf) {
            int space = FZUtils.getScreenWidth(context) / 4;
            itemLayout.setPadding(space, 0, space, 0);
        }
    }

    private void setCardHeight(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7695, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        // Card width is the available width minus 30dp: half the screen for half-width rows, the
        // full screen otherwise. For example, with a 1080px screen where 30dp is 90px, the full
        // width is 990px and the half width is 450px.
        float width;
        if (mHalf) {
            width = FZUtils.getScreenWidth(context) / 2f - FZUtils.dpToPx(context, 30 * 1);
        } else {
            width = FZUtils.getScreenWidth(context) - FZUtils.dpToPx(context, 30 * 1);
        }

        // Height follows from width by a fixed ratio: 990 / 1.7783505 ≈ 556.7, truncated to 556px,
        // and 450 gives 253px. Only the height is changed here.
        float heith = width / 1.7783505F;
        // The card's layout params must be ConstraintLayout.LayoutParams, so the card has to sit
        // directly inside a ConstraintLayout, or the cast throws.
        ViewGroup.MarginLayoutParams margin = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        margin.height = (int) heith;
        view.setLayoutParams(margin);
    }

    @Override
    public void updateView(Object t, int position) {
        if (PatchProxy.proxy(new Object[]{t, new Integer(position)}, this, changeQuickRedirect, false, 7696, new Class[]{Object.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // pos records the adapter position of the current bind.
        this.pos = position;
        // The item must be a WorksFollowEntity; the cast and the avatar call right after it assume
        // a non-null item.
        followEntity = (WorksFollowEntity) t;
        headImage.setAvatarUrls(followEntity.getHead(), followEntity.getFrame());
        // headType is hidden on every bind, and no other code in this class shows it again.
        headType.setVisibility(View.GONE);
        // medals is replaced on every bind, so an entity with no medals clears the previous
        // item's list.
        medals = followEntity != null ? followEntity.getMedals() : null;
        // Only a non-empty list shows the strip; a null or empty list hides the whole medals
        // layout.
        if (medals != null && medals.size() > 0) {
            medalsLayout.setVisibility(View.VISIBLE);
            CommonRecyclerAdapter<WorkNetEntity.MedalsBean> adapter;
            // Each bind with medals builds a fresh WorksFollowViewHolder$1 over the current list,
            // unless the patch hook returns an adapter, and stores it in medalAdapter before
            // attaching it.
            PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7697, new Class[0], CommonRecyclerAdapter.class);
            if (result.isSupported) {
                adapter = (CommonRecyclerAdapter<WorkNetEntity.MedalsBean>) result.result;
            } else {
                adapter = new WorksFollowViewHolder$1(this, medals);
                medalAdapter = adapter;
            }
            medalAdapter = adapter;
            medalRecycler.setAdapter(adapter);
        } else {
            medalsLayout.setVisibility(View.GONE);
        }


        // Exposure is reported at most once per entity. isFirst is cleared before the visibility
        // check, so a later rebind of the same entity never reports it, even if this first check
        // found the row only partly visible.
        if (mExposeListener != null && followEntity.isFirst()) {
            followEntity.setFirst(false);
            Rect rect = new Rect();
            // The row counts as exposed when it has a visible rect and either its visible height
            // or its visible width equals the measured size. For example, a 300px-tall row showing
            // all 300px is reported, while a row cut off in both directions is not.
            boolean r = mItemView.getGlobalVisibleRect(rect);
            boolean rH = rect.height() == mItemView.getMeasuredHeight();
            boolean rW = rect.width() == mItemView.getMeasuredWidth();
            if (r && (rH || rW)) {
                mExposeListener.onItemExpose(true, position);
            }
        }
        nameText.setText(followEntity.getName());
        titleText.setText(followEntity.getTitleText());
        zanNumText.setText(followEntity.getZanNum());
        commentNumText.setText(followEntity.getCommonNum());
        // The helpers run in this order, so showVipState decides vipImage's final visibility and
        // image after showZanState; showVideoData runs last.
        FollowState();
        showZanState();
        showVipState();
        showVideoData();
    }

    private void FollowState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7700, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // The follow button is hidden on the viewer's own works. The logged-in int uid is compared
        // as a string, so uid 1001 matches getUid() "1001" but not "01001".
        int mUid = DubProviderManager.getInstance().mLoginProvider.getUser().uid;
        if (followEntity.getUid().equals(String.valueOf(mUid))) {
            followText.setVisibility(View.GONE);
            return;
        }
        followText.setVisibility(View.VISIBLE);
        // Mutual follow and followed both show a gray label. Any other state, including
        // follow_state_follow_me, shows the green follow prompt, while onClick acts only on
        // follow_state_follow_me.
        if (followEntity.getFollowState().equals("follow_state_follow_each")) {
            followText.setText("相互关注");
            followText.setTextColor(0xFF888888);
            followText.setBackgroundResource(R.drawable.m_dub_bg_corner2dp_888888_radius_100dp);
        } else if (followEntity.getFollowState().equals("follow_state_followed")) {
            followText.setText("已关注");
            followText.setTextColor(0xFF888888);
            followText.setBackgroundResource(R.drawable.m_dub_bg_corner2dp_888888_radius_100dp);
        } else {
            followText.setText("+ 关注");
            followText.setTextColor(0xFF51D354);
            followText.setBackgroundResource(R.drawable.m_dub_bg_corner2dp_c1_radius_100dp);
        }
    }

    private void showZanState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7699, new Class[0], Void.TYPE).isSupported) {
            return;
        }

        // The like icon mirrors isZanEd; onClick toggles the same flag and icon without rebinding.
        if (followEntity.isZanEd()) {
            zanImage.setImageResource(R.drawable.module_dub_icon_zan_done);
        } else {
            zanImage.setImageResource(R.drawable.module_dub_icon_zan);
        }
        if (followEntity.isGenerallyVip()) { //普通会员图
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.module_dub_vip_image);
        }
    }

    private void showVipState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7698, new Class[0], Void.TYPE).isSupported) {
            return;
        }


        // Super VIP wins over general VIP because it is checked first. With neither flag set, the
        // badge is hidden, which also clears a badge left over from an earlier bind of this row.
        if (followEntity.isSuperVip()) {//超级会员图
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.module_dub_svip_gif);

        } else if (followEntity.isGenerallyVip()) {//普通会员图
            vipImage.setVisibility(View.VISIBLE);
            vipImage.setImageResource(R.drawable.module_dub_vip_image);
        } else {
            vipImage.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the thumbnail, then writes the duration label only when the data has one. An empty
     * duration returns early and leaves playTime with whatever text it already had.
     */
    private void showVideoData() {
        VideoData videoData = followEntity.getVideoData();
        if (PatchProxy.proxy(new Object[]{videoData}, prepareView, PrepareView.changeQuickRedirect, false, 7256, new Class[]{VideoData.class}, Void.TYPE).isSupported) {
            return;
        }
        ImageLoader loader = ImageLoader.getInstance();
        LoaderOptions options = new LoaderOptions();
        // The thumbnail is fetched from the id field of VideoData, then center-cropped and
        // rounded.
        options.url = videoData.id;
        options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CENTER_CROP,
                LoaderOptions.Transformation.ROUND};
        loader.loadImage(prepareView.thumb, options);
        if (FZUtils.isEmptyString(videoData.duration)) {
            return;
        }
        // duration must be a decimal integer string of seconds; parseInt throws
        // NumberFormatException on anything else, such as "12.5".
        long seconds = Integer.parseInt(videoData.duration);
        PatchProxyResult result = PatchProxy.proxy(new Object[]{new Long(seconds)}, null, PrepareView.changeQuickRedirect, true, 7257, new Class[]{Long.TYPE}, String.class);
        String time;
        if (result.isSupported) {
            time = (String) result.result;
        } else {
            // duration in seconds to "m:ss" or "h:mm:ss"
            StringBuilder builder = new StringBuilder();
            // Formatter writes into builder, which is cleared first, and the toString calls below
            // return the builder's whole text.
            Formatter formatter = new Formatter(builder, Locale.getDefault());
            int totalSeconds = (int) seconds;
            // For example, 3725 seconds gives hour 1, minute 2, second 5 and prints "1:02:05"; 65
            // seconds has no hours and prints "01:05" with a two-digit minute.
            int second = totalSeconds % 60;
            int minute = totalSeconds / 60 % 60;
            int hour = totalSeconds / 3600;
            builder.setLength(0);
            time = hour > 0
                    ? formatter.format("%d:%02d:%02d", hour, minute, second).toString()
                    : formatter.format("%02d:%02d", minute, second).toString();
        }
        prepareView.playTime.setText(time);
    }


    /**
     * Entity of the current bind; onClick updates its like and follow fields in place, so a later
     * bind of the same object shows those changes.
     */
    public WorksFollowEntity followEntity;
    /**
     * Receives the half-width side padding from setHalfPadding.
     */
    public LinearLayout itemLayout;//基础布局
    public ImageView headType;
    public ImageView shareImage;
    public AvatarView headImage;
    public ImageView zanImage;
    public TextView followText;
    public TextView nameText;
    public TextView titleText;
    public TextView zanNumText;
    public TextView commentNumText;
    public ConstraintLayout zanLayout;
    public ConstraintLayout commentLayout;
    public TextView dubText;
    public FrameLayout clickHeadFrame;
    public FrameLayout videoLayout;
    public FrameLayout clickBottomFrame;
    public int pos;
    public CardView cardView;
    public PrepareView prepareView;
    /**
     * Declared as the empty Callback interface, yet onClick casts it to WorkDetailFragment$10 for
     * every fragment action, so another implementation throws ClassCastException when clicked.
     */
    public Callback callback;
    /**
     * Set by the constructor and read only during findView's sizing.
     */
    public boolean mHalf;
    public Context context;
    /**
     * Optional; when it is null, no exposure is reported.
     */
    public OnItemExposeListener mExposeListener;

    /**
     * Stores the collaborators only; the views and context stay null until findView runs.
     */
    public WorksFollowViewHolder(Callback callback, boolean isHalfWidthItem, OnItemExposeListener listener) {
        this.callback = callback;
        this.mHalf = isHalfWidthItem;
        this.mExposeListener = listener;
    }

    /**
     * List from the last bind that backs medalAdapter; it is null when the entity has no medals.
     */
    public List<WorkNetEntity.MedalsBean> medals;
    public LinearLayout medalsLayout;
    public RecyclerView medalRecycler;
    /**
     * Replaced on each bind that has medals and kept from the previous bind otherwise, while the
     * strip is hidden.
     */
    public CommonRecyclerAdapter<WorkNetEntity.MedalsBean> medalAdapter;
    public GifImageView vipImage;

    /**
     * Has no methods; it only types the object that onClick casts to WorkDetailFragment$10.
     */
    public interface Callback {

    }


    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // When a patch handles the click, only click tracking runs; otherwise one branch below
        // runs and tracking follows at the end.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 7701, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // The video area and the bottom strip open the show detail screen, landscape or portrait
        // depending on the fragment's isLandscape. They pass the fragment video view's current
        // position as key_time, and afterOpenShowDetail runs after startActivity.
        if (view == clickBottomFrame || view == videoLayout) {
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7655, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "视频", "视频", followEntity.getShowId());
                WorkDetailFragment fragment = fragmentCallback.fragment;
                if (fragment.isLandscape) {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(LandShowDetailActivity.newShowIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_time", fragmentCallback.fragment.videoView.getCurrentPosition())
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                } else {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(ShowDetailActivity.newIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_time", fragmentCallback.fragment.videoView.getCurrentPosition())
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                }
                WorkDetailFragment.afterOpenShowDetail(fragmentCallback.fragment, followEntity);
            }
        } else if (view == titleText) {
            // Same navigation as the video tap, but logged as the title text.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7656, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "文本", "视频标题", followEntity.getShowId());
                WorkDetailFragment fragment = fragmentCallback.fragment;
                if (fragment.isLandscape) {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(LandShowDetailActivity.newShowIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_time", fragmentCallback.fragment.videoView.getCurrentPosition())
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                } else {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(ShowDetailActivity.newIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_time", fragmentCallback.fragment.videoView.getCurrentPosition())
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                }
                WorkDetailFragment.afterOpenShowDetail(fragmentCallback.fragment, followEntity);
            }
        } else if (view == zanLayout) {
            // Guests are stopped by isGeusterUser(context, true); for any other user, both the
            // server request and the local toggle run.
            if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(context, true)) { //点赞
                WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
                // zanEd is captured before the local toggle below, so the request sends 0 to undo
                // an existing like and 1 to add one. getId and getUid must parse as ints.
                boolean zanEd = followEntity.isZanEd();
                if (!PatchProxy.proxy(new Object[]{followEntity, new Byte(zanEd ? (byte) 1 : (byte) 0)}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7647, new Class[]{WorksFollowEntity.class, Boolean.TYPE}, Void.TYPE).isSupported) {
                    ((WorksDetailContract.Presenter) WorkDetailFragment.getZanPresenter(fragmentCallback.fragment))
                            .zanWork(Integer.parseInt(followEntity.getId()), Integer.parseInt(followEntity.getUid()), zanEd ? 0 : 1);
                    WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "icon", "点赞", followEntity.getShowId());
                }
                if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7704, new Class[0], Void.TYPE).isSupported) {
                    // Optimistic update that does not wait for the server, with an empty count
                    // treated as 0. For example, "12" already liked becomes "11" and unliked,
                    // while not liked it becomes "13". Both the text and the entity are updated,
                    // so a rebind shows the same count.
                    int currentNum = FZUtils.isEmptyString(followEntity.getZanNum()) ? 0 : Integer.parseInt(followEntity.getZanNum());
                    if (followEntity.isZanEd()) { //是否已赞
                        currentNum--;
                        followEntity.setZanEd(false);
                        zanImage.setImageResource(R.drawable.module_dub_icon_zan);
                    } else {
                        currentNum++;
                        followEntity.setZanEd(true);
                        zanImage.setImageResource(R.drawable.module_dub_icon_zan_done);
                    }
                    zanNumText.setText(String.valueOf(currentNum));
                    followEntity.setZanNum(String.valueOf(currentNum));
                }
            }

        } else if (view == commentLayout) {
            // Opens the same detail screen as a video tap but passes no key_time.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7646, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "icon", "评论", followEntity.getShowId());
                WorkDetailFragment fragment = fragmentCallback.fragment;
                if (fragment.isLandscape) {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(LandShowDetailActivity.newShowIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                } else {
                    Activity activity = fragment.mActivity;
                    activity.startActivity(ShowDetailActivity.newIntent(activity, followEntity.getShowId())
                            .putExtra("key_jump_from", "首页").putExtra("key_tab_from", "作品")
                            .putExtra("key_module_from", fragmentCallback.fragment.tabEntity.getName()));
                }
                WorkDetailFragment.afterOpenShowDetail(fragmentCallback.fragment, followEntity);
            }
        } else if (view == shareImage) { //分享
            // If a patch replaces the dialog, the dialog is skipped, but the share-icon click is
            // still logged below.
            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7703, new Class[0], Void.TYPE).isSupported) {
                ShareEntity entity = new ShareEntity();
                // The cover uses the video data's id, and the url, text and title come from the
                // entity's share fields; the lambda below captures this ShareEntity.
                entity.coverUrl = followEntity.getVideoData().id;
                entity.url = followEntity.getShareUrl();
                entity.text = followEntity.getShareDesc();
                entity.title = followEntity.getShareTitle();
                final ShareDialog shareDialog = new ShareDialog(context, (item) -> {
                    if (PatchProxy.proxy(new Object[]{entity, item}, this, changeQuickRedirect, false, 7705, new Class[]{ShareEntity.class, ShareDialog.ShareItem.class}, Void.TYPE).isSupported) {
                        return;
                    }

                    // Each dialog item maps to a channel label for tracking and a platform code
                    // for ShareProxy. GROUP and any unmatched item keep -1, so the platform > 0
                    // check skips both logging and sharing for them. For example, QQ gives channel
                    // "QQ" and platform 1.
                    int platform = -1;
                    String channel = "";
                    switch (item) {
                        case WECHAT:
                            channel = "微信好友";
                            platform = 3;
                            break;
                        case FRIENDS:
                            channel = "微信朋友圈";
                            platform = 4;
                            break;
                        case QQ:
                            channel = "QQ";
                            platform = 1;
                            break;
                        case QZONE:
                            channel = "QQ空间";
                            platform = 2;
                            break;
                        case WEIBO:
                            channel = "微博";
                            platform = 5;
                            break;
                        case GROUP:
                            channel = "";
                            platform = -1;
                            break;
                        case DINGDING:
                            channel = "钉钉";
                            platform = 7;
                            break;
                    }
                    if (platform > 0) {
                        WorkDetailFragment$10 tagCallback = (WorkDetailFragment$10) callback;
                        WorksFollowEntity sharedEntity = followEntity;
                        if (!PatchProxy.proxy(new Object[]{sharedEntity, channel}, tagCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7657, new Class[]{WorksFollowEntity.class, String.class}, Void.TYPE).isSupported) {
                            WorkDetailFragment.trackPageClick(tagCallback.fragment, "分享渠道", channel, sharedEntity.getShowId());
                        }
                        // this is the outer holder here, since a lambda does not rebind this; the
                        // callback shows its toasts through the holder's context.
                        ShareProxy.getInstance().share(context, platform, entity, new WorksFollowViewHolder$2(this));

                    }
                });
                // Items are added in this order, which is the order the dialog receives them.
                shareDialog.addItem(ShareDialog.ShareItem.WECHAT)
                        .addItem(ShareDialog.ShareItem.FRIENDS)
                        .addItem(ShareDialog.ShareItem.QQ)
                        .addItem(ShareDialog.ShareItem.QZONE)
                        .addItem(ShareDialog.ShareItem.WEIBO)
                        .addItem(ShareDialog.ShareItem.GROUP)
                        .addItem(ShareDialog.ShareItem.DINGDING);
                shareDialog.show();
            }
            // The share-icon click is logged on every tap of the icon, whether the dialog was
            // shown or skipped.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7648, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "icon", "分享", followEntity.getShowId());
            }
        } else if (view == headImage || view == clickHeadFrame) { //关注的列表跳转到个人详情页
            // Avatar and head frame both open the author's home page; the tracked label is the
            // author's uid rather than a fixed text.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7652, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "头像", followEntity.getUid(), followEntity.getShowId());
                fragmentCallback.fragment.startActivity(DubProviderManager.getInstance().mModuleMineProvider
                        .getPersonHomeIntent(fragmentCallback.fragment.mActivity, followEntity.getUid()));
            }
        } else if (view == nameText) {
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7653, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "文本", "昵称", followEntity.getShowId());
                fragmentCallback.fragment.startActivity(DubProviderManager.getInstance().mModuleMineProvider
                        .getPersonHomeIntent(fragmentCallback.fragment.mActivity, followEntity.getUid()));
            }
        } else if (view == medalsLayout) {
            // Also opens the author's home page, logged as the medal icon.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7654, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "icon", "勋章", followEntity.getShowId());
                fragmentCallback.fragment.startActivity(DubProviderManager.getInstance().mModuleMineProvider
                        .getPersonHomeIntent(fragmentCallback.fragment.mActivity, followEntity.getUid()));
            }
        } else if (view == dubText) {
            // Opens the dubbing screen for the work's course, in landscape or portrait to match
            // the fragment.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7649, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "按钮", "配音", followEntity.getShowId());
                WorkDetailFragment fragment = fragmentCallback.fragment;
                if (fragment.isLandscape) {
                    fragment.startActivity(LandDubbingActivity.createIntent(fragment.mActivity, new DubbingExtra(followEntity.getCourseId()))
                            .putExtra("key_jump_from", "首页作品"));
                } else {
                    fragment.startActivity(DubbingActivity.createIntent(fragment.mActivity, new DubbingExtra(followEntity.getCourseId()))
                            .putExtra("key_jump_from", "首页作品"));
                }
            }
        } else if (view == vipImage) {
            // Opens the VIP screen from the fragment's activity, logged as the vip icon.
            WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
            if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7650, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "icon", "vip", followEntity.getShowId());
                fragmentCallback.fragment.startActivity(DubProviderManager.getInstance().mIVipProvider
                        .createVipIntentWithMode(fragmentCallback.fragment.mActivity, "关注页", 1));
            }
        } else if (view == followText) {
            // Only follow_state_follow_me leads to a follow request; mutual and followed states
            // ignore taps, so this button never unfollows.
            if (followEntity.getFollowState().equals("follow_state_follow_me")) {
                if (!DubProviderManager.getInstance().mLoginProvider.isGeusterUser(context, true)) { //关注
                    WorkDetailFragment$10 fragmentCallback = (WorkDetailFragment$10) callback;
                    if (!PatchProxy.proxy(new Object[]{followEntity}, fragmentCallback, WorkDetailFragment$10.changeQuickRedirect, false, 7651, new Class[]{WorksFollowEntity.class}, Void.TYPE).isSupported) {
                        ((WorksDetailContract.Presenter) WorkDetailFragment.getPresenterForFollow(fragmentCallback.fragment)).follow(followEntity.getUid());
                        WorkDetailFragment.trackPageClick(fragmentCallback.fragment, "按钮", "关注", followEntity.getShowId());
                    }
                    // Switches the button to the followed look and sets the entity state at once,
                    // before any server reply, so a rebind through FollowState shows "已关注" as
                    // well.
                    if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 7702, new Class[0], Void.TYPE).isSupported) {
                        followText.setText("已关注");
                        followText.setTextColor(0xFF888888);
                        followText.setBackgroundResource(R.drawable.m_dub_bg_corner2dp_888888_radius_100dp);
                        followEntity.setFollowState("follow_state_followed");
                    }
                }
            }
        }
        // Runs on every path except the patched early return, which does its own tracking.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
