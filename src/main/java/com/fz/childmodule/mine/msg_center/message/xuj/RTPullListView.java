/*
 * Extends ListView with a pull-down refresh header. A layout inflated at construction is added as
 * the first, non-selectable row and hidden by a negative top padding equal to its measured height.
 * onTouchEvent tracks a drag that starts while that row is first visible, moves the state field
 * between pull, release and done, and redraws the header through refreshHeaderState. Releasing in
 * the release state switches to refreshing and calls OnRefreshListener.onRefresh, after which the
 * owner must call onRefreshComplete. The view is its own scroll listener and forwards scroll
 * events to an optional OnCustomScrollListener.
 */
package com.fz.childmodule.mine.msg_center.message.xuj;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class RTPullListView extends ListView implements AbsListView.OnScrollListener {
    private static final String TAG = "RTPullListView";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * True once downY holds the start of the current drag. It is reset on UP and CANCEL so that
     * the next gesture records its own start.
     */
    public boolean hasRecordedY;
    /**
     * Measured header height in pixels. Both the hidden padding (-headHeight) and the threshold
     * for the release state are derived from it.
     */
    public int headHeight;
    public ImageView headImg;
    public LinearLayout headLayout;
    // 0: release to refresh, 1: pull to refresh, 2: refreshing, 3: done
    public int state;
    public TextView tipsText;
    public LayoutInflater inflater;
    public RotateAnimation rotateUp;
    public RotateAnimation rotateDown;
    public OnRefreshListener refreshListener;
    /**
     * Copy of the last firstVisibleItem reported to onScroll. 0 means the header row is on screen,
     * which is the only case in which a drag start is recorded.
     */
    public int firstVisibleItem;
    public int downY;
    /**
     * True after the arrow was rotated up for the release state, so that dropping back to state 1
     * plays the rotate-down animation once.
     */
    public boolean isFlipped;
    public ProgressBar progressBar;
    /**
     * False until setonRefreshListener is called; while it is false, onTouchEvent skips all pull
     * handling.
     */
    public boolean refreshEnabled;
    /**
     * Set false when a pull is pushed back up to done, which lets onScroll jump back to the header
     * row. It is set true again by the next DOWN at the top.
     */
    public boolean isHeaderReady;
    public OnCustomScrollListener customScrollListener;

    public RTPullListView(Context context) {
        super(context);
        initView(context);
    }

    public final void initView(Context context) {
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 18718, new Class[]{Context.class}, Void.TYPE).isSupported) {
            return;
        }
        this.inflater = LayoutInflater.from(context);
        this.headLayout = (LinearLayout) this.inflater.inflate(R.layout.module_mine_pulllist_head, null);
        this.headImg = (ImageView) this.headLayout.findViewById(R.id.head_arrowImageView);
        this.progressBar = (ProgressBar) this.headLayout.findViewById(R.id.head_progressBar);
        this.tipsText = (TextView) this.headLayout.findViewById(R.id.head_tipsTextView);
        measureView(this.headLayout);
        this.headHeight = this.headLayout.getMeasuredHeight();
        // A top padding of minus its own height moves the header fully above the list's top edge,
        // so it starts hidden.
        this.headLayout.setPadding(0, this.headHeight * -1, 0, 0);
        this.headLayout.invalidate();
        // Added as row 0 and not selectable, so data rows start at position 1 and firstVisibleItem
        // 0 means the list is scrolled to the very top.
        addHeaderView(this.headLayout, null, false);
        // The view listens to its own scrolling. Outside code should register through
        // setOnCustomScrollListener, because another setOnScrollListener call would replace this
        // listener.
        setOnScrollListener(this);
        // Rotates the arrow about its own centre (relative type 1, pivot 0.5) from 0 to -180
        // degrees. setFillAfter keeps the end angle once the animation finishes.
        this.rotateUp = new RotateAnimation(0.0f, -180.0f, 1, 0.5f, 1, 0.5f);
        this.rotateUp.setInterpolator(new LinearInterpolator());
        this.rotateUp.setDuration(250L);
        this.rotateUp.setFillAfter(true);
        this.rotateDown = new RotateAnimation(-180.0f, 0.0f, 1, 0.5f, 1, 0.5f);
        this.rotateDown.setInterpolator(new LinearInterpolator());
        this.rotateDown.setDuration(200L);
        this.rotateDown.setFillAfter(true);
        // Starts in done (state 3), with pull handling off until a refresh listener is set.
        this.state = 3;
        this.refreshEnabled = false;
        this.isHeaderReady = true;
    }

    /**
     * Measures the view before layout. The width is unspecified, and the height is exact only when
     * a positive height is set, otherwise unspecified.
     */
    private void measureView(View view) {
        int heightSpec;
        if (PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 18728, new Class[]{View.class}, Void.TYPE).isSupported) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            // Inflating with a null parent leaves the header without layout params, so a
            // full-width, wrap-content default is used.
            layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // A parent spec of 0 is UNSPECIFIED with size 0. Only a fixed positive width therefore
        // becomes an exact width, while match-parent and wrap-content widths measure
        // unconstrained.
        int childMeasureSpec = ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width);
        int height = layoutParams.height;
        if (height > 0) {
            heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        } else {
            heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childMeasureSpec, heightSpec);
    }

    /**
     * Redraws the header for the current state and does nothing for any other value, so callers
     * set state first and then call this. During a drag, onTouchEvent sets the padding for states
     * 1 and 0, while states 2 and 3 set it here.
     */
    public final void refreshHeaderState() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18723, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        int i = this.state;
        if (i == 0) {
            this.headImg.setVisibility(View.VISIBLE);
            this.progressBar.setVisibility(View.GONE);
            this.tipsText.setVisibility(View.VISIBLE);
            this.headImg.clearAnimation();
            this.headImg.startAnimation(this.rotateUp);
            this.tipsText.setText(getResources().getString(R.string.module_mine_intl_loosen_news));
            Log.v(TAG, "当前状态，松开刷新");
        } else if (i == 1) {
            this.progressBar.setVisibility(View.GONE);
            this.tipsText.setVisibility(View.VISIBLE);
            this.headImg.clearAnimation();
            this.headImg.setVisibility(View.VISIBLE);
            if (this.isFlipped) {
                this.isFlipped = false;
                this.headImg.clearAnimation();
                this.headImg.startAnimation(this.rotateDown);
                this.tipsText.setText(getResources().getString(R.string.module_mine_intl_pull_news));
            } else {
                this.tipsText.setText(getResources().getString(R.string.module_mine_intl_pull_news));
            }
        } else if (i == 2) {
            // Zero padding shows the whole header while refreshing, whatever the drag distance
            // was.
            this.headLayout.setPadding(0, 0, 0, 0);
            this.progressBar.setVisibility(View.VISIBLE);
            this.headImg.clearAnimation();
            this.headImg.setVisibility(View.GONE);
            this.tipsText.setText(getResources().getString(R.string.module_mine_intl_getting_news));
            Log.v(TAG, "当前状态,正在刷新...");
        } else if (i == 3) {
            // Hides the header again. The arrow's visibility is not restored here; the next pull
            // sets it visible when it enters state 1 or 0.
            this.headLayout.setPadding(0, this.headHeight * -1, 0, 0);
            this.progressBar.setVisibility(View.GONE);
            this.headImg.clearAnimation();
            this.headImg.setImageResource(R.drawable.pulltorefresh);
            this.tipsText.setText("pull_to_refresh");
            Log.v(TAG, "当前状态，done");
        }
    }

    /**
     * The owner must call this after onRefresh finishes. Until then, state stays 2 and drags no
     * longer change the header. It then returns to done, redraws the rows and moves the selection
     * back to position 0.
     */
    public void onRefreshComplete() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18724, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        this.state = 3;
        refreshHeaderState();
        invalidateViews();
        setSelection(0);
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (PatchProxy.proxy(new Object[]{absListView, new Integer(firstVisibleItem), new Integer(visibleItemCount), new Integer(totalItemCount)}, this, changeQuickRedirect, false, 18719, new Class[]{AbsListView.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Stored for onTouchEvent, which only starts a pull when this value is 0.
        this.firstVisibleItem = firstVisibleItem;
        // After a pull was pushed back closed (isHeaderReady false), reaching row 1 as the first
        // visible item moves the selection back to the header row.
        if (firstVisibleItem == 1 && !this.isHeaderReady) {
            setSelection(0);
        }
        // Forwarded after the view's own handling; a null listener is skipped.
        OnCustomScrollListener onCustomScrollListener = this.customScrollListener;
        if (onCustomScrollListener != null) {
            onCustomScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    @Override // android.widget.AbsListView.OnScrollListener
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        if (PatchProxy.proxy(new Object[]{absListView, new Integer(scrollState)}, this, changeQuickRedirect, false, 18721, new Class[]{AbsListView.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        OnCustomScrollListener onCustomScrollListener = this.customScrollListener;
        if (onCustomScrollListener != null) {
            onCustomScrollListener.onScrollStateChanged(absListView, scrollState);
        }
    }

    @Override // android.widget.ListView, android.widget.AbsListView, android.view.View
    public boolean onTouchEvent(MotionEvent motionEvent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{motionEvent}, this, changeQuickRedirect, false, 18722, new Class[]{MotionEvent.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        // Only ACTION_DOWN, ACTION_UP, ACTION_MOVE and ACTION_CANCEL are handled.
        // The event always continues to ListView for normal scrolling.
        if (this.refreshEnabled) {
            // The action is compared whole, so multi-touch pointer actions match none of these
            // branches.
            int action = motionEvent.getAction();
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action == MotionEvent.ACTION_MOVE) {
                        // The pull distance used below is y minus downY, divided by 3, so the
                        // header moves a third as far as the finger.
                        int y = (int) motionEvent.getY();
                        // If DOWN arrived while the list was not at the top, the start point is
                        // recorded on the first move made at the top instead.
                        if (!this.hasRecordedY && this.firstVisibleItem == 0) {
                            Log.v(TAG, "在move时候记录下位置");
                            this.hasRecordedY = true;
                            this.downY = y;
                        }
                        // No pull logic runs while refreshing (state 2) or before a start point
                        // exists.
                        if (this.state != 2 && this.hasRecordedY && this.state != 4) {
                            // From release, moving back so that a third of the distance is under
                            // headHeight but still positive returns to pull. Moving to or above
                            // the start point ends in done.
                            if (this.state == 0) {
                                setSelection(0);
                                if ((y - this.downY) / 3 < this.headHeight && y - this.downY > 0) {
                                    this.state = 1;
                                    refreshHeaderState();
                                    Log.v(TAG, "由松开刷新状态转变到下拉刷新状态");
                                } else {
                                    if (y - this.downY <= 0) {
                                        this.state = 3;
                                        refreshHeaderState();
                                        Log.v(TAG, "由松开刷新状态转变到done状态");
                                    }
                                }
                            }
                            // These checks run in sequence within one move, so a state changed
                            // above is already in effect for the checks and padding below.
                            if (this.state == 1) {
                                setSelection(0);
                                // Example with headHeight 60 and downY 100: y 250 gives 150 / 3 =
                                // 50, which is still pull. y 280 gives 60, which reaches release
                                // and marks the arrow as flipped.
                                if ((y - this.downY) / 3 >= this.headHeight) {
                                    this.state = 0;
                                    this.isFlipped = true;
                                    refreshHeaderState();
                                    Log.v(TAG, "由done或者下拉刷新状态转变到松开刷新");
                                } else if (y - this.downY <= 0) {
                                    this.state = 3;
                                    refreshHeaderState();
                                    this.isHeaderReady = false;
                                    Log.v(TAG, "由DOne或者下拉刷新状态转变到done状态");
                                }
                            }
                            // From done, any downward distance starts a pull. This is how the
                            // first move of a new gesture enters state 1.
                            if (this.state == 3 && y - this.downY > 0) {
                                this.state = 1;
                                refreshHeaderState();
                            }
                            if (this.state == 1) {
                                // The padding follows the finger. With headHeight 60, a distance
                                // of 150 gives 50 - 60 = -10, so all but 10 pixels of the header
                                // show. In release the padding is zero or positive and pushes the
                                // header down.
                                this.headLayout.setPadding(0, ((y - this.downY) / 3) + (this.headHeight * (-1)), 0, 0);
                            }
                            if (this.state == 0) {
                                this.headLayout.setPadding(0, ((y - this.downY) / 3) - this.headHeight, 0, 0);
                            }
                        }
                    } else if (action == MotionEvent.ACTION_CANCEL) {
                        // A cancelled gesture never triggers a refresh; an open pull simply
                        // closes.
                        if (this.state == 0 || this.state == 1) {
                            this.state = 3;
                            refreshHeaderState();
                        }
                        this.hasRecordedY = false;
                        this.isFlipped = false;
                    }
                } else {
                    // On finger lift, a pull short of the threshold closes, while release starts
                    // refreshing.
                    if (this.state != 2 && this.state != 4) {
                        if (this.state == 1) {
                            this.state = 3;
                            refreshHeaderState();
                            Log.v(TAG, "由下拉刷新状态，到done状态");
                        }
                        if (this.state == 0) {
                            this.state = 2;
                            refreshHeaderState();
                            // The listener call has its own patch check. With no listener, the
                            // header still shows refreshing until onRefreshComplete is called.
                            if (!PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 18726, new Class[0], Void.TYPE).isSupported) {
                                OnRefreshListener onRefreshListener = this.refreshListener;
                                if (onRefreshListener != null) {
                                    onRefreshListener.onRefresh();
                                }
                            }
                            Log.v(TAG, "由松开刷新状态，到done状态");
                        }
                    }
                    // Reset on every UP, even during refreshing, so the next gesture records a new
                    // start point.
                    this.hasRecordedY = false;
                    this.isFlipped = false;
                }
            } else if (this.firstVisibleItem == 0 && !this.hasRecordedY) {
                this.hasRecordedY = true;
                this.isHeaderReady = true;
                this.downY = (int) motionEvent.getY();
                Log.v(TAG, "在down时候记录当前位置‘");
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public RTPullListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    /**
     * Overload for BaseAdapter, chosen over ListView.setAdapter(ListAdapter) when the argument's
     * static type is BaseAdapter. It only passes the adapter on.
     */
    public void setAdapter(BaseAdapter adapter) {
        if (PatchProxy.proxy(new Object[]{adapter}, this, changeQuickRedirect, false, 18729, new Class[]{BaseAdapter.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setAdapter(adapter);
    }

    public void setOnCustomScrollListener(OnCustomScrollListener onCustomScrollListener) {
        this.customScrollListener = onCustomScrollListener;
    }

    /**
     * Setting a listener also turns pull handling on, and nothing here turns it off again, even
     * when null is passed.
     */
    public void setonRefreshListener(OnRefreshListener onRefreshListener) {
        this.refreshListener = onRefreshListener;
        this.refreshEnabled = true;
    }

    /**
     * Receives the scroll events that this view forwards from its own OnScrollListener.
     */
    public interface OnCustomScrollListener {
        void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount);

        void onScrollStateChanged(AbsListView absListView, int scrollState);
    }

    /**
     * Called on each release past the threshold; the receiver ends the refresh by calling
     * onRefreshComplete.
     */
    public interface OnRefreshListener {
        void onRefresh();
    }
}
