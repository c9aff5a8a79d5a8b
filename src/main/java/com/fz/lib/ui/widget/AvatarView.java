/*
 * A FrameLayout stacks three ImageViews: a circular avatar centered horizontally, a frame image
 * covering the whole view on top of it, and a badge at the bottom end. init reads sizes, scale and
 * switches from XML attributes and builds the children in that order. onMeasure sizes the view as
 * the avatar size divided by frameScale, which leaves a ring of room for the frame. setAvatarUrls
 * loads both images through ImageLoader and switches between the framed layout (saved scale plus a
 * top margin) and the frameless one (scale 1, no margin); setAvatarUrl adds the badge to that.
 */
package com.fz.lib.ui.widget;

import com.fz.lib.ui.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fz.lib.imageloader.ImageLoader;
import com.fz.lib.imageloader.LoaderOptions;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 显示圆形头像框和图片
 */
public class AvatarView extends FrameLayout {

    /**
     * Passed to every PatchProxy.proxy call in this class; when a call reports isSupported, the
     * method returns at once and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fallback drawable, used both when no default_avatar attribute is given and when the view is
     * built without attributes.
     */
    public static final int defaultAvatar = R.drawable.lib_ui_circle_default_avatar;

    /**
     * 控件内头像宽度
     */
    public int avatarWidth;
    /**
     * 控件内头像高度
     */
    public int avatarHeight;
    /**
     * 头像缩放比例
     */
    public float frameScale;
    /**
     * 顶部头像和顶部边距比例
     */
    public float topPercent;
    public int defaultAvatarRes;
    public ImageView avatarImage;
    public ImageView frameImage;
    public ImageView badgeImage;
    public int avatarBgRes;
    public int avatarPadding;
    public int iconWidth;
    public int iconHeight;
    /**
     * 是否有头像框
     */
    public boolean keepFrame;
    /**
     * Holds the scale read at init, because frameScale is set to 1 whenever no frame is shown and
     * must be restored when a frame URL arrives.
     */
    public float savedFrameScale;

