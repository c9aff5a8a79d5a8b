/*
 * Follow button for search results: a RelativeLayout that inflates its own layout into itself and
 * then restyles that layout by follow state. Each constructor runs initView, which stores the
 * context and looks up the icon, label and root container. setFollowStyle relies on those three
 * references, so it must not run before construction ends. Every branch of its switch sets
 * background, icon, label and text color together, so the four parts never show different states.
 */
package com.fz.childmodule.square.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.square.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 搜索结果关注按钮
 */
public class SquareFollowView extends RelativeLayout{
    /**
     * Static hook checked by PatchProxy at the top of each method; when the proxy reports the call
     * as supported, the method returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView followIcon;
    public TextView followText;
    public LinearLayout rootLayout;
    public View rootView;
    public Context context;

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 22025, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.context = context;
        // Passing this as the parent attaches the inflated layout to this view, so the returned
        // rootView is this view itself and the lookups below search its new children.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.child_square_view_custom_follow, this);

        // The casts fix the types the layout must declare: img_follow an ImageView, tv_follow a
        // TextView and layout_root a LinearLayout, or a ClassCastException is thrown during
        // construction.
        this.followIcon = (ImageView) rootView.findViewById(R.id.img_follow);
        this.followText = (TextView) rootView.findViewById(R.id.tv_follow);
        this.rootLayout = (LinearLayout) rootView.findViewById(R.id.layout_root);
    }

    public SquareFollowView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Used when the view is inflated from XML; attrs and defStyle reach only the superclass, and
     * no custom attributes are read.
     */
    public SquareFollowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SquareFollowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    // 2：已关注；3：互相关注；其他：关注
    public void setFollowStyle(int followType) {
        if (PatchProxy.proxy(new Object[]{Integer.valueOf(followType)}, this, changeQuickRedirect, false, 22026, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Case 1 and default set identical resources, so any value other than 2 or 3, such as 0 or
        // 5, shows the add-follow label on the 4dd250-stroked background; cases 2 and 3 share the
        // 999999 stroke and text color and differ only in icon and label.
        switch (followType) {
            case 1:
                this.rootLayout.setBackgroundResource(R.drawable.child_square_stroke_4dd250);
                this.followIcon.setImageResource(R.drawable.square_my_icon_people_add);
                this.followText.setText(R.string.child_square_search_follow_add);
                this.followText.setTextColor(getResources().getColor(R.color.c1));
                return;
            case 2:
                this.rootLayout.setBackgroundResource(R.drawable.child_square_stroke_999999);
                this.followIcon.setImageResource(R.drawable.square_my_icon_peoplelist_exadd);
                this.followText.setText(R.string.child_square_search_followed);
                this.followText.setTextColor(Color.parseColor("#999999"));
                return;
            case 3:
                this.rootLayout.setBackgroundResource(R.drawable.child_square_stroke_999999);
                this.followIcon.setImageResource(R.drawable.square_icon_peoplelist_exadd);
                this.followText.setText(R.string.child_square_search_follow_each_other);
                this.followText.setTextColor(Color.parseColor("#999999"));
                return;
            default:
                this.rootLayout.setBackgroundResource(R.drawable.child_square_stroke_4dd250);
                this.followIcon.setImageResource(R.drawable.square_my_icon_people_add);
                this.followText.setText(R.string.child_square_search_follow_add);
                this.followText.setTextColor(getResources().getColor(R.color.c1));
                return;
        }
    }
}
