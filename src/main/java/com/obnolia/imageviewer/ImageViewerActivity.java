/*
 * Shows a list of image URLs full screen, one per swipeable page, with a "current/total" title bar
 * and an optional button that saves the visible image as a JPEG. createIntent packs the URL list,
 * start position and save directory into extras. onCreate reads them, wires the title bar and a
 * pool of four page views, then installs the adapter and jumps to the start page. The adapter
 * binds each position to a pooled view and starts an image load; the loading listener stores the
 * decoded bitmap as the image view's plain tag, and the save button reads it back from the
 * adapter's current page.
 */
package com.obnolia.imageviewer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.obnolia.imagepicker.R;
import com.obnolia.imagepicker.ToastUtil;
import com.obnolia.view.TouchImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ImageViewerActivity extends Activity implements View.OnClickListener {

    protected ViewPager viewPager;
    protected ImagePagerAdapter adapter;
    /**
     * Four inflated page layouts reused for every position by index modulo the pool size, so any
     * number of images needs only these views.
     */
    protected List<View> pageViews;
    protected List<String> imageUrls;
    protected int currentPosition;
    /** 图片保存地址 null为不保存本地使用 */
    protected String savePath;
    private RelativeLayout titleLayout;
    private ImageView backImage;
    private TextView titleView;
    private Button rightButton;

    private DisplayImageOptions displayOptions;

    /**
     * The extra keys must match those read in loadIntentData; passing a null savePath hides the
     * save button.
     */
    public static Intent createIntent(Context context, ArrayList<String> imageUrls, int position, String savePath) {
        Intent intent = new Intent(context, ImageViewerActivity.class);
        intent.putExtra("url_list", imageUrls);
        intent.putExtra("cur_pos", position);
        intent.putExtra("save_path", savePath);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_viewer);

        // Must run before initViews, which checks savePath to set the save button's visibility,
        // and before initPager, which needs imageUrls.
        loadIntentData();

        initViews();

        initPager();
    }

    private void loadIntentData() {
        Intent intent = getIntent();
        imageUrls = intent.getStringArrayListExtra("url_list");
        if (imageUrls != null) {
            currentPosition = intent.getIntExtra("cur_pos", 0);
            // Out-of-range positions fall back to the first image, e.g. five URLs with cur_pos 7
            // or -1 start at index 0.
            if (currentPosition < 0 || currentPosition > imageUrls.size() - 1) currentPosition = 0;
        }

        savePath = intent.getStringExtra("save_path");

        // RGB_565 stores two bytes per pixel instead of four, halving bitmap memory at the cost of
        // alpha.
        displayOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.pic_loading)
                                                          .showImageForEmptyUri(R.drawable.pic_load_fail)
                                                          .showImageOnFail(R.drawable.pic_load_fail).cacheInMemory(true)
                                                          .cacheOnDisc(true).bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    private void initViews() {
        titleLayout = (RelativeLayout) findViewById(R.id.base_title_layout);
        backImage = (ImageView) findViewById(R.id.base_left_iv);
        titleView = (TextView) findViewById(R.id.base_center_title);
        rightButton = (Button) findViewById(R.id.base_right_btn);

        backImage.setOnClickListener(this);
        if (savePath == null) {
            rightButton.setVisibility(View.INVISIBLE);
        } else {
            rightButton.setVisibility(View.VISIBLE);
            rightButton.setOnClickListener(this);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });

        // 点击图片时切换标题栏的显示
        android.view.View.OnClickListener toggleTitleListener = new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (titleLayout.getVisibility() == View.VISIBLE) {
                    titleLayout.setVisibility(View.GONE);
                } else {
                    titleLayout.setVisibility(View.VISIBLE);
                }
            }
        };

        pageViews = new ArrayList<View>();
        LayoutInflater inflater = LayoutInflater.from(this);
        pageViews.add(inflater.inflate(R.layout.image_viewer_viewpage_item, null));
        pageViews.add(inflater.inflate(R.layout.image_viewer_viewpage_item, null));
        pageViews.add(inflater.inflate(R.layout.image_viewer_viewpage_item, null));
        pageViews.add(inflater.inflate(R.layout.image_viewer_viewpage_item, null));

        for (View view : pageViews) {
            TouchImageView iv = (TouchImageView) view.findViewById(R.id.touchImageView);
            iv.setOnClickListener(toggleTitleListener);
            // Keyed tags let bindPage and the loading listener reach the image view and its
            // progress bar without searching; the image view's plain tag stays free for the loaded
            // bitmap.
            view.setTag(R.id.touchImageView, iv);
            iv.setTag(R.id.progressbar, view.findViewById(R.id.progressbar));
        }
    }

    private void initPager() {
        updateTitle();

        adapter = new ImagePagerAdapter();
        viewPager.setAdapter(adapter);
        // The title was first drawn from the pager's initial item; when this call moves to another
        // page, onPageSelected refreshes it.
        viewPager.setCurrentItem(currentPosition);
    }

    private void updateTitle() {
        // getCurrentItem is zero based, so index 2 of five images shows "3/5".
        titleView.setText((viewPager.getCurrentItem() + 1) + "/" + imageUrls.size());
    }

    @Override
    public void onClick(View v) {
        if (v == backImage) {
            finish();
        } else if (v == rightButton) {
            // A null tag means the image is still loading or failed, because bindPage clears it
            // before each load.
            Bitmap b = (Bitmap) ((TouchImageView) adapter.getCurrentView().findViewById(R.id.touchImageView)).getTag();
            if (b == null) {
                ToastUtil.show(ImageViewerActivity.this, getString(R.string.image_loading_wait));
            } else if (saveBitmap(b)) {
                ToastUtil.show(ImageViewerActivity.this, String.format(getString(R.string.image_saved_toast), savePath));
            }
        }
    }

    private boolean saveBitmap(Bitmap bitmap) {
        boolean result = false;
        try {
            if (bitmap != null && !TextUtils.isEmpty(savePath)) {
                File file = new File(savePath);
                if (!file.exists()) {
                    file.mkdirs();
                }
                // savePath is treated as a directory; createFileName begins with a slash, giving
                // "<savePath>/nicetalk_<timestamp>.jpg" with milliseconds in the timestamp.
                FileOutputStream fos = new FileOutputStream(file.getPath() + createFileName());
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.close();
                result = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    private String createFileName() {
        return "/nicetalk_" + new SimpleDateFormat("yyyyMMdd_hhmmss_SSS").format(new Date()) + ".jpg";
    }

    private class ImagePagerAdapter extends PagerAdapter {

        private View currentView;

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return bindPage(container, position);
        }

        @Override
        public int getCount() {
            return imageUrls != null ? imageUrls.size() : 0;
        }

        public View bindPage(ViewGroup container, int position) {

            // With four views, any three consecutive positions map to distinct views, e.g.
            // positions 4, 5, 6 use views 0, 1, 2.
            int viewPosition = position % pageViews.size();
            View pageView = pageViews.get(viewPosition);
            // 缓存View
            TouchImageView touchImageView = (TouchImageView) pageView.getTag(R.id.touchImageView);
            // Clears the bitmap cached by a previous load on this reused view, so saving never
            // writes the earlier image.
            touchImageView.setTag(null);
            ImageLoader.getInstance()
                       .displayImage(imageUrls.get(position), touchImageView, displayOptions,
                                     imageLoadingListener);
            container.addView(pageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return pageView;
        }

        /**
         * 图片加载的回调
         */
        ImageLoadingListener imageLoadingListener = new ImageLoadingListener() {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                ((View) view.getTag(R.id.progressbar)).setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ((View) view.getTag(R.id.progressbar)).setVisibility(View.INVISIBLE);
            }

            // The view passed here is the bound image view; its plain tag now holds the bitmap
            // that onClick saves.
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // 缓存bitmap
                view.setTag(loadedImage);
                ((View) view.getTag(R.id.progressbar)).setVisibility(View.INVISIBLE);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
                ((View) view.getTag(R.id.progressbar)).setVisibility(View.INVISIBLE);
            }
        };

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pageViews for reuse by bindPage.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Tracks the page the user is looking at, which the save button reads through
            // getCurrentView.
            currentView = (View) object;
            super.setPrimaryItem(container, position, object);
        }

        /**
         * Null until the pager has set a primary item.
         */
        public View getCurrentView() {
            return currentView;
        }
    }
}
