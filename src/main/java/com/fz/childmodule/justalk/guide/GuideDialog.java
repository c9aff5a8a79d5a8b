/*
 * Full-window dialog whose root PullOutLayout cuts out a circle and holds a clickable area over
 * it, a known button with text, and an optional touch image. setCircleLocation must run before
 * addGuideKnownLay and addTouchImageView, because both read the guide fields it sets and the known
 * layout may be placed below the area view it adds. Clicks on the area, the button or the root
 * notify the OptionListener and then dismiss. Any dismissal sets the preference flag, so
 * showIfNeeded will not show the same key again.
 */
package com.fz.childmodule.justalk.guide;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fz.childmodule.justalk.R;
import com.fz.childmodule.justalk.data.javabean.Prefs;
import com.fz.childmodule.justalk.widget.PullOutLayout;
import com.fz.lib.logger.FZLogger;
import com.fz.lib.utils.FZUtils;

public class GuideDialog extends Dialog implements View.OnClickListener, DialogInterface.OnDismissListener {
    private static final String TAG = "GuideDialog";
    private PullOutLayout pullOutLayout;
    private ImageView touchImageView;
    private Button knownButton;
    private TextView textView;
    private Context context;
    private View guideAreaView;
    public String prefKey;
    private OptionListener optionListener;

    /**
     * Window-pixel bounds of the circle's square, filled by setCircleLocation; guideOffset is
     * never reassigned here, so it stays 0.
     */
    private int guideTop, guideLeft, guideRightMargin, guideHeight, guideWidth, guideOffset = 0, bottomSpace;

    public GuideDialog(Context context) {
        super(context, R.style.module_justalk_GuideDialog);
        init(context);
    }

    public GuideDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    private void init(Context context) {
        setContentView(R.layout.module_justalk_guide_dialog);
        this.context = context;
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        pullOutLayout = (PullOutLayout) findViewById(R.id.pol_root);
        // Taps on the root that no child handles reach onClick as the outside case.
        pullOutLayout.setOnClickListener(this);
        setOnDismissListener(this);
    }

    @Override
    public void onClick(View view) {
        // One callback fires per click, chosen by which view was tapped, and every click then
        // dismisses.
        if (view == guideAreaView) {
            if (optionListener != null) {
                optionListener.onOptionClick();
            }
        } else if (view == knownButton) {
            if (optionListener != null) {
                optionListener.onKnownClick();
            }
        } else if (view == pullOutLayout) {
            if (optionListener != null) {
                optionListener.onOutsideClick();
            }
        }
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        // Runs for every dismissal, including the back key, so the flag is set even when no button
        // was tapped.
        Prefs.getInstance().setFlag(prefKey);
        if (optionListener != null) {
            optionListener.onGuideDismiss();
        }
    }

    public void setPrefKey(String prefKey) {
        this.prefKey = prefKey;
    }

    public void setOptionListener(OptionListener optionListener) {
        this.optionListener = optionListener;
    }

    public void showIfNeeded() {
        // Shown only while the flag for prefKey is unset.
        if (!Prefs.getInstance().isFlagSet(prefKey)) {
            FZLogger.debug(TAG, "showDialog,activity:" + context.getClass().getSimpleName());
            show();
        }
    }

