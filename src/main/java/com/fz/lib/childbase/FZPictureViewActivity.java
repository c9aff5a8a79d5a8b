/*
 * Full-screen picture viewer. onCreate reads the image list, start index, URL prefix and flags
 * from the intent extras. It fills a ViewPager through PreviewAdapter and keeps the title counter
 * in step through FZPictureViewActivity$3, which calls refreshIndex on each page change. When
 * saving is enabled, the title's right button sends the current page's path to
 * showOrDownloadImage. That method either hands a local file to Utils.copyFile, only reports an
 * already cached copy, or downloads the image into the cache directory behind a blocking progress
 * dialog. The static builders at the end produce the jump that carries the extras onCreate reads.
 */
package com.fz.lib.childbase;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.util.CommonHelper;

import com.fz.lib.childbase.common.OriginJump;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.childbase.data.javaimpl.IFileConstants;
import com.fz.lib.childbase.imageloader.ChildImageLoader;
import com.fz.lib.childbase.imageloader.FZImageBridge;
import com.fz.lib.childbase.imageloader.LoaderOptionsFactory;
import com.fz.lib.childbase.photopicker.FZIOperation;
import com.fz.lib.childbase.photoview.PhotoView;
import com.fz.lib.childbase.utils.Utils;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.trans.FZTransManager;
import com.fz.lib.trans.data.download2.IDownloadListener2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FZPictureViewActivity extends FZBaseActivity {
    public ViewPager viewPager;
    /**
     * Image paths or URLs; null when the extra is missing, and then onCreate sets up nothing.
     */
    public List<String> picturePaths;
    /**
     * Zero-based page shown first; the title shows it plus one.
     */
    public int index = 0;
    /**
     * Prefix joined in front of a path that is not a URL when downloading it.
     */
    public String msglogUrl;
    public boolean canSave = true;

    /**
     * Optional long-press handler; null when the extra is absent, and then a long press does
     * nothing.
     */
    public FZIOperation operation;

    /**
     * When false, the title shows the plain preview text instead of the position counter.
     */
    public boolean showIndex = true;
    /**
     * Builds one PhotoView per page on demand and returns the view itself as the page object,
     * which isViewFromObject depends on.
     */
    public class PreviewAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // A null list gives zero pages rather than failing.
            return picturePaths != null ? picturePaths.size() : 0;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            // The bridge may map the stored entry to another path; a null result falls back to the
            // raw entry.
            String image = FZImageBridge.getInstance().getImagePath(picturePaths.get(position));
            image = null == image ? picturePaths.get(position) : image;
            // An empty path still gets a blank PhotoView added, so every position has a page.
            if (!TextUtils.isEmpty(image)) {
                ChildImageLoader.getInstance().preloadImage(mActivity, photoView, image);
                LoaderOptions options = LoaderOptionsFactory.withPlaceholder(R.drawable.lib_childbase_img_default_pic);
                options.animationMode = 1;
                ChildImageLoader.getInstance().loadImage(mActivity, photoView, image, options);
            }
            container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Captured as final so the long-click handler gets the resolved path, not the raw list
            // entry.
            final String clickPath = image;
            photoView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (operation != null) {
                        operation.showOperation(mActivity, clickPath);
                    }
                    // Returns false, so the long press is reported as not consumed.
                    return false;
                }
            });
            return photoView;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_childbase_fz_activity_picture_view);
        viewPager = findViewById(R.id.view_pager);
        picturePaths = getIntent().getExtras().getStringArrayList("picture_paths");
        index = getIntent().getExtras().getInt("index", 0);
        msglogUrl = getIntent().getExtras().getString("extra_key_msglog_url");
        showIndex = getIntent().getExtras().getBoolean("is_show_index", true);
        canSave = getIntent().getExtras().getBoolean("is_can_save", true);
        operation = (FZIOperation) getIntent().getExtras().getSerializable("operation");
        // Without a list there is no save button, title or adapter.
        if (picturePaths != null) {
            if (canSave) {
                setupSaveButton();
            }
            // Set here directly, e.g. index 2 shows as 3; after this, page changes update it
            // through the listener.
            updateTitle(index + 1);
            PreviewAdapter previewAdapter = new PreviewAdapter();
            viewPager.setAdapter(previewAdapter);
            viewPager.addOnPageChangeListener(new FZPictureViewActivity$3(this));
            viewPager.setCurrentItem(index);
        }
    }

    /**
     * Clicks read the pager's current item at click time, so the page on screen is the one saved.
     */
    public void setupSaveButton() {
        mTvTitleRight.setVisibility(View.VISIBLE);
        mTvTitleRight.setText("保存");
        mTvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrDownloadImage(picturePaths.get(viewPager.getCurrentItem()));
            }
        });
    }

    // Lets the page change listener refresh the title.
    public static void refreshIndex(FZPictureViewActivity activity, int index) {
        activity.updateTitle(index);
    }

    /**
     * The index is one-based; with showIndex it fills the counter resource with the index and the
     * list size, e.g. 3 and 5. It needs picturePaths to be non-null, which onCreate checks before
     * the first call.
     */
    public final void updateTitle(int index) {
        if (showIndex) {
            mTvTitle.setText(getString(R.string.lib_childbase_picture_preview_index, index, picturePaths.size()));
        } else {
            mTvTitle.setText(R.string.lib_childbase_picture_preview);
        }
    }

    public void showOrDownloadImage(String imagePath) {
        final File f = new File(imagePath);
        // The cache target is the image cache directory plus the file name Utils extracts from the
        // path.
        String outputPath = IFileConstants.APP_IMAGE_CACHE_DIR + "/" + Utils.getFileName(imagePath);
        final StringBuilder outBuilder = new StringBuilder(outputPath);
        // Names without one of these lower-case endings get .jpg added, e.g. abc becomes abc.jpg
        // and abc.png stays; abc.PNG becomes abc.PNG.jpg.
        if (!outputPath.endsWith(".png") && !outputPath.endsWith(".jpg") && !outputPath.endsWith(".jpeg")) {
            outBuilder.append(".jpg");
        }
        File cacheFile = new File(outBuilder.toString());
        // A path that exists on disk counts as local; it is checked before the cache, so an
        // existing cached copy does not skip this branch.
        if (f.exists()) {
            // Skips Utils.copyFile when the image already sits at the cache path.
            if (!imagePath.equals(outBuilder.toString())) {
                Utils.copyFile(outBuilder.toString(), imagePath);
            }
            Toast.makeText(mActivity, getString(R.string.lib_childbase_toast_download_ishowfile, IFileConstants.APP_IMAGE_CACHE_DIR), Toast.LENGTH_SHORT).show();
            Utils.scanFile(mActivity, outBuilder.toString());
        } else if (cacheFile.exists()) {
            Toast.makeText(mActivity, getString(R.string.lib_childbase_toast_download_ishowfile, IFileConstants.APP_IMAGE_CACHE_DIR), Toast.LENGTH_SHORT).show();
        } else {
            // A relative path is joined to msglogUrl through CommonHelper.appendTwoString; a full
            // URL is used as is.
            String external_url = !Utils.isUrl(imagePath) ? CommonHelper.appendTwoString(new StringBuilder(), msglogUrl, imagePath) : imagePath;
            final ProgressDialog progressDialog = new ProgressDialog(mActivity);
            progressDialog.setMessage(getString(R.string.lib_childbase_downloading));
            // Not cancelable, so the dialog stays until onDone or onError dismisses it.
            progressDialog.setCancelable(false);
            progressDialog.show();
            // Saves to the same cache path built above; only onDone and onError act, and the
            // waiting and progress callbacks are ignored.
            FZTransManager.getInstance().createDownloadTask(external_url, outBuilder.toString(), new IDownloadListener2() {
                @Override
                public void onWaiting() {
                }

                @Override
                public void onPending() {
                }

                @Override
                public void onGetSize(long size) {
                }

                @Override
                public void onDownloading(float rawProgress, int progress) {
                }

                @Override
                public void onDone(String path) {
                    progressDialog.dismiss();
                    FZToast.showToast(mActivity, getString(R.string.lib_childbase_toast_download_ishowfile, IFileConstants.APP_IMAGE_CACHE_DIR), Toast.LENGTH_SHORT);
                    Utils.scanFile(mActivity, outBuilder.toString());
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onError(String error) {
                    progressDialog.dismiss();
                    FZToast.showToast(mActivity, "图片下载失败", Toast.LENGTH_SHORT);
                }
            }).enqueue();
        }
    }

    /**
     * One image with an empty prefix, so relative paths cannot be downloaded; the caller chooses
     * whether saving is allowed.
     */
    public static OriginJump createSingleJump(Context context, String imagePath, boolean canSave) {
        ArrayList<String> images = new ArrayList<>();
        images.add(imagePath);
        return buildJump(context, 0, images, "", canSave);
    }

    /**
     * One image with a prefix for relative paths; saving is always enabled.
     */
    public static OriginJump createJump(Context context, String imagePath, @NonNull String msglogUrl) {
        ArrayList<String> images = new ArrayList<>();
        images.add(imagePath);
        return buildJump(context, 0, images, msglogUrl, true);
    }

    public static OriginJump createJumpAtIndex(Context context, int index, ArrayList<String> imagePaths, @NonNull String msglogUrl) {
        return buildJump(context, index, imagePaths, msglogUrl, true);
    }

    /**
     * Every builder ends here. The keys must match those onCreate reads; is_show_index and
     * operation are never put, so they fall back to true and null.
     */
    public static OriginJump buildJump(Context context, int index, ArrayList<String> imagePaths, @NonNull String msglogUrl, boolean canSave) {
        return CommonHelper.originJumpWithInt(context, FZPictureViewActivity.class, "index", index)
                .putString("extra_key_msglog_url", msglogUrl)
                .putBoolean("is_can_save", canSave)
                .putStringArrayList("picture_paths", imagePaths);
    }

}
