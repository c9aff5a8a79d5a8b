package com.fz.lib.ui.refreshview.base;

/**
 * Told about list items on screen, for exposure tracking: onItemViewVisible for each item in view (true when it is
 * completely visible), onItemExpose when an item comes into view (true) or leaves it (false).
 */
public interface OnItemExposeListener {

    void onItemViewVisible(boolean visible, int position);

    void onItemExpose(boolean visible, int position);

    /**
     * Keeps an item's on-screen state for exposure tracking; once it has left the screen it is no
     * longer on its first exposure.
     */
    default void onExposeItemVisible(ExposeItem item, boolean visible, int position) {
        if (item.isVisible() && !visible) {
            item.setFirst(false);
        }
        item.setVisible(visible);
    }

    /**
     * A list item whose exposure is tracked: tracked once reported, first until its first exposure has been
     * handled, visible while it is on screen.
     */
    interface ExposeItem {

        boolean isTracked();

        void setTracked(boolean tracked);

        boolean isFirst();

        void setFirst(boolean first);

        boolean isVisible();

        void setVisible(boolean visible);
    }

    /** Base of list items whose exposure is tracked; a new item is first, not tracked and not visible. */
    abstract class BaseExposeItem implements ExposeItem {

        private boolean tracked;

        private boolean first = true;

        private boolean visible;

        @Override
        public boolean isTracked() {
            return tracked;
        }

        @Override
        public void setTracked(boolean tracked) {
            this.tracked = tracked;
        }

        @Override
        public boolean isFirst() {
            return first;
        }

        @Override
        public void setFirst(boolean first) {
            this.first = first;
        }

        @Override
        public boolean isVisible() {
            return visible;
        }

        @Override
        public void setVisible(boolean visible) {
            this.visible = visible;
        }
    }
}
