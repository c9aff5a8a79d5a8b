/*
 * Slide-to-unlock lock view backed by a horizontal progress bar. A press over the initially filled
 * part starts a drag; moves set the fill to the finger's x, held between the starting fill and the
 * maximum. Reaching the maximum stops the drag and posts ExitDialogTask 100 ms later, which calls
 * LockListener. Releasing or cancelling short of the maximum snaps the fill back. findView must
 * run before touches arrive, because it sets the bar, the bounds and the starting fill that the
 * touch code reads.
 */
package com.fz.lib.childbase.parentLock;

import android.graphics.Rect;
import android.os.Build;
import android.view.MotionEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.RequiresApi;

import com.fz.lib.childbase.R;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

public class ParentLockVH extends BaseViewHolder<Object> {

    public ProgressBar progressBar;
    /**
     * Progress values are in pixels (240 dp for the maximum), so a touch x maps straight onto the
     * bar's progress.
     */
    public int maxProgress;
    /**
     * Starting and lowest fill: 20% of maxProgress.
     */
    public int minProgress;
    public int currentProgress = 0;

    public LockListener listener;

    public ParentLockVH(LockListener listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.lib_childbase_view_parent_lock;
    }

    @Override
    public void updateView(Object model, int position) {

    }

    @Override
    public void findView(View convertView) {
        if(PatchProxy.proxy(new Object[]{convertView},this,changeQuickRedirect,false,27630,new Class[]{View.class},void.class).isSupported) {
            return;
        }

        // Touches are handled by the bar's own listener rather than by a SeekBar thumb.
        progressBar = convertView.findViewById(R.id.progressBar);
        progressBar.setOnTouchListener(new View.OnTouchListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @RequiresApi(api = Build.VERSION_CODES.N)
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{v, event}, this, changeQuickRedirect, false, 27637, new Class[]{View.class, MotionEvent.class}, boolean.class);
                if (proxyResult.isSupported) {
                    return (Boolean) proxyResult.result;
                }
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // The hit area runs from the left edge to the starting fill and is 60 dp tall.
                    // At density 2, max is 480 px and min is 96 px, so a press at x = 50 starts a
                    // drag and one at x = 200 does not.
                    Rect rect = new Rect(0, 0, minProgress, FZUtils.dpToPx(mContext, 60));
                    if (rect.contains((int) event.getX(), (int) event.getY())) {
                        dragging = true;
                    }
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    handleTouchMove(ParentLockVH.this, event);
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    // Releasing short of the maximum drops the visible fill back to the start.
                    dragging = false;
                    if (currentProgress < maxProgress) {
                        progressBar.setProgress(minProgress);
                    }
                } else if (event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // The last position is applied before dragging is cleared, so a cancel at the
                    // far end can still complete the unlock.
                    handleTouchMove(ParentLockVH.this, event);
                    dragging = false;
                    if (currentProgress < maxProgress) {
                        progressBar.setProgress(minProgress);
                    }
                }
                // Every event is consumed, so the bar never applies its own touch handling.
                return true;
            }
        });
        maxProgress = FZUtils.dpToPx(mContext, 240);
        progressBar.setMax(maxProgress);
        // Example: a 480 px maximum gives a starting fill of 96 px.
        currentProgress = (int) (maxProgress * 0.2);
        minProgress = currentProgress;
        progressBar.setProgress(currentProgress);
    }


    /**
     * True only between a press inside the hit area and release, cancel or reaching the maximum;
     * moves are ignored otherwise.
     */
    public boolean dragging;

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Static bridge that lets the anonymous touch listener reach the private handler on a given
     * holder.
     */
    public static void handleTouchMove(ParentLockVH parentLockVH, MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{parentLockVH,event},null,changeQuickRedirect,true,27636,new Class[]{ParentLockVH.class, MotionEvent.class},void.class).isSupported) {
            return;
        } else {
            parentLockVH.handleTouchMove(event);
        }
    }

    private void handleTouchMove(MotionEvent event) {
        if(PatchProxy.proxy(new Object[]{event},this,changeQuickRedirect,false,27631,new Class[]{MotionEvent.class},void.class).isSupported) {
            return;
        }
        if (!dragging) {
            return;
        }
        try {
            // The finger's x is held within range: at min 96 and max 480, x = 30 gives 96 and x =
            // 500 gives 480.
            currentProgress = (int) event.getX();
            if (currentProgress <= minProgress) {
                currentProgress = minProgress;
            } else if (currentProgress >= maxProgress) {
                currentProgress = maxProgress;
                // Clearing dragging at the maximum makes later moves return early, so the exit
                // task is posted only once per drag.
                dragging = false;
            }
            progressBar.setProgress(currentProgress);
            if (currentProgress >= maxProgress) {
                progressBar.postDelayed(new ExitDialogTask(this), 100);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Inflates the lock into the given parent, binds it and adds it there, hidden until {@link #show()}.
     */
    public void attachView(ViewGroup parent) {
        // Inflated with attachToRoot false so the parent's layout params apply, then added
        // explicitly after binding.
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutResId(), parent, false);
        bindView(view);
        view.setVisibility(View.GONE);
        parent.addView(view);
    }

    /**
     * Shows the lock with the bar back at its starting fill.
     */
    public void show() {
        // Nothing to show before attachView has created the item view.
        if (mItemView == null) {
            return;
        }
        // Resets the drag state and fill so a lock left partly dragged reopens at the start.
        dragging = false;
        currentProgress = minProgress;
        progressBar.setProgress(minProgress);
        mItemView.setVisibility(View.VISIBLE);
    }

    /**
     * A tap on the lock outside the bar dismisses it.
     */
    public void onItemViewClick() {
        hide();
    }

    public void hide() {

        // Safe to call before attachView; it only hides an item view that exists.
        if(PatchProxy.proxy(new Object[0],this,changeQuickRedirect,false,27634,new Class[0],void.class).isSupported) {
            return;
        } else {
            if (mItemView != null) {
                mItemView.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Implemented by the screen that owns the lock.
     */
    public interface LockListener {
        // 滑动解锁完成后回调
        void showExitDialog();
    }
}
