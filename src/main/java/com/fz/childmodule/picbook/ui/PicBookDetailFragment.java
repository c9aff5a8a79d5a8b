/*
 * Runs a picture-book detail page: the presenter loads the book and calls back into showDetail,
 * showError, setCollected and setSupportNum to fill the views, and the fragment routes every user
 * action back to the presenter or to other screens. View fields are only bound in initView during
 * onCreateView, so no view callback may run before that. showDetail can run more than once,
 * because finish events, a VIP dialog on resume and a completed purchase all call loadData again.
 * Listen, dub and explain clicks pass through a fast-click check, a guider check and
 * checkPlayPermission, which may open a buy or VIP dialog instead. A limited-free countdown ticks
 * through the handler once per second, and EventBus stays registered from onViewCreated to
 * onDestroyView.
 */
package com.fz.childmodule.picbook.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fz.childmodule.commonpay.service.PayDetail;
import com.fz.childmodule.login.service.User;
import com.fz.childmodule.picbook.PicBookProviderManager;
import com.fz.childmodule.picbook.PicBookSDK;
import com.fz.childmodule.picbook.childmodule_picbook.R;
import com.fz.childmodule.picbook.data.bean.MyShow;
import com.fz.childmodule.picbook.data.bean.PicBookDetail;
import com.fz.childmodule.picbook.data.event.FinishListenEvent;
import com.fz.childmodule.picbook.data.event.FinishReadEvent;
import com.fz.childmodule.picbook.ui.constract.PicBookDetailConstract;
import com.fz.childmodule.picbook.ui.dialog.FZShareDDDialog;
import com.fz.childmodule.picbook.ui.presenter.PicBookDetailPresenter;
import com.fz.childmodule.picbook.utils.PicBookUtils;
import com.fz.childmodule.picbook.utils.SetTagUtil;
import com.fz.childmodule.picbook.vh.BookDetailRankItemVH;
import com.fz.childmodule.picbook.weex.PicBookWeexEntryActivity;
import com.fz.childmodule.service.utils.GlobalRouter;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.FZBaseFragmentAdapter;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.utils.FZVipViewUtils;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.MagicSimpleDialog;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.loginshare.share.ShareCallback;
import com.fz.lib.loginshare.share.ShareEntity;
import com.fz.lib.loginshare.share.ShareProxy;
import com.fz.lib.media.WeakHandler;
import com.fz.lib.permission.FZPermissionItem;
import com.fz.lib.permission.FZPermissionSDK;
import com.fz.lib.permission.FZSimplePermissionListener;
import com.fz.lib.ui.view.ShareDialog;
import com.fz.lib.ui.widget.SimpleDialog;
import com.fz.lib.utils.FZUtils;
import com.hjq.toast.ToastUtils;
import com.milo.rxactivitylib.ActivityOnResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleObserver;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.disposables.Disposable;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import pl.droidsonroids.gif.GifTextView;

public class PicBookDetailFragment extends FZBaseFragment<PicBookDetailConstract.Presenter> implements PicBookDetailConstract.View, View.OnClickListener {

    public ImageView CollectionHints; // 高斯模糊背景图

    public Button backButton; // 返回按钮
    public Button shareButton; // 分享按钮
    public Button reportButton; // 反馈按钮
    public TextView collectText; // 收藏按钮

    public ImageView coverImage; // 封面图
    public TextView vipText; // VIP标签
    public TextView titleText; // 标题
    public TextView difficultyText; // 难度
    public TextView wordsNumText; // 字数
    public TextView descText; // 故事简介

    public ConstraintLayout item1Layout; // 播放layout
    public ImageView listenedIcon; // 听过的标签
    public ConstraintLayout item2Layout; // 配音layout
    public ImageView readIcon; // 读过的标签
    public ConstraintLayout item3Layout; // 解析layout
    public TextView vip3Text; // 解析vip标签图标

    public TextView hotRankText; // 热度排行tab
    public TextView zanRankText; // 点赞排行tab
    public TextView countText; // 累计多少人完成了配音
    public TextView editorText;   // 编辑者
    public LinearLayout editorLayout; // 编辑者
    public ViewPager viewPager; // 排行榜展示ViewPager

    public LinearLayout limitedFreeLayout; // "限时免费"倒计时layout
    public TextView limitedFreeText; // "限时免费"倒计时文本

    public ViewGroup layoutMe; // 自己的展示内容
    public ImageView avatarImage; // 头像
    public GifTextView nameText; // 昵称
    public TextView timeText; // 时间
    public TextView hotText; // 热度
    public ImageView supportIcon; // 点赞
    public TextView supportNumText; // 点赞数量
    public TextView playNumText; // 播放数量

