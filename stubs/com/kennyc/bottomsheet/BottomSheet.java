// Stand-in for Kenny Campagna's BottomSheet (com.kennyc.bottomsheet.BottomSheet): a dialog that shows a
// custom view across the bottom of the screen.
package com.kennyc.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

public class BottomSheet extends Dialog {

    BottomSheet(Context context, View view) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(view);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public static class Builder {
        private final Context context;
        private View view;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public BottomSheet create() {
            return new BottomSheet(context, view);
        }
    }
}
