package com.fz.lib.media.video;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

/**
 * The popup over the video for choosing its definition (standard, high, super): one row per
 * definition the video has, each with its name and its description (the video data's title).
 * Choosing a row tells the listener the definition and its URL and closes the popup.
 */
public class DefinitionSelectPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final Context context;
    public final View videoView;
    public final Map<FZVideoDefinition, FZVideoData> definitionMap;
    public final DefinitionChangedListener listener;
    /** Height used in portrait: the video's height. */
    public int popupHeight;
    public TextView standardText;
    public TextView standardSizeText;
    public TextView heightText;
    public TextView heightSizeText;
    public TextView superText;
    public TextView superSizeText;

    public DefinitionSelectPopupWindow(Context context, View videoView, Map<FZVideoDefinition, FZVideoData> definitionMap,
                                       DefinitionChangedListener listener) {
        super(context);
        this.context = context;
        this.videoView = videoView;
        this.definitionMap = definitionMap;
        this.listener = listener;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(0xCC000000);
        TextView[] standard = addRow(root, FZVideoDefinition.STANDARD, "标清");
        standardText = standard[0];
        standardSizeText = standard[1];
        TextView[] height = addRow(root, FZVideoDefinition.HEIGHT, "高清");
        heightText = height[0];
        heightSizeText = height[1];
        TextView[] superRow = addRow(root, FZVideoDefinition.SUPER, "超清");
        superText = superRow[0];
        superSizeText = superRow[1];
        setContentView(root);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);
        setOutsideTouchable(true);
    }

    private TextView[] addRow(LinearLayout root, final FZVideoDefinition definition, String name) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, context.getResources().getDisplayMetrics());
        row.setPadding(padding, padding, padding, padding);
        TextView nameText = new TextView(context);
        nameText.setText(name);
        nameText.setTextColor(Color.WHITE);
        nameText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView sizeText = new TextView(context);
        sizeText.setTextColor(Color.WHITE);
        sizeText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        final FZVideoData data = definitionMap == null ? null : definitionMap.get(definition);
        if (data == null) {
            row.setVisibility(View.GONE);
        } else {
            sizeText.setText(data.title);
        }
        row.addView(nameText);
        row.addView(sizeText);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && data != null) {
                    listener.onDefinitionChanged(definition, data.url);
                }
                dismiss();
            }
        });
        root.addView(row);
        return new TextView[]{nameText, sizeText};
    }

    /** Told which definition was chosen and the URL to play. */
    public interface DefinitionChangedListener {
        void onDefinitionChanged(FZVideoDefinition definition, String url);
    }

    /** Decides which definitions the user may choose; set on FZMediaSDK. */
    public interface DefinitionPermission {
    }
}
