/*
 * Provides a toolbar view with a status-bar spacer, left text or icons, a title, right text or an
 * icon, an unread-mail badge area and a divider, and routes their clicks to listeners. Every
 * constructor calls initView, which inflates the layout into this view and then wires each
 * clickable child to this class's own onClick. The setters keep the slots on each side exclusive:
 * left text hides both left icons, and right text, the right icon and the mail area replace one
 * another. onClick dispatches by view identity to whichever of the two listener types are set.
 * adjustStatusBarHeight sizes the spacer to the system status bar.
 */
package com.fz.lib.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.fz.lib.ui.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimpleToolbar extends RelativeLayout implements View.OnClickListener {
    /**
     * Robust redirect hook read by every PatchProxy.proxy call in this class, and shared by all
     * toolbars because it is static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public interface BaseOnClickListener {
        void onLeftClick(View view);

        void onRightClick(View view);
    }

    public interface SimpleOnClickListener extends BaseOnClickListener {
        void onTitleClick(View view);

        void onMailClick(View view);

        void onLeftTwoClick(View view);
    }

    /**
     * Spacer above the bar; adjustStatusBarHeight gives it the system status bar height and shows
     * it.
     */
    public View statsBar;
    public TextView tvLeft;
    public ImageView imageLeft;
    public ImageView imageLeftTwo;
    public TextView tvTitle;

    public TextView tvRight;
    public ImageView imageRight;
    /**
     * Both listeners may be set at once. Left and right clicks reach both, base first, while
     * title, mail and second-left clicks reach only simpleOnClickListener.
     */
    public BaseOnClickListener baseOnClickListener;
    public SimpleOnClickListener simpleOnClickListener;
    public ViewGroup layoutBar;
    public FrameLayout mailLayout;
    public ImageView imageMail;
    public TextView tvMailCount;
    public ImageView imageMailPoint;
    public View divider;

    public SimpleToolbar(Context context) {
        super(context);
        initView();
    }

    public SimpleToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SimpleToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * The constructors call this, and being final it cannot be overridden, so construction always
     * runs this version.
     */
    public final void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 31096, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With this as the root, inflate attaches the layout and returns the toolbar itself, so
        // the lookups that follow search this view's subtree.
        View view = inflate(getContext(), R.layout.lib_ui_toolbar_simple, this);
        initView(view);
    }

    private void initView(View view) {
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31097, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup roots = (ViewGroup) view.findViewById(R.id.mLayoutRoot);
        statsBar = view.findViewById(R.id.mStatsBar);

        layoutBar = (ViewGroup) view.findViewById(R.id.mLayoutBar);

        tvLeft = (TextView) view.findViewById(R.id.mTvLeft);
        // Every clickable child shares this.onClick, which tells them apart by reference.
        tvLeft.setOnClickListener(this);
        imageLeft = (ImageView) view.findViewById(R.id.mImageLeft);
        imageLeft.setOnClickListener(this);
        imageLeftTwo = (ImageView) view.findViewById(R.id.mImageLeftTwo);
        imageLeftTwo.setOnClickListener(this);

        tvTitle = (TextView) view.findViewById(R.id.mTvTitle);
        tvTitle.setOnClickListener(this);

        tvRight = (TextView) view.findViewById(R.id.mTvRight);
        tvRight.setOnClickListener(this);
        imageRight = (ImageView) view.findViewById(R.id.mImageRight);
        imageRight.setOnClickListener(this);

        mailLayout = (FrameLayout) view.findViewById(R.id.mMailLayout);
        // The listener is on the mail container, so a tap anywhere on the icon, count or dot
        // reaches onMailClick.
        mailLayout.setOnClickListener(this);
        imageMail = (ImageView) view.findViewById(R.id.mImageMail);
        tvMailCount = (TextView) view.findViewById(R.id.mTvMailCount);
        imageMailPoint = (ImageView) view.findViewById(R.id.mImageMailPoint);

        // Tints the mail icon with the lib_ui_c1 color resolved from the current context.
        imageMail.setColorFilter(ContextCompat.getColor(getContext(), R.color.lib_ui_c1));

        divider = view.findViewById(R.id.mDivider);
    }

    public void setBaseOnClickListener(BaseOnClickListener listener) {
        this.baseOnClickListener = listener;
    }

    public void setSimpleOnClickListener(SimpleOnClickListener listener) {
        this.simpleOnClickListener = listener;
    }

    public void setLayoutBarBackground(Drawable drawable) {
        if (PatchProxy.proxy(new Object[]{drawable}, this, changeQuickRedirect, false, 31093, new Class[]{Drawable.class}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackground(drawable);
    }

    public void setLayoutBarBackgroundColor(@ColorInt int color) {
        if (PatchProxy.proxy(new Object[]{new Integer(color)}, this, changeQuickRedirect, false, 31094, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackgroundColor(color);
    }

    public void setLayoutBarBackgroundResource(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 31095, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        layoutBar.setBackgroundResource(resource);
    }

    public void setTitleText(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31098, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Setting a title also makes it visible, so the title stays hidden until this is called.
        tvTitle.setText(title);
        tvTitle.setVisibility(VISIBLE);
    }

    public void setLeftText(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31099, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        // Left text takes over the left side by hiding both the primary and the second left icon.
        tvLeft.setText(title);
        tvLeft.setVisibility(VISIBLE);
        imageLeft.setVisibility(GONE);
        imageLeftTwo.setVisibility(GONE);
    }

    public void setRightText(String title) {
        if (PatchProxy.proxy(new Object[]{title}, this, changeQuickRedirect, false, 31100, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        tvRight.setText(title);
        tvRight.setVisibility(VISIBLE);
        imageRight.setVisibility(GONE);
        mailLayout.setVisibility(GONE);
    }

    public void setLeftResource(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 31101, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Showing the left icon hides the left text but leaves imageLeftTwo as it is, so both left
        // icons can show together.
        imageLeft.setImageResource(resource);
        imageLeft.setVisibility(VISIBLE);
        tvLeft.setVisibility(GONE);
    }

    public void setLeftTwoResource(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 31102, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Only shows the second icon and does not hide tvLeft, so left text and this icon can
        // appear together.
        imageLeftTwo.setImageResource(resource);
        imageLeftTwo.setVisibility(VISIBLE);
    }

    public void setRightResource(@DrawableRes int resource) {
        if (PatchProxy.proxy(new Object[]{new Integer(resource)}, this, changeQuickRedirect, false, 31103, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The right icon hides both the right text and the mail area, since the right side shows
        // one of the three.
        imageRight.setImageResource(resource);
        imageRight.setVisibility(VISIBLE);
        tvRight.setVisibility(GONE);
        mailLayout.setVisibility(GONE);
    }


    /**
     * Switches the right side to the mail area. A count of zero or below shows only the dot, so 0
     * or -3 gives a dot. A positive count shows the number as typed, so 7 shows "7" and 150 shows
     * "150", with no cap.
     */
    public void setUnReadMailCount(int count) {
        if (PatchProxy.proxy(new Object[]{new Integer(count)}, this, changeQuickRedirect, false, 31104, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        tvRight.setVisibility(GONE);
        imageRight.setVisibility(GONE);
        mailLayout.setVisibility(VISIBLE);

        if (count <= 0) {
            imageMailPoint.setVisibility(VISIBLE);
            tvMailCount.setVisibility(GONE);
        } else {
            imageMailPoint.setVisibility(GONE);
            tvMailCount.setVisibility(VISIBLE);
            tvMailCount.setText(String.valueOf(count));
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Redirected clicks are still sent to Sensors analytics before returning, just as the
        // normal path reports them at the end.
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 31092, new Class[]{View.class}, Void.TYPE).isSupported) {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            return;
        }
        // Matching is by reference against the cached children; a view that matches none is only
        // tracked.
        if (view == tvLeft || view == imageLeft) {
            if (null != baseOnClickListener) {
                baseOnClickListener.onLeftClick(view);
            }
            if (null != simpleOnClickListener) {
                simpleOnClickListener.onLeftClick(view);
            }
        } else if (view == imageLeftTwo) {
            if (null != simpleOnClickListener) {
                simpleOnClickListener.onLeftTwoClick(view);
            }
        } else if (view == tvTitle) {
            if (null != simpleOnClickListener) {
                simpleOnClickListener.onTitleClick(view);
            }
        } else if (view == tvRight || view == imageRight) {
            if (null != baseOnClickListener) {
                baseOnClickListener.onRightClick(view);
            }
            if (null != simpleOnClickListener) {
                simpleOnClickListener.onRightClick(view);
            }
        } else if (view == mailLayout) {
            if (null != simpleOnClickListener) {
                simpleOnClickListener.onMailClick(view);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * The activity serves only as the Context for the resource lookup; the spacer's height is
     * replaced and the spacer shown.
     */
    public void adjustStatusBarHeight(@NonNull Activity activity) {
        if (PatchProxy.proxy(new Object[]{activity}, this, changeQuickRedirect, false, 31105, new Class[]{Activity.class}, Void.TYPE).isSupported) {
            return;
        }

        //set status bar height
        ViewGroup.MarginLayoutParams statusParams = null;
        // The parent's type decides which LayoutParams subclass to cast to, so that the spacer
        // keeps its existing margin and rule settings when its params are set back.
        if (statsBar.getParent() instanceof RelativeLayout)
            statusParams = (RelativeLayout.LayoutParams) statsBar.getLayoutParams();
        else if (statsBar.getParent() instanceof LinearLayout)
            statusParams = (LinearLayout.LayoutParams) statsBar.getLayoutParams();


        statusParams.height = getStatusBarHeight(activity);
        statsBar.setLayoutParams(statusParams);
        statsBar.setVisibility(VISIBLE);
    }

    public void setDividerVisibile(boolean isVisible) {
        if (PatchProxy.proxy(new Object[]{new Byte(isVisible ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 31107, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden divider takes no layout space.
        divider.setVisibility(isVisible ? VISIBLE : GONE);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name in the android package and
     * returns it in pixels. getIdentifier returns 0 when the name is not found, and the height
     * then stays 0. For example, a 24dp value on a density-3 screen gives 72 pixels.
     */
    private int getStatusBarHeight(Context context) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 31106, new Class[]{Context.class}, Integer.TYPE);
        if (result.isSupported) {
            return ((Integer) result.result).intValue();
        }
        //get status bar height
        int statusBarHeight = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = context.getResources().getDimensionPixelSize(resourceId);
        }
        return statusBarHeight;
    }
}
