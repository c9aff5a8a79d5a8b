/*
 * Shows a swipeable full-screen gallery of the image paths passed in the launching Intent, with
 * one zoomable image view per path, and lets the user save the current image from a long-press
 * dialog. onCreate reads the extras, sets up shared objects, builds the pager and then builds the
 * dialog. The pager listener, the draw callback and the save action all read curItem, which tracks
 * the page being shown. A path for which FilePathUtils.isContainHttpHead is false gets the user's
 * msglog_url in front of it before it is loaded or downloaded. A tap or the back key sets
 * RESULT_OK and closes the gallery with a zoom-out animation.
 */
package com.prilavex.child.peiyin.group.message.panel;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.android.volley.toolbox.ImageLoader;
import com.welvonor.publicutils.FilePathUtils;
import com.welvonor.publicutils.ToastUtils;
import com.prilavex.child.peiyin.Constants;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.model.User;
import com.prilavex.child.peiyin.util.AppUtils;
import com.prilavex.child.peiyin.view.CLog;
import com.prilavex.child.peiyin.view.CustomDialogHelper;
import com.prilavex.child.peiyin.view.CustomImageView;
import com.prilavex.child.peiyin.activity.view.PicViewPager;
import com.prilavex.child.peiyin.view.adapter.PicPagerAdapter;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 功能===图片大图显示界面
 */
