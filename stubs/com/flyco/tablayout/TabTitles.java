// Part of the FlycoTabLayout stand-in: makes a tab's title TextView, with the library's tv_tab_title id
// when the app's resources define it.
package com.flyco.tablayout;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

final class TabTitles {
    private TabTitles() {
    }

    static TextView create(Context context, CharSequence title) {
        TextView textView = new TextView(context);
        int id = context.getResources().getIdentifier("tv_tab_title", "id", context.getPackageName());
        textView.setId(id != 0 ? id : View.generateViewId());
        textView.setGravity(Gravity.CENTER);
        textView.setSingleLine();
        textView.setText(title);
        int padding = Math.round(10 * context.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        return textView;
    }
}
