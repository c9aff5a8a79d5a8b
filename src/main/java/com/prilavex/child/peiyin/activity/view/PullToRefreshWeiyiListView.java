/*
 * Pull-to-refresh list whose inner ListView is built here: an over-scroll variant on Gingerbread
 * and later, otherwise the plain internal list. The inner list hands empty-view setting to the
 * outer widget and keeps a separate path to ListView's own empty-view handling. It also catches
 * exceptions thrown while it draws.
 */
package com.prilavex.child.peiyin.activity.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.handmark.pulltorefresh.library.internal.EmptyViewMethodAccessor;

public class PullToRefreshWeiyiListView extends PullToRefreshListView{

	public PullToRefreshWeiyiListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PullToRefreshWeiyiListView(Context context) {
		super(context);
	}

	public PullToRefreshWeiyiListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}
	@Override
	protected ListView createListView(Context context, AttributeSet attrs) {
        final ListView lv;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            lv = new OverScrollListView(context, attrs);
        } else {
            lv = new InternalListView(context, attrs);
        }

        return lv;
    }

	protected class InternalListView extends PagedItemListView implements EmptyViewMethodAccessor {
		private boolean footerAdded = true;

		public InternalListView(Context context, AttributeSet attrs) {
			super(context, attrs);
		}

		@Override
		public ContextMenu.ContextMenuInfo getContextMenuInfo() {

			return super.getContextMenuInfo();
		}

		@Override
		public void draw(Canvas canvas) {
			// Any exception thrown while drawing is printed and swallowed instead of leaving the
			// draw pass.
			try {
				super.draw(canvas);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		@Override
		public void setAdapter(ListAdapter adapter) {

			if (!footerAdded) {
				addFooterView(PullToRefreshWeiyiListView.this.c, null, false);
				footerAdded = true;
			}

			super.setAdapter(adapter);
		}

		@Override
		public void setEmptyView(View emptyView) {
			// Sends the call to the outer widget instead of setting the empty view on this list
			// directly.
			PullToRefreshWeiyiListView.this.setEmptyView(emptyView);
		}

		@Override
		public void setEmptyViewInternal(View emptyView) {
			// Reaches ListView's own setEmptyView, bypassing the redirect to the outer widget
			// above.
			super.setEmptyView(emptyView);
		}

	}

	@TargetApi(Build.VERSION_CODES.GINGERBREAD)
    final class OverScrollListView extends InternalListView {

        public OverScrollListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        @Override
        protected boolean overScrollBy(int deltaX, int deltaY,
                int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {

            // The list's normal over-scroll runs first. The vertical delta, scroll position and
            // touch flag are then handed to the library helper together with this widget, and the
            // super result is returned unchanged.
            final boolean returnValue = super.overScrollBy(deltaX, deltaY, scrollX, scrollY,
                    scrollRangeX, scrollRangeY, maxOverScrollX, maxOverScrollY, isTouchEvent);
            com.handmark.pulltorefresh.library.b_2.a(PullToRefreshWeiyiListView.this, deltaY, scrollY, isTouchEvent);
            return returnValue;
        }
    }
}
