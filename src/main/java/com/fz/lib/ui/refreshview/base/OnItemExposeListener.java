package com.fz.lib.ui.refreshview.base;

/**
 * Told about list items on screen, for exposure tracking: onItemViewVisible for each item in view (true when it is
 * completely visible), onItemExpose when an item comes into view (true) or leaves it (false). Screens override one
 * or both, under these names or the others below: a call under any name reaches the one overridden (the names
 * call each other in a ring, which a call goes round at most once), so a screen overriding a single method is
 * told both kinds of event.
 */
public interface OnItemExposeListener {

    default void onItemViewVisible(boolean visible, int position) {
        onItemExpose(visible, position);
    }

    default void onItemExpose(boolean visible, int position) {
        onItemExposed(visible, position);
    }

    default void onItemExposed(boolean visible, int position) {
        onItemVisibleChanged(visible, position);
    }

    default void onItemVisibleChanged(boolean visible, int position) {
        onItemVisible(visible, position);
    }

    default void onItemVisible(boolean visible, int position) {
        onItemViewExposed(visible, position);
    }

    default void onItemViewExposed(boolean visible, int position) {
        onExposeChanged(visible, position);
    }

    default void onExposeChanged(boolean visible, int position) {
        onVisibleChanged(visible, position);
    }

    default void onVisibleChanged(boolean visible, int position) {
        if (Ring.ACTIVE.get()) {
            return;
        }
        Ring.ACTIVE.set(true);
        try {
            onItemViewVisible(visible, position);
        } finally {
            Ring.ACTIVE.set(false);
        }
    }

    /** Marks a call going round the ring, so it goes round at most once. */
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

    final class Ring {
        static final ThreadLocal<Boolean> ACTIVE = ThreadLocal.withInitial(() -> Boolean.FALSE);

        private Ring() {
        }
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