    public void addGuideKnownLay(int margin, boolean isBottom, int gravity, int space, String text) {
        LayoutInflater inflater = LayoutInflater.from(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        LinearLayout knownLay = (LinearLayout) inflater.inflate(R.layout.module_justalk_guide_known_lay_b, null);
        knownLay.setGravity(gravity);
        // Padding below 15dp is raised to 15dp, so a view touching the screen edge still gets a
        // gap; a padding of 0 becomes 15dp in pixels.
        if (space < GuideDialogFactroy.dpToPx(15)) {
            space = (int) GuideDialogFactroy.dpToPx(15);
        }
        // Any gravity other than LEFT or RIGHT leaves the layout without side padding.
        if (gravity == Gravity.LEFT) {
            knownLay.setPadding(space, 0, 0, 0);
        } else if (gravity == Gravity.RIGHT) {
            knownLay.setPadding(0, 0, space, 0);
        }
        if (isBottom) {
            // The bottom margin adds the space below the circle and the circle's height:
            // bottomSpace 1424, guideHeight 120 and margin 100 give 1644, which places the
            // layout's bottom edge above the circle.
            margin = bottomSpace + guideHeight + margin;
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            FZLogger.debug(TAG, "addGuideKnownLay,bottom:" + margin);
            layoutParams.setMargins(0, 0, 0, margin);
        } else {
            layoutParams.setMargins(0, margin, 0, 0);
            // Placing the layout below relies on the area view, added by setCircleLocation,
            // carrying this id.
            layoutParams.addRule(RelativeLayout.BELOW, R.id.module_justalk_guide_option);
        }
        knownLay.setLayoutParams(layoutParams);
        pullOutLayout.addView(knownLay);
        // Until this runs, knownButton is null and onClick never takes the known branch.
        knownButton = (Button) knownLay.findViewById(R.id.guide_known);
        knownButton.setOnClickListener(this);
        textView = (TextView) knownLay.findViewById(R.id.guide_text);
        textView.setText(text);

    }

    public void addTouchImageView(boolean backgroundIsCircle, int margin, boolean isBig) {
        touchImageView = new ImageView(context);
        touchImageView.setScaleType(ImageView.ScaleType.CENTER);
        // Top centres a 200dp image vertically on the circle: at density 2, guideTop 280 and
        // guideHeight 120 give 280 + 60 - 200 = 140.
        int top = (int) (guideTop + guideHeight / 2 - GuideDialogFactroy.dpToPx(200) / 2f);
        // Bottom is the space below the circle minus half the image; it goes negative when less
        // than 100dp is left.
        int bottom = (int) (bottomSpace - GuideDialogFactroy.dpToPx(200) / 2f);
        FZLogger.debug(TAG, "addTouchImageView, top:" + top);
        FZLogger.debug(TAG, "addTouchImageView, bottom:" + bottom);
        FZLogger.debug(TAG, "addTouchImageView,isBig:" + isBig);
        RelativeLayout.LayoutParams layoutParams;
        if (backgroundIsCircle) {
            layoutParams = new RelativeLayout.LayoutParams((int) GuideDialogFactroy.dpToPx(200), (int) GuideDialogFactroy.dpToPx(200));
            FZLogger.debug(TAG, "addTouchImageView, guideAreWidth:" + guideWidth);
            FZLogger.debug(TAG, "addTouchImageView, guideAreLeft:" + guideLeft);
            // Left centres the image horizontally in the same way, and rightMargin mirrors it from
            // the right edge.
            int left = (int) (guideLeft + guideWidth / 2 - GuideDialogFactroy.dpToPx(200) / 2f);
            int rightMargin = (int) (guideRightMargin - GuideDialogFactroy.dpToPx(200) / 2f);
            FZLogger.debug(TAG, "addTouchImageView, left:" + left);
            FZLogger.debug(TAG, "addTouchImageView, rightMargin:" + rightMargin);
            if (isBig) {
                touchImageView.setImageResource(R.drawable.module_justalk_common_aperture_big);
            } else {
                touchImageView.setImageResource(R.drawable.module_justalk_common_aperture);
            }
            // A positive bottom is replaced by 0, so only a negative bottom margin is applied.
            layoutParams.setMargins(left, top, rightMargin, bottom > 0 ? 0 : bottom);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, (int) GuideDialogFactroy.dpToPx(200));
            if (isBig) {
                touchImageView.setImageResource(R.drawable.module_justalk_common_circle_big);
            } else {
                touchImageView.setImageResource(R.drawable.module_justalk_common_circle_small);
            }
            // This layout right-aligns the image with the guide area and uses margin as its right
            // margin.
            layoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.module_justalk_guide_option);
            layoutParams.setMargins(0, top, margin, bottom);
        }
        touchImageView.setLayoutParams(layoutParams);
        pullOutLayout.addView(touchImageView);
    }

    public void setCircleLocation(int x, int y, int radius, int stateBarHeight, int navigationBarHeight) {
        FZLogger.debug(TAG, "setCircleLocation,x:" + x + ",y:" + y + ",radius:" + radius);
        // The cut-out uses the raw coordinates; only the fields below are adjusted for the bars.
        pullOutLayout.pullOutCircle(x, y, radius);
        // The guide fields are in window coordinates: the status bar is subtracted from screen y,
        // and bottomSpace is what is left below the circle, above the navigation bar.
        guideTop = y - stateBarHeight - radius;
        // Example: screen height 1920, navigation bar 96, y 340 and radius 60 give 1920 - 96 - 400
        // = 1424.
        bottomSpace = FZUtils.getScreenHeight(context) - navigationBarHeight - (y + radius);
        guideLeft = x - radius;
        guideRightMargin = FZUtils.getScreenWidth(context) - x - radius;
        guideHeight = radius * 2;
        guideWidth = radius * 2;
        // With guideOffset 0, the area is exactly the circle's bounding square.
        addGuideAreView(guideLeft - guideOffset, guideTop - guideOffset, guideWidth + guideOffset, guideHeight + guideOffset);
    }

    private void addGuideAreView(int left, int top, int width, int height) {
        FZLogger.debug(TAG, "addGuideAreView,left:" + left + ",top:" + top + ",width:" + width + ",height:" + height);
        guideAreaView = new View(context);
        guideAreaView.setId(R.id.module_justalk_guide_option);
        guideAreaView.setOnClickListener(this);
        pullOutLayout.addView(guideAreaView);
        // The transparent view takes clicks over the circle and reports them as the option case.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width + guideOffset, height + guideOffset);
        layoutParams.setMargins(left - guideOffset, top - guideOffset, 0, 0);
        guideAreaView.setLayoutParams(layoutParams);
        guideAreaView.setBackgroundColor(Color.TRANSPARENT);
        guideAreaView.setOnClickListener(this);
    }

    public interface OptionListener {
        void onOutsideClick();//点击外围

        void onKnownClick();//知道了

        void onOptionClick();//点击选项

        void onGuideDismiss();//消失时候
    }
}