public class BigImageViewActivity extends BaseActivity implements
        View.OnClickListener, CustomImageView.OnDrawBitmapListener,
        PicViewPager.OnViewPagerLongClickListener,
        PicViewPager.OnViewPagerClickListener {
    private static final String TAG = "BigImageViewActivity";
    /**
     * Supplies msglog_url, the base that is put in front of relative image paths.
     */
    private User user;
    /**
     * Holds the raw paths from the Intent; index i matches imageViews index i and pager position
     * i.
     */
    private List<String> imagesList;
    private ImageLoader imageLoader;
    /**
     * The path the gallery should open on; initImageView compares it by equality with the
     * imagesList entries to pick curItem.
     */
    private String curImageUrl;
    private List<CustomImageView> imageViews;
    private PicViewPager viewPager;
    private PicPagerAdapter adapter;
    private CustomDialogHelper customDialogHelper;
    /**
     * Index of the page currently shown; it starts at 0, initImageView sets it from curImageUrl,
     * and each page change updates it.
     */
    private int curItem;
    private ProgressBar progressBar;
    /**
     * URLs whose download has already succeeded in this activity; savePhoto uses it to refuse
     * saving the same image twice.
     */
    private Set<String> downUrls;

    /**
     * The list must be present, because initImageView iterates it; curImageUrl may be null or
     * missing from the list, in which case the gallery opens on the first image.
     */
    public static Intent createIntent(Context context, ArrayList<String> list,
                                      String curImageUrl) {
        Intent intent = new Intent(context, BigImageViewActivity.class);
        intent.putStringArrayListExtra("image_list", list);
        intent.putExtra("cur_image_url", curImageUrl);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image_view);
        // The order matters: findViews needs imagesList from getIntentData, and the loader and the
        // view list from init.
        getIntentData();
        init();
        findViews();
        initSelectImageDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CustomImageView.stopFlingThread();
    }

    private void getIntentData() {
        // Reads back the ArrayList that createIntent stored; an ArrayList is Serializable, so the
        // cast holds for intents built there.
        imagesList = (ArrayList<String>) getIntent().getSerializableExtra("image_list");
        curImageUrl = getIntent().getStringExtra("cur_image_url");
    }

    private void init() {
        imageLoader = IShowDubbingApplication.getInstance().getImageLoader();
        imageViews = new ArrayList<CustomImageView>();
        user = IShowDubbingApplication.getInstance().getUser_2();
        downUrls = new HashSet<String>();
    }

    private void findViews() {
        progressBar = (ProgressBar) findViewById(R.id.progressbar);

        viewPager = (PicViewPager) findViewById(R.id.view_pager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Pages load lazily: a selected page whose bitmap is still null gets its URL and
                // shows the spinner, and OnDrawBitmap hides the spinner when it is called for the
                // current page.
                curItem = position;
                if (imageViews != null) {
                    Bitmap bitmap = imageViews.get(position).getBitmap();
                    //判断当前图片是否加载完成
                    if (bitmap != null) {
                        progressBar.setVisibility(View.INVISIBLE);
                    } else {
                        String url = getBigImageUrl(position);
                        if (url != null) {
                            imageViews.get(position).setImageUrl(url, imageLoader);
                            progressBar.setVisibility(View.VISIBLE);
                        } else {
                            // There is no URL for this position, so nothing starts loading and the
                            // spinner stays visible.
                            progressBar.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        initImageView();
        adapter = new PicPagerAdapter(imageViews);
        viewPager.setAdapter(adapter);
        // curItem was already set in initImageView, so this opens on the matched page.
        viewPager.setCurrentItem(curItem);
        viewPager.setOnViewPagerLongClickListener(this);
        viewPager.setOnViewPagerClickListener(this);
    }

    private void initSelectImageDialog() {

        // The shared photo-action menu is reused here, with only cancel and save-to-sdcard wired
        // to this activity's onClick.
        View popView = LayoutInflater.from(this).inflate(R.layout.menu_select_photo_action,null);
        /**设置按钮不可见**/
        popView.findViewById(R.id.delete).setVisibility(View.GONE);
        popView.findViewById(R.id.set_cover).setVisibility(View.GONE);
        popView.findViewById(R.id.set_avatar).setVisibility(View.GONE);
        AppUtils.setViewsOnclickListener(new int[] {
                R.id.cancel, R.id.save_to_sdcard,
        }, popView, this);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

        customDialogHelper = new CustomDialogHelper(this, R.style.MyDialogStyle);
        customDialogHelper.setContentView(popView, params);
    }

    /**
     * Returns null for a null list or an out-of-range position. Otherwise a path with an http head
     * is kept as it is, and any other path becomes msglog_url + path; for example, "a/b.jpg"
     * becomes msglog_url followed by "a/b.jpg".
     */
    private String getBigImageUrl(int position) {
        String url = null;
        if (imagesList != null && position < imagesList.size()) {
            String path = imagesList.get(position);
            boolean ishttp = FilePathUtils.isContainHttpHead(path);
            if (!ishttp) {
                path = user.msglog_url + path;
            }
            url = path;
        }
        return url;
    }

    private void initImageView() {
        // One CustomImageView is made per path, so the adapter, the page listener and the draw
        // callback all index the same list; if curImageUrl appears more than once, the last match
        // sets curItem.
        for (int i = 0; i < imagesList.size(); i++) {
            CustomImageView imageView = new CustomImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            ViewPager.LayoutParams layoutParams = new ViewPager.LayoutParams();
            layoutParams.gravity = Gravity.CENTER;
            layoutParams.height = ViewPager.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewPager.LayoutParams.MATCH_PARENT;

            imageViews.add(imageView);
            if (curImageUrl != null
                    && curImageUrl.equals(imagesList.get(i))) {
                curItem = i;
            }
        }

        // Only the first image is requested up front; the other pages start loading in
        // onPageSelected.
        String imageUrl = getBigImageUrl(0);
        if (imageUrl != null) {
            imageViews.get(0).setImageUrl(imageUrl, imageLoader);
        }

    }

    @Override
    public void onClick(View v) {
        CLog.d(TAG, "onClick view:" + v.toString());
        switch (v.getId()) {
            case R.id.cancel:
                customDialogHelper.dismiss();
                break;
            case R.id.save_to_sdcard:
                // Passes the raw path at curItem; savePhoto resolves it against msglog_url itself.
                savePhoto(imagesList.get(curItem));
                break;
            default:
                break;
        }
    }

    /**
     * 保存图片
     *
     * @param url
     */
    private void savePhoto(final String url) {
        //防止重复下载同一图片
        if (downUrls.contains(url)) {
            ToastUtils.show(this, R.string.intl_cant_repet);
        } else {
            //图片下载路径
            String target = Constants.APP_IMAGE_CACHE_DIR + File.separator
                    + System.currentTimeMillis() + ".jpg";
            //图片下载的url
            String path = url;
            // Applies the same resolution rule as getBigImageUrl to the raw path passed in.
            boolean ishttp = FilePathUtils.isContainHttpHead(path);
            if (!ishttp) {
                path = user.msglog_url + path;
            }

            // Each save targets a new file in the image cache directory, named by the current
            // millisecond time, so two saves do not write to the same name.
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.download(path, target, false, false,
                    new RequestCallBack<File>() {

                        @Override
                        public void onStart() {
                            super.onStart();
                        }

                        @Override
                        public void onLoading(long total, long current,
                                              boolean isUploading) {
                            super.onLoading(total, current, isUploading);
                        }

                        @Override
                        public void onSuccess(ResponseInfo<File> arg0) {
                            ToastUtils.show(BigImageViewActivity.this,
                                    R.string.intl_download_ishowfile);
                            // Only a successful download is recorded, so after a failure the same
                            // image can be saved again.
                            downUrls.add(url);
                            if (customDialogHelper != null) {
                                customDialogHelper.dismiss();
                            }
                        }

                        @Override
                        public void onFailure(HttpException arg0, String arg1) {
                            ToastUtils.show(BigImageViewActivity.this,
                                    R.string.intl_picture_dfail);
                            if (customDialogHelper != null) {
                                customDialogHelper.dismiss();
                            }
                        }
                    });
        }
    }

    @Override
    public void OnDrawBitmap(CustomImageView view) {
        // The spinner reflects the current page only, so a draw of an off-screen page leaves it as
        // it is.
        if (view.equals(imageViews.get(curItem))) {
            progressBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the exit runs with no enter animation and zooms the gallery
        // out.
        overridePendingTransition(0, R.anim.zoom_out);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Acts once per press: only the first ACTION_DOWN of the back key counts, and auto-repeats
        // are ignored.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN
                && event.getRepeatCount() == 0) {
            setResult(RESULT_OK);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onLongClick(PicViewPager picViewPager) {
        // A long press on any page opens the save dialog, and a save from there applies to
        // curItem.
        if (customDialogHelper != null) {
            customDialogHelper.show();
        }
    }

    @Override
    public void onClick(PicViewPager picViewPager) {
        // A single tap closes the gallery the same way the back key does.
        setResult(RESULT_OK);
        finish();
    }
}