    public MagicSimpleDialog vipDialog; // 提醒VIP的弹窗
    public MagicSimpleDialog buyDialog; // 提醒用户购买的弹窗
    public ChildPlaceHolderView placeHolderView; // 缺省加载页
    /**
     * When not empty, every check in checkPlayPermission is skipped and the listen button never
     * asks the entry page for sponsorship.
     */
    public String bookSource;

    public long limitedFreeSeconds; // "限时免费"倒计时,单位:秒

    /**
     * Only message code 1 is used; each tick posts the next one, so there is at most one pending
     * tick as long as callers remove code 1 before they schedule a new one.
     */
    @SuppressLint("HandlerLeak")
    public WeakHandler handler = new WeakHandler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    // The value is decremented before it is checked, so a tick that starts at 1
                    // hides the banner at once without showing 0.
                    limitedFreeSeconds--;
                    if (limitedFreeSeconds > 0) {
                        updateCountdown();
                        // Schedules the next tick only while time remains; when the count reaches
                        // zero the chain stops on its own.
                        handler.sendEmptyMessageDelayed(1, 1000);
                    } else {
                        // When the countdown ends the banner is hidden and the description gets
                        // back the 4 lines it had lost while the banner was shown.
                        limitedFreeLayout.setVisibility(View.GONE);
                        descText.setMaxLines(4);
                    }
                } catch (Exception e) {
                }
            }
            return false;
        }
    }) {
    };

    /**
     * The three page-origin values are set in the constructor and only reported by
     * trackPicBookBrowse.
     */
    public String pageFrom;
    public String pageTabFrom;
    public String pageModuleFrom;
    // 切换Tab
    public final void selectTab(int index){
        // Both tabs are reset to normal weight first so that only the chosen one ends up bold; an
        // index other than 0 or 1 leaves both tabs normal and still moves the pager.
        hotRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        zanRankText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        if (index == 0){
            hotRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            hotRankText.setTextColor(Color.parseColor(""));
            zanRankText.setTextColor(Color.parseColor(""));
        }else if (index == 1){
            hotRankText.setTextColor(Color.parseColor(""));
            zanRankText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            zanRankText.setTextColor(Color.parseColor(""));
        }
        // onPageSelected calls back into selectTab, so the pager is moved only when it differs;
        // otherwise a tab click and the page change would keep calling each other.
        if (viewPager.getCurrentItem() != index){
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Sends one click event with the book id, title, level, series fields and listened/read flags
     * taken from the presenter's current detail; any exception thrown while building it is caught,
     * so tracking never stops the click handling that follows.
     */
    public final void trackPicBookClick(String click_location) {
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("click_location", click_location);
            properties.put("picturebook_id", mPresenter.getBookDetail().illustration.illustration_id);
            properties.put("picturebook_title", mPresenter.getBookDetail().illustration.title);
            properties.put("picturebook_level", mPresenter.getBookDetail().illustration.difficultyTitle);
            properties.put("series_picturebook_id", mPresenter.getBookDetail().illustration.illustration_serie_id);
            properties.put("series_picturebook_title", mPresenter.getBookDetail().illustration.illustration_serie_id);
            properties.put("is_listened", mPresenter.getBookDetail().isListened);
            properties.put("is_readed", mPresenter.getBookDetail().isRead);
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_click",properties);
        } catch (Exception e){
        }
    }


    /**
     * Fills the whole page from one loaded detail: it reports a browse event, hides the
     * placeholder, sets up the rank pager, then binds the header, the limited-free banner, the
     * three item tiles, the user's own show and the editor line.
     */
    @Override
    public void showDetail(PicBookDetail detail) {
        trackPicBookBrowse();
        placeHolderView.hide();

        // ViewPager初始化
        if (viewPager.getAdapter() == null){
            // The adapter is created only on the first call, because showDetail runs again after
            // every reload and a second adapter would rebuild both rank fragments.
            PicBookHotRankFragment hotRankFragment = PicBookHotRankFragment.newInstance(mPresenter.getBookId());
            PicBookSupRankFragment supRankFragment = PicBookSupRankFragment.newInstance(mPresenter.getBookId());
            ArrayList<Fragment> fragments = new ArrayList<>();
            fragments.add(hotRankFragment);
            fragments.add(supRankFragment);
            FZBaseFragmentAdapter adapter = new FZBaseFragmentAdapter(getChildFragmentManager(), fragments);
            viewPager.setAdapter(adapter);
        }
        
        // The cover corners are rounded by 8 dp, converted to pixels for the current screen.
        ChildImageLoader.getInstance().loadRoundImage(mActivity, coverImage, detail.illustration.pic, FZUtils.dpToPx(mActivity, 8));
        titleText.setText(detail.illustration.title);
        difficultyText.setText(String.format("", detail.illustration.difficultyTitle));
        wordsNumText.setText(String.format("", detail.illustration.word_amount));
        descText.setText(detail.illustration.description);

        // A limited-free book shows the countdown banner and trims the description to 2 lines so
        // the banner fits above it.
        if (detail.isLimitedFree()){
            limitedFreeLayout.setVisibility(View.VISIBLE);
            descText.setMaxLines(2);

            // The remaining seconds come straight from the detail, so each reload restarts the
            // countdown from the server value.
            limitedFreeSeconds = detail.getLimitedFreeTime();
            updateCountdown();
            // Any pending tick is removed before one is scheduled; without this a second
            // showDetail would start a second chain and the count would drop by two each second.
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
        // The blurred background reuses the cover URL, with a blur radius of 14 and a sampling of
        // 3, and skips Glide's fade animation.
        Glide.with(mActivity)
                .load(detail.illustration.pic)
                .dontAnimate()
                .bitmapTransform(new BlurTransformation(mActivity, 14, 3))
                .into(CollectionHints);
        SetTagUtil.setVipTag(mPresenter.getBookDetail(), vipText);
        // The explain tile is shown only for books whose illustration reports explain content; the
        // listened and read badges below follow the detail's own flags.
        item3Layout.setVisibility(detail.illustration.isExplain() ? View.VISIBLE : View.GONE);
        vip3Text.setVisibility(View.VISIBLE);
        listenedIcon.setVisibility(detail.isListened() ? View.VISIBLE : View.GONE);
        readIcon.setVisibility(detail.isRead() ? View.VISIBLE : View.GONE);
        // Builds the completed-dubbing sentence with the people count and colors that count with
        // c3 through PicBookUtils.highlight.
        countText.setText(PicBookUtils.highlight(String.format("共%1$s位小趣友完成配音", detail.illustration.show_peoples), detail.illustration.show_peoples, getResources().getColor(R.color.c3)));

        // The user's own show block is filled and made clickable only when the presenter reports a
        // show; otherwise the block is hidden and its listeners are never set.
        if (mPresenter.hasMyShow()) {
            layoutMe.setVisibility(View.VISIBLE);
            layoutMe.setOnClickListener(this);
            MyShow myShow = mPresenter.getBookDetail().my_show;
            User user = PicBookProviderManager.getInstance().getUser();
            supportNumText.setText(FZUtils.formatNumber(myShow.supports));
            playNumText.setText(FZUtils.formatNumber(myShow.views));
            nameText.setText(PicBookProviderManager.getInstance().getUser().getNickname());
            // The nickname gets the VIP or SVIP text style from the user's is_vip and is_svip
            // flags, where only a value of 1 counts as true.
            FZVipViewUtils.getInstance().applyVipTextStyle(mActivity, nameText, user.is_vip == 1, user.is_svip == 1);
            nameText.setOnClickListener(this);
            avatarImage.setOnClickListener(this);
            // The avatar loads the user's URL and falls back to the default avatar drawable.
            LoaderOptions avatarOptions = LoaderOptionsFactory.create(R.drawable.lib_childbase_img_default_avatar);
            avatarOptions.url = user.avatar;
            ChildImageLoader.getInstance().load(avatarImage, avatarOptions);
            hotText.setText("" + (TextUtils.isEmpty(myShow.hot_value) ? "" : myShow.hot_value));
            hotText.setVisibility(View.VISIBLE);
            timeText.setText(FZUtils.formatTime(mActivity, myShow.create_time));
            // The like icon starts selected when the user has already liked this show;
            // setSupportNum selects it after a new like.
            supportIcon.setSelected(myShow.isSupport());
            supportIcon.setOnClickListener(this);
            supportNumText.setOnClickListener(this);
        } else {
            layoutMe.setVisibility(View.GONE);
        }
        //设置编辑信息
        if (detail.illustration != null && !FZUtils.isEmptyString(detail.illustration.editor)) {
            // The editor line is filled only when the illustration names an editor; tapping the
            // name opens that editor's personal home by editor_uid.
            editorLayout.setVisibility(View.VISIBLE);
            editorText.setText(detail.illustration.editor);
            editorText.setOnClickListener(v -> {
                mActivity.startActivity(PicBookProviderManager.getInstance().mMineProvider.getPersonHomeIntent(mActivity, detail.illustration.editor_uid));
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

    }

    /**
     * Sends the browse event each time showDetail runs, with the same book fields as the click
     * event plus the three page-origin values; exceptions are caught and ignored.
     */
    private void trackPicBookBrowse(){
        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("picturebook_id", mPresenter.getBookDetail().illustration.illustration_id);
            properties.put("picturebook_title", mPresenter.getBookDetail().illustration.title);
            properties.put("picturebook_level", mPresenter.getBookDetail().illustration.difficultyTitle);
            properties.put("series_picturebook_id", mPresenter.getBookDetail().illustration.illustration_serie_id);
            properties.put("series_picturebook_title", mPresenter.getBookDetail().illustration.illustration_serie_id);
            properties.put("is_listened", mPresenter.getBookDetail().isListened);
            properties.put("is_readed", mPresenter.getBookDetail().isRead);
            properties.put("page_from", pageFrom);
            properties.put("page_tab_from", pageTabFrom);
            properties.put("page_module_from", pageModuleFrom);
            PicBookProviderManager.getInstance().mTrackProvider.track("picturebook_browse",properties);
        } catch (Exception e){
        }
    }

    /**
     * Inflates the layout, binds the views, then lays the placeholder over it in loading state
     * until showDetail hides it or showError replaces it.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.picbook_fragment_pic_detail, container, false);
        // 找到并初始化各个控件
        initView(view);

        placeHolderView = new ChildPlaceHolderView(mActivity);
        placeHolderView.retryListener = new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // Retry subscribes the presenter again and shows loading at once, so the user sees
                // progress before the new result arrives.
                mPresenter.subscribe();
                placeHolderView.showLoading();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        };
        // The placeholder is added into the inflated view, which is why it must exist before the
        // view is returned.
        placeHolderView.addIfGroup(view);
        placeHolderView.showLoading();
        return view;
    }


    // 初始化各个控件
    private void initView(View rootView) {
        //注意使用onClickListener的控件,一定要在下面注册OnClickListener
        // 高斯模糊背景
        CollectionHints = rootView.findViewById(R.id.mImgGauss);
        // Each clickable view gets this fragment as its listener here, and onClick tells the views
        // apart by identity, so a new clickable view needs both a listener and a branch there.
        backButton = rootView.findViewById(R.id.mBtnBack);
        backButton.setOnClickListener(this);
        shareButton = rootView.findViewById(R.id.mBtnShare);
        shareButton.setOnClickListener(this);
        reportButton = rootView.findViewById(R.id.mBtnReport);
        reportButton.setOnClickListener(this);
        collectText = rootView.findViewById(R.id.mTvCollect);
        collectText.setOnClickListener(this);

        coverImage = rootView.findViewById(R.id.mImgCover);
        vipText = rootView.findViewById(R.id.mTvVip);
        titleText = rootView.findViewById(R.id.mTvTitle);
        difficultyText = rootView.findViewById(R.id.mTvDifPlay);
        wordsNumText = rootView.findViewById(R.id.mTvWordsNum);
        descText = rootView.findViewById(R.id.mTvDoc);

        item1Layout = rootView.findViewById(R.id.mLayoutItem1);
        item1Layout.setOnClickListener(this);
        listenedIcon = rootView.findViewById(R.id.mImgListenerOk);
        ImageView coverItem1Image = rootView.findViewById(R.id.mImgCoverItem1);
        TextView vipItem1Text = rootView.findViewById(R.id.mTvVip1);
        TextView tagItem1Text = rootView.findViewById(R.id.mTvTag1);

        item2Layout = rootView.findViewById(R.id.mLayoutItem2);
        item2Layout.setOnClickListener(this);
        readIcon = rootView.findViewById(R.id.mImgReadOk);
        ImageView coverItem2Image = rootView.findViewById(R.id.mImgCoverItem2);
        TextView vipItem2Text = rootView.findViewById(R.id.mTvVip2);
        TextView tagItem2Text = rootView.findViewById(R.id.mTvTag2);

        item3Layout = rootView.findViewById(R.id.mLayoutItem3);
        item3Layout.setOnClickListener(this);
        ImageView coverItem3Image = rootView.findViewById(R.id.mImgCoverItem3);
        vip3Text = rootView.findViewById(R.id.mTvVip3);
        TextView tagItem3Text = rootView.findViewById(R.id.mTvTag3);

        hotRankText = rootView.findViewById(R.id.mTvHotRank);
        hotRankText.setOnClickListener(this);
        zanRankText = rootView.findViewById(R.id.mTvZanRank);
        zanRankText.setOnClickListener(this);
        countText = rootView.findViewById(R.id.mTvCount);

        editorText = rootView.findViewById(R.id.tv_editor);
        editorLayout = rootView.findViewById(R.id.layout_editor);

        viewPager = rootView.findViewById(R.id.mViewPager);
        // A swipe between the rank pages calls selectTab, so the tab styles follow the pager as
        // well as direct tab clicks.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 记录ViewPager的高度,供BookDetailRankItemVH使用
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // Runs after layout so the real pager height is known, and stores it in a static
                // field of BookDetailRankItemVH.
                BookDetailRankItemVH.emptyHeight = viewPager.getHeight();
            }
        });

        ConstraintLayout headerLayout = rootView.findViewById(R.id.mLayoutHeader);
        View divider = rootView.findViewById(R.id.mDivider);
        layoutMe = rootView.findViewById(R.id.mLayoutMe);
        avatarImage = rootView.findViewById(R.id.mImgAvatar);
        nameText = rootView.findViewById(R.id.mTvName);
        timeText = rootView.findViewById(R.id.mTvTime);
        hotText = rootView.findViewById(R.id.mTvHot);

        LinearLayout playLayout = rootView.findViewById(R.id.mBtnPlay);
        ImageView playImageView = rootView.findViewById(R.id.iconPlay);
        playNumText = rootView.findViewById(R.id.textPlayNum);
        LinearLayout supportLayout = rootView.findViewById(R.id.mBtnSupport);
        supportIcon = rootView.findViewById(R.id.iconSuports);
        supportNumText = rootView.findViewById(R.id.textSuportNum);

        limitedFreeLayout = rootView.findViewById(R.id.layoutLimitedFree);
        limitedFreeText = rootView.findViewById(R.id.textLimitedFree);
    }

    // 判断是否有播放权限
    public final boolean checkPlayPermission(boolean isExplain){
        // Checks run in a fixed order and the first match wins: a book source, SVIP, limited free,
        // audition, bought paid book, then VIP book with a VIP user. Example: a non-VIP user on a
        // VIP book that needs no purchase passes when isExplain is false, but gets the VIP dialog
        // and false when isExplain is true.
        if (!FZUtils.isEmptyString(bookSource)){
            // 有来源时直接放行
            return true;
        }
        // SVIP users pass before any purchase check, so they never see the buy dialog.
        if (PicBookProviderManager.getInstance().getUser().isSvip()){
            return true;
        }
        if (mPresenter.getBookDetail().isLimitedFree()){
            // 限时免费
            return true;
        }
        if (mPresenter.getBookDetail().isAudition()){
            // 可试听
            return true;
        }
        // A paid book that is already bought passes here; the next check catches the unbought
        // case.
        if(mPresenter.getBookDetail().isNeedBuy() && mPresenter.getBookDetail().isBuy()){
            return true;
        }
        if (mPresenter.getBookDetail().isVipBook() && PicBookProviderManager.getInstance().getUser().isVip()){
            // 是vip书 且 开通VIP
            return true;
        }
        // A paid book that is not bought always shows the buy dialog and returns false, whatever
        // isExplain is.
        if (mPresenter.getBookDetail().isNeedBuy() && !mPresenter.getBookDetail().isBuy()){
            // 没有购买权限
            String message = "付费内容,\n购买后可继续使用哦~";
            showBuyDialog("", message);
            return false;
        }
        // Only the dub and explain paths pass true, so only they can be blocked for a VIP book;
        // the listen path falls through to true.
        if (isExplain) {
            //vip绘本
            if(mPresenter.getBookDetail().isVipBook()){
                // 非VIP用户
                if (!PicBookProviderManager.getInstance().getUser().isVip()) {
                    String message = "听/读VIP绘本，请购买VIP会员";
                    showVipDialog(message);
                    return false;
                }
            }
        }
        // Any book that matches no rule above, such as a free non-VIP book, is allowed.
        return true;
    }

    /**
     * The confirm button builds the purchase details from the current illustration and opens the
     * common pay page; a successful payment reloads the detail so the bought state takes effect.
     */
    private void showBuyDialog(String title, String message) {
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setTitleText(title).setMessageText(message).setCancelText("").setConfirmText("");

        dialog.clickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // The pay details are built inside a Single so that onSuccess only opens the pay
                // page once the details exist.
                Single.create(new SingleOnSubscribe<PayDetail>() {
                    @Override
                    public void subscribe(@io.reactivex.annotations.NonNull SingleEmitter<PayDetail> emitter) throws Exception {
                        PicBookDetail.IllustrationBean pic = mPresenter.getBookDetail().illustration;
                        // With no illustration the emitter never signals, so the observer does
                        // nothing and only the toast is shown.
                        if (pic == null) {
                            PicBookDetailFragment.this.showToast("绘本数据为空,不能购买");
                            return;
                        }

                        // Amount and discount both use the book price, and the validity days come
                        // from the illustration.
                        PayDetail payDetail = new PayDetail.Builder(pic.id)
                                .setTitle(pic.title)
                                .setDesc("")
                                .setInstruction("1.购买之后不予退费\\n2.购买后可以在“我”-“我已购买”查看")
                                .setAmount(pic.price)
                                .setDiscount(pic.price)
                                .setDays(pic.getValidity())
                                .build();
                        emitter.onSuccess(payDetail);
                    }
                }).subscribe(new SingleObserver<PayDetail>() {
                    @Override
                    public void onSubscribe(@io.reactivex.annotations.NonNull Disposable d) {

                    }

                    @Override
                    public void onSuccess(@io.reactivex.annotations.NonNull PayDetail payDetail) {
                        // Opens the pay page with request code 100 through the holding activity's
                        // result callback, so the result comes back here and not through
                        // onActivityResult.
                        getHoldingActivity().startActivityForResult(PicBookProviderManager.getInstance().mICommonPayProvider.getCommonPayActivity(mActivity,
                                payDetail, 12, ""), 100, new ActivityOnResult.Callback() {
                            @Override
                            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                                // Only RESULT_OK reloads; a cancelled payment leaves the page as
                                // it was.
                                if (resultCode == Activity.RESULT_OK) {
                                    try {
                                        // Clearing vipDialog before the reload keeps onResume from
                                        // dismissing it and reloading a second time.
                                        if (vipDialog != null) {
                                            vipDialog.dismiss();
                                            vipDialog = null;
                                        }
                                        mPresenter.loadData();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        });
                    }

                    @Override
                    public void onError(@io.reactivex.annotations.NonNull Throwable e) {

                    }
                });
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        // The dialog is kept in buyDialog and cannot be closed by a touch outside it.
        buyDialog = dialog;
        dialog.setCanceledOnTouchOutside(false);
        buyDialog.show();
    }

    /**
     * Confirm opens the VIP center with mode 1. The dialog is kept in vipDialog so onResume can
     * dismiss it and reload once the user comes back.
     */
    private void showVipDialog(String messageTv) {
        MagicSimpleDialog dialog = new MagicSimpleDialog(mActivity).setMessageText(messageTv);

        dialog.clickListener = new SimpleDialog.OnDialogClickListener() {
            @Override
            public void onConfirmClick(View v) {
                // The VIP center is opened from the activity, so the fragment resumes when the
                // user returns from it.
                PicBookSDK.getInstance().startVipCenterActivity(mActivity, 1, "");
            }

            @Override
            public void onCancelClick(View v) {

            }
        };
        // The close button is hidden, so the dialog closes through its buttons or through the
        // onResume check.
        vipDialog = dialog;
        dialog.closeButton.setVisibility(View.GONE);
        vipDialog.show();
    }

    /**
     * Finds which view was tapped by identity and runs only that branch. Early returns call
     * trackViewOnClick themselves, because they skip the shared call at the end.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        if (v == backButton) {
            finish();
        } else if (v == shareButton) {
            trackPicBookClick("");
            new FZShareDDDialog(mActivity, new ShareDialog.ShareListener() {
                @Override
                public void onShare(ShareDialog.ShareItem item) {
                    // 分享
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.title = mPresenter.getBookDetail().share_title;
                    shareEntity.text = mPresenter.getBookDetail().share_desc;
                    shareEntity.coverUrl = mPresenter.getBookDetail().share_pic;
                    shareEntity.url = mPresenter.getBookDetail().share_html;

                    // 按分享渠道的序号确定分享类型
                    int shareType = 1;
                    // Maps the share item's ordinal to a share type: 0 and 1 give 3; 3 and 4 give
                    // 4 and use the share description as the title; 5 keeps 1; 6 gives 2; 7 and 8
                    // give 5; 19 gives 7; any other ordinal, 2 among them, gives 3.
                    switch (item.ordinal()) {
                        case 0:
                        case 1: {
                            shareType = 3;
                        }
                        break;
                        case 3:
                        case 4: {
                            shareType = 4;
                            shareEntity.title = mPresenter.getBookDetail().share_desc;
                        }
                        break;
                        case 5:
                            break;
                        case 6: {
                            shareType = 2;
                        }
                        break;
                        case 7:
                        case 8: {
                            shareType = 5;
                        }
                        break;
                        case 19: {
                            shareType = 7;
                        }
                        break;
                        default:
                            shareType = 3;
                            break;
                    }

                    // Success and cancel show a short toast, while an error shows nothing.
                    ShareProxy.getInstance().share(mActivity, shareType, shareEntity, new ShareCallback() {
                        @Override
                        public void onSuccess() {
                            FZToast.showShortToast(mActivity, "");
                        }

                        @Override
                        public void onError(String title, String msg) {

                        }

                        @Override
                        public void onCancel() {
                            FZToast.showShortToast(mActivity, "");
                        }
                    });
                }
            }).show();
        } else if (v == reportButton) {
            // Guider users are stopped before the feedback page opens; the same check guards the
            // three item tiles.
            if (PicBookSDK.getInstance().isGuider(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //跳转反馈
            GlobalRouter.getInstance().startWebViewActivity(mPresenter.getBookDetail().feedback_url);
            trackPicBookClick("");
        } else if (v == collectText) {
            // 收藏
            if (mPresenter.isCollected()) {
                // Toggles collection from the presenter's current state; the icon and text change
                // only when the presenter later calls setCollected.
                mPresenter.cancelCollect();
            } else {
                mPresenter.collectBook();
            }
        } else if (v == item1Layout) // 听绘本
        {
            // A fast repeat tap is dropped before any check, so one tap cannot open the entry page
            // twice.
            if (Utils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (PicBookSDK.getInstance().isGuider(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (checkPlayPermission(false)){
                trackPicBookClick("");
                // The flag is true only for a VIP book, a non-VIP user and no book source, and it
                // is passed to the listen entry page as its last argument.
                boolean zanzhu = mPresenter.isVipBook() && !PicBookSDK.getInstance().isVip() && FZUtils.isEmptyString(bookSource);
                PicBookWeexEntryActivity.createJumpByType(mActivity, 1, mPresenter.getBookDetail().illustration.illustration_id, "", zanzhu).start();
                PicBookProviderManager.getInstance().mIDubbingProvider.closePublishPage();
            }
        } else if (v == item2Layout) // 配音
        {
            if (Utils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (PicBookSDK.getInstance().isGuider(true)){
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            //判断权限
            ArrayList<FZPermissionItem> permissionList = new ArrayList<>();
            // Dubbing asks for the microphone permission first and checks play permission only
            // after it is granted; a refusal only shows a toast.
            permissionList.add(new FZPermissionItem(Manifest.permission.RECORD_AUDIO, "", "开启录音权限,才能使用绘本的趣配音功能哦~", "您未打开\"少儿趣配音\"访问您的手机麦克风的权限，请在手机的设置中进行开启", mActivity.getClass().getSimpleName()));
            FZPermissionSDK.requestPermissions(permissionList, new FZSimplePermissionListener() {
                @Override
                public void onPermissionCancle() {
                    ToastUtils.show("录音权限被拒绝,无法使用绘本的趣配音功能~");
                }

                @Override
                public void onPermissionFinish() {
                    // Dubbing passes isExplain true, so a VIP book with a non-VIP user is blocked
                    // here even though the listen path lets it through.
                    if (checkPlayPermission(true)) {
                        trackPicBookClick("");
                        PicBookWeexEntryActivity.createJumpByType(mActivity, 2, mPresenter.getBookDetail().illustration.illustration_id, "", false).start();
                        PicBookProviderManager.getInstance().mIDubbingProvider.closePublishPage();
                    }
                }
            });
        } else if (v == item3Layout) // 解析
        {
            if (Utils.isFastClick()) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            if (PicBookSDK.getInstance().isGuider(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            // Explain uses the same strict check as dubbing and opens the entry page with type 4.
            if (checkPlayPermission(true)) {
                trackPicBookClick("");
                PicBookWeexEntryActivity.createJumpByType(mActivity, 4, mPresenter.getBookDetail().illustration.illustration_id, "", false).start();
            }
        } else if (v == hotRankText){
            selectTab(0);
            trackPicBookClick("");
        } else if (v == zanRankText){
            selectTab(1);
            trackPicBookClick("");
        } else if (v == avatarImage) {
            User user = PicBookProviderManager.getInstance().getUser();
            PicBookSDK.getInstance().startPersonHomeActiviey(mActivity, user.getStringUid());
        } else if (v == layoutMe) {
            // Opens the user's own show by its id; this branch is reachable only when showDetail
            // set the listener, which it does only when a show exists.
            PicBookWeexEntryActivity.createJumpByShowId(mActivity, mPresenter.getBookDetail().my_show.id, null, "").start();
        } else if (v == nameText) {
            // vip
            User user = PicBookProviderManager.getInstance().getUser();
            Intent intent = null;
            // SVIP is checked before VIP, so a user with both flags opens mode 1; a user with
            // neither opens nothing.
            if (user.is_svip == 1) {
                intent = PicBookProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity,"",1);
            } else if (user.is_vip == 1) {
                intent = PicBookProviderManager.getInstance().mVipProvider.createVipIntentWithMode(mActivity,"",0);
            }
            if (intent != null) {
                mActivity.startActivity(intent);
            }
        }else if (supportIcon == v || supportNumText == v){
            // Guest users are stopped before the like is sent; otherwise the presenter likes the
            // user's own show by its id and owner uid.
            if (PicBookProviderManager.getInstance().mLoginProvider.isGeusterUser(true)) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mPresenter.supportShow(mPresenter.getBookDetail().my_show.id, mPresenter.getBookDetail().my_show.uid);
        }
        // Every branch that does not return early reaches this single tracking call.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registration here is matched by unregister in onDestroyView, so finish events are only
        // received while the view exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public void showError() {
        placeHolderView.showError();
    }

    @Override
    public void setCollected(boolean isCollect) {
        // The drawable needs explicit bounds because setCompoundDrawables, unlike the
        // intrinsic-bounds variant, draws with whatever bounds are set.
        Drawable icon = getResources().getDrawable(isCollect ? R.drawable.picbook_dub_icon_collected_big : R.drawable.picbook_dub_icon_collect_big);
        icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
        collectText.setCompoundDrawables(icon, null, null, null);
        collectText.setCompoundDrawablePadding(FZUtils.dpToPx(mActivity, 5));
        collectText.setText(isCollect ? "" : "");

    }

    @Override
    public void setSupportNum(int num) {
        // A new like always selects the icon and shows the count passed in by the presenter.
        supportIcon.setSelected(true);
        supportNumText.setText(FZUtils.formatNumber(num));
    }

    @Subscribe
    public void onEventAction(FinishReadEvent event) {
        // Finishing a read or a listen reloads the detail so the read and listened badges update.
        mPresenter.loadData();
    }

    @Subscribe
    public void onEventAction(FinishListenEvent event) {
        mPresenter.loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A non-null vipDialog means the VIP dialog was shown before the pause, so on return it is
        // dismissed and the detail is reloaded to pick up any new VIP state; in any other case the
        // resume does nothing.
        if (vipDialog != null) {
            vipDialog.dismiss();
            vipDialog = null;
            mPresenter.loadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered with the view so that events do not call loadData for a page with no views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes any pending tick so the countdown stops touching views once the fragment is
        // destroyed.
        if (handler != null) {
            handler.removeMessages(1);
        }
    }

    // 更新"限时免费"倒计时
    public void updateCountdown(){
        // Picks the format by size and passes the parts it needs; the text field is checked
        // because the handler can tick before or after the views are bound.
        if (limitedFreeText != null){
            String string;
            // Under one minute only the raw seconds are passed, for example 45.
            if (limitedFreeSeconds < 60){ // 距离结束仅剩若干秒
                string = String.format("", limitedFreeSeconds);

            }else if (limitedFreeSeconds < 3600) { // 距离结束多于1分钟,少于1小时
                // Under one hour the minutes and seconds are passed: 125 seconds gives 2 and 5.
                string = String.format("", limitedFreeSeconds / 60, limitedFreeSeconds % 60);

            }else if (limitedFreeSeconds <= 86400) { // 距离结束多于1小时,少于1天(24小时)
                // Up to and including one day, hours, minutes and seconds are passed: 3725 gives
                // 1, 2 and 5, and exactly 86400 gives 24, 0 and 0.
                string = String.format("", limitedFreeSeconds / 3600, limitedFreeSeconds % 3600 / 60, limitedFreeSeconds % 60);

            }else{ // 距离结束多于1天
                // Above one day only a day count is passed, whole days plus one: 90000 gives 2 and
                // 172800 gives 3.
                string = String.format("", limitedFreeSeconds / 86400 + 1);
            }
            limitedFreeText.setText("" + string);
        }
    }

    /**
     * Builds the fragment with its page-origin values and book source, then creates a presenter
     * with the fragment, book id, VIP flag and source; the presenter is not stored here.
     */
    public static PicBookDetailFragment newInstance(String bookId, boolean isVip, String bookSource, String pageFrom, String pageTabFrom, String pageModuleFrom) {
        PicBookDetailFragment picBookDetailFragment = new PicBookDetailFragment(pageFrom, pageTabFrom, pageModuleFrom);

        picBookDetailFragment.bookSource = bookSource;
        // bookSource is set on the fragment before the presenter is built, so both hold the same
        // source.
        new PicBookDetailPresenter(picBookDetailFragment, bookId, isVip, bookSource);
        return picBookDetailFragment;
    }

    /**
     * Stores only the three page-origin values that trackPicBookBrowse sends; every other field is
     * filled later by newInstance, initView or showDetail.
     */
    public PicBookDetailFragment(String pageFrom, String pageTabFrom, String pageModuleFrom) {
        this.pageFrom = pageFrom;
        this.pageTabFrom = pageTabFrom;
        this.pageModuleFrom = pageModuleFrom;
    }
}
