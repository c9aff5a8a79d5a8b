/*
 * Shows a swipeable full-screen list of images whose URLs or local paths come from the intent,
 * with a page counter, a back button and a save button that writes the visible bitmap to the app
 * picture folder. onCreate runs initData first, which reads the extras and clamps the start index.
 * initViewPager comes next, because it needs the inflater and the URL list to build pages, and it
 * ends by wiring the action bar. PhotoPagerAdapter reuses five inflated page views in rotation and
 * records the page in front as currentPageView for the save button. A tap on any photo closes the
 * viewer, and a long press calls onPhotoLongPress, an empty hook for subclasses.
 */
package com.prilavex.child.peiyin.activity.space.photo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.config.AppPaths;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import refactor.thirdParty.image.ImageLoader2;
import com.prilavex.child.peiyin.activity.view.HackyViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * 单张图片查看
 *
 */
public class PictureViewActivity extends BaseActivity {
    protected HackyViewPager viewPager;
    protected PagerAdapter pagerAdapter;
    /**
     * The five reusable page views that PhotoPagerAdapter.bindPage fills.
     */
    protected List<View> pageViews;
    protected LayoutInflater inflater;
    /**
     * Image sources, handed to the image loader together with isLocal.
     */
    protected List<String> urls;
    protected Context context;
    protected ImageLoader2 imageLoader;
    protected boolean isLocal;
    /**
     * Start page, kept within the URL list by initData.
     */
    protected int initPosition;
    /**
     * The page the pager last reported as primary; null until the first page is set.
     */
    protected View currentPageView;
    /**
     * Shared by every photo view, so a single tap anywhere closes the viewer.
     */
    private PhotoViewAttacher.OnViewTapListener tapListener = new PhotoViewAttacher.OnViewTapListener() {

        @Override
        public void onViewTap(View view, float x, float y) {
            finish();
        }
    };
    protected RelativeLayout actionBar;
    protected TextView rightButton;
    protected TextView title;
    protected View backButton;

