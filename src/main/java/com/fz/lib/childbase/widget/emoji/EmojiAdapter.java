package com.fz.lib.childbase.widget.emoji;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.fz.lib.childbase.R;

import java.util.List;

/**
 * One page of the emoji grid: each cell shows the emoji's picture; the 21st cell is the delete
 * key, and padding entries without a name stay blank.
 */
public class EmojiAdapter extends BaseAdapter {
    /** Position of the delete key on every page. */
    public static final int DELETE_POSITION = 20;

    public Context context;
    public List<Emoji> emojis;
    public int cellSize;

    public EmojiAdapter(Context context, List<Emoji> emojis) {
        this.context = context;
        this.emojis = emojis;
        cellSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getCount() {
        return emojis == null ? 0 : emojis.size();
    }

    @Override
    public Emoji getItem(int position) {
        return emojis.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView;
        if (convertView instanceof ImageView) {
            imageView = (ImageView) convertView;
        } else {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = cellSize / 6;
            imageView.setPadding(padding, padding, padding, padding);
            imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, cellSize));
        }
        Emoji emoji = emojis.get(position);
        if (position == DELETE_POSITION) {
            imageView.setImageResource(R.drawable.lib_childbase_btn_emoji_del_normal);
        } else if (emoji == null || emoji.name == null || emoji.index == 0) {
            imageView.setImageDrawable(null);
        } else {
            imageView.setImageResource(emoji.index);
        }
        return imageView;
    }
}