    public AvatarView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AvatarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, @Nullable AttributeSet attrs) {
        if (PatchProxy.proxy(new Object[]{context, attrs}, this, changeQuickRedirect, false, 31265, new Class[]{Context.class, AttributeSet.class}, Void.TYPE).isSupported) {
            return;
        }

        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.lib_ui_AvatarView, 0, 0);
            avatarWidth = ta.getDimensionPixelSize(R.styleable.lib_ui_AvatarView_lib_ui_avatar_width, 0);
            // Height uses getDimensionPixelOffset, which truncates, while width uses
            // getDimensionPixelSize, which rounds, so equal dp values can come out a pixel apart.
            avatarHeight = ta.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_avatar_height, 0);
            frameScale = ta.getFloat(R.styleable.lib_ui_AvatarView_lib_ui_frame_scale, 0.76f);
            topPercent = ta.getFloat(R.styleable.lib_ui_AvatarView_lib_ui_top_percent, 3.8f);
            defaultAvatarRes = ta.getResourceId(R.styleable.lib_ui_AvatarView_lib_ui_default_avatar, defaultAvatar);
            keepFrame = ta.getBoolean(R.styleable.lib_ui_AvatarView_lib_ui_is_keep_frame, false);
            avatarBgRes = ta.getResourceId(R.styleable.lib_ui_AvatarView_lib_ui_avatar_bg, 0);
            avatarPadding = ta.getDimensionPixelSize(R.styleable.lib_ui_AvatarView_lib_ui_avatar_padding, 0);
            iconWidth = ta.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_icon_width, 0);
            iconHeight = ta.getDimensionPixelOffset(R.styleable.lib_ui_AvatarView_lib_ui_icon_height, 0);
            ta.recycle();
        } else {
            // Without attributes, avatarWidth, avatarHeight, the icon sizes and the background
            // stay 0, so the avatar is laid out 0×0 and onMeasure yields a 0×0 view.
            frameScale = 0.76f;
            topPercent = 3.8f;
            defaultAvatarRes = defaultAvatar;
            keepFrame = false;
        }
        savedFrameScale = frameScale;
        avatarImage = new ImageView(context);
        avatarImage.setImageResource(defaultAvatarRes);
        // Padding is applied only together with a background, so avatar_padding alone changes
        // nothing.
        if (avatarBgRes > 0) {
            avatarImage.setBackgroundResource(avatarBgRes);
            avatarImage.setPadding(avatarPadding, avatarPadding, avatarPadding, avatarPadding);
        }

        LayoutParams params = new LayoutParams(avatarWidth, avatarHeight);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        if (keepFrame) {
            // topPercent is a divisor: with avatarHeight 100 px and the default 3.8, the margin is
            // (int)(26.3) = 26 px.
            params.topMargin = (int) (avatarHeight / topPercent);
        } else {
            // Frameless mode makes onMeasure size the view to exactly the avatar; the attribute
            // value survives in savedFrameScale.
            frameScale = 1;
        }
        addView(avatarImage, params);
        frameImage = new ImageView(context);
        // Added after the avatar, so it is drawn over it and fills the whole view, including the
        // margin around the avatar.
        addView(frameImage, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

        badgeImage = new ImageView(context);
        // A width or height of 0 means the attribute was not set, so that side wraps its drawable.
        params = new LayoutParams(iconWidth == 0 ? LayoutParams.WRAP_CONTENT : iconWidth, iconHeight == 0 ? LayoutParams.WRAP_CONTENT : iconHeight);
        params.gravity = Gravity.BOTTOM | Gravity.END;
        // Added last, so the badge is drawn above both the avatar and the frame.
        addView(badgeImage, params);
    }

    public ImageView getAvatarImageView() {
        return avatarImage;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (PatchProxy.proxy(new Object[]{widthMeasureSpec, heightMeasureSpec}, this, changeQuickRedirect, false, 31266, new Class[]{int.class, int.class}, Void.TYPE).isSupported) {
            return;
        }
        // Both specs are forced to EXACTLY, so the parent's constraints are ignored; an avatar of
        // 100×100 px with scale 0.76 gives (int)131.6 = 131 px each way.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec((int) (avatarWidth / frameScale), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (avatarHeight / frameScale), MeasureSpec.EXACTLY)
        );
    }

    /**
     * 设置图片
     *
     * @param avatarUrl 头像
     * @param frameUrl  头像框
     */
    public void setAvatarUrls(String avatarUrl, String frameUrl) {
        if (PatchProxy.proxy(new Object[]{avatarUrl, frameUrl}, this, changeQuickRedirect, false, 31267, new Class[]{String.class, String.class}, Void.TYPE).isSupported) {
            return;
        }
        // With a URL the avatar loads through ImageLoader, cropped to a circle, with the default
        // drawable as placeholder and error image; otherwise the default is shown directly.
        if (!FZUtils.isEmptyString(avatarUrl)) {
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.placeholderRes = options.errorRes = defaultAvatarRes;
            options.url = avatarUrl;
            options.transformations = new LoaderOptions.Transformation[]{LoaderOptions.Transformation.CIRCLE};
            loader.load(avatarImage, options);
        } else {
            avatarImage.setImageResource(defaultAvatarRes);
        }
        if (!FZUtils.isEmptyString(frameUrl)) {
            // Restoring the scale and the top margin returns to framed mode; setLayoutParams
            // requests a new layout, so onMeasure picks up the larger size.
            this.frameScale = savedFrameScale;
            LayoutParams avatarLp = (LayoutParams) avatarImage.getLayoutParams();
            avatarLp.topMargin = (int) (avatarHeight / topPercent);
            avatarImage.setLayoutParams(avatarLp);
            invalidate();
            ImageLoader loader = ImageLoader.getInstance();
            LoaderOptions options = new LoaderOptions();
            options.url = frameUrl;
            options.animationMode = 2;
            loader.load(frameImage, options);
        } else {
            // With keepFrame the framed scale and margin stay in place, so the view keeps the same
            // size whether or not a frame is shown.
            if (!keepFrame) {
                frameScale = 1;
                LayoutParams avatarLp = (LayoutParams) avatarImage.getLayoutParams();
                avatarLp.topMargin = 0;
                avatarImage.setLayoutParams(avatarLp);
                invalidate();
            }
            // Replacing the frame with a transparent color keeps an earlier frame from staying
            // visible.
            frameImage.setImageResource(android.R.color.transparent);
        }
    }

    /** Same as setAvatarUrls. */
    public void setAvatar(String avatarUrl, String frameUrl) {
        setAvatarUrls(avatarUrl, frameUrl);
    }

    /** Avatar and frame as setAvatarUrls, plus the badge drawable iconRes (0 shows no badge). */
    public void setAvatarUrl(String avatarUrl, String frameUrl, int iconRes) {
        setAvatarUrls(avatarUrl, frameUrl);
        // The badge starts visible but empty; 0 hides it, and any other value sets the drawable
        // and shows it.
        if (iconRes == 0) {
            badgeImage.setVisibility(GONE);
        } else {
            badgeImage.setImageResource(iconRes);
            badgeImage.setVisibility(VISIBLE);
        }
    }
}