    /**
     * The extra keys here must match those read in initData; subclasses reuse this intent and
     * change its target class.
     */
    public static Intent createIntent(Context context, boolean isLocal, int initPos, ArrayList<String> urls) {
        Intent intent = new Intent(context, PictureViewActivity.class);
        intent.putExtra("is_local", isLocal);
        intent.putExtra("initPos", initPos);
        intent.putExtra("url_list", urls);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_view);
        // initData must come first: initPageViews uses its inflater, and the adapter reads its URL
        // list.
        initData();
        initViewPager();
    }

    @SuppressLint("InflateParams")
    private void initViewPager() {
        initPageViews();
        viewPager = (HackyViewPager) findViewById(R.id.view_pager);
        pagerAdapter = new PhotoPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(initPosition);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                if (title != null) {
                    // The counter is one-based: selecting page 0 of 4 shows "1/4".
                    title.setText(arg0 + 1 + "/" + pagerAdapter.getCount());
                }
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
        initActionBar();
    }

    private void initActionBar() {
        actionBar = (RelativeLayout) findViewById(R.id.rl_actionbar);
        rightButton = (TextView) findViewById(R.id.tv_right);
        title = (TextView) findViewById(R.id.title);
        backButton = findViewById(R.id.iv_left);
        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rightButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Saving needs a page in front; without one, the tap does nothing.
                if (viewPager != null && pagerAdapter != null
                        && pagerAdapter.getCount() != 0 && currentPageView != null) {
                    ImageView imageView = (ImageView) currentPageView.findViewById(R.id.photo_view);
                    // Only a BitmapDrawable can be saved; any other drawable, or none, is treated
                    // as still loading.
                    if (imageView.getDrawable() != null && (imageView.getDrawable() instanceof BitmapDrawable)) {
                        Bitmap bm = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                        if (bm == null) {
                            ToastUtils2.showWithDuration(PictureViewActivity.this, R.string.image_loading, Toast.LENGTH_LONG);
                        } else {
                            if (saveBitmap(bm)) {
                                Toast.makeText(PictureViewActivity.this, getString(R.string.save_to) + AppPaths.picturePath, Toast.LENGTH_LONG).show();
                            }
                        }
                    } else {
                        Toast.makeText(PictureViewActivity.this, "Image loading，Please waiting...", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
        // The page listener was added after setCurrentItem, so the starting counter is set here;
        // with initPosition 2 and five URLs it shows "3/5".
        title.setText(initPosition + 1 + "/" + pagerAdapter.getCount());
    }

    /**
     * Returns true only when the bitmap was written. A null bitmap or an empty path returns false
     * without touching the disk, and an IOException is logged and returns false.
     */
    private boolean saveBitmap(Bitmap b) {
        boolean ret = false;
        try {
            String path = AppPaths.picturePath;
            if (b != null && !TextUtils.isEmpty(path)) {
                File folder = new File(path);
                if (!folder.exists()) {
                    // Missing folders are created before the stream is opened.
                    folder.mkdirs();
                }
                // newFileName begins with a slash, so it can be appended directly to the folder
                // path.
                final FileOutputStream out = new FileOutputStream(folder.getPath() + newFileName());
                // Writes a JPEG at quality 100, the highest setting.
                b.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.close();
                ret = true;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    private String newFileName() {
        // Combines a fixed prefix with the current time down to milliseconds.
        return "/kiddub_" + new SimpleDateFormat("yyyyMMdd_hhmmss_SSS").format(new Date()) + ".jpg";
    }

    @SuppressLint("InflateParams")
    private void initPageViews() {
        // Five views are shared among all positions; position p uses view p % 5.
        pageViews = new ArrayList<View>();
        pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
        pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
        pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
        pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
        pageViews.add(inflater.inflate(R.layout.view_single_picture, null));
        for (View view : pageViews) {
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            final View progressbar = view.findViewById(R.id.progressbar);
            photoView.setOnViewTapListener(tapListener);
            // The long press is consumed and passed on to the overridable hook.
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onPhotoLongPress(v);
                    return true;
                }
            });
        }
    }

    /**
     * Empty by default; subclasses override it to react to a long press.
     */
    protected void onPhotoLongPress(View v) {
    }

    private void initData() {
        this.context = this;
        inflater = LayoutInflater.from(context);
        imageLoader = ImageLoader2.getInstance();
        Intent intent = getIntent();
        isLocal = intent.getBooleanExtra("is_local", false);
        urls = intent.getStringArrayListExtra("url_list");
        if (urls != null) {
            initPosition = intent.getIntExtra("initPos", 0);
            // An out-of-range start index falls back to 0: with 3 URLs, initPos 5 or -1 becomes 0.
            // With no URL list, the index stays 0.
            if (initPosition < 0 || initPosition > urls.size() - 1) {
                initPosition = 0;
            }
        }
    }

    /**
     * Each page is one of the shared views from pageViews and serves as its own key, so
     * isViewFromObject compares by identity.
     */
    protected class PhotoPagerAdapter extends PagerAdapter {
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return createPage(container, position);
        }

        @Override
        public int getCount() {
            // A missing URL list gives an empty pager.
            return urls != null ? urls.size() : 0;
        }

        public View createPage(ViewGroup container, int position) {
            View view = bindPage(position);
            // -1 for width and height is MATCH_PARENT.
            container.addView(view, -1, -1);
            return view;
        }

        private View bindPage(int position) {
            // Picks a recycled view: with five views, position 7 uses view 2.
            int viewId = position % pageViews.size();
            View view = pageViews.get(viewId);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            // The progress bar is hidden, and default_pic is passed for both drawable arguments of
            // the loader.
            view.findViewById(R.id.progressbar).setVisibility(View.GONE);
            imageLoader.displayImage(photoView, urls.get(position), isLocal, R.drawable.default_pic, R.drawable.default_pic);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in pageViews for reuse.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            // Records the page in front so the save button can find its image.
            currentPageView = (View) object;
        }
    }
}
