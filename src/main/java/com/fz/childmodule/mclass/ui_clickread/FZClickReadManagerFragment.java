/*
 * Screen that lists the user's books in a grid backed by FZListDataFragment and a contract
 * presenter. onCreateView builds the toolbar, the delete dialog, the empty page and the list
 * styling, then registers for refresh events; onViewCreated afterwards adds the bottom bar beside
 * the fragment's view. Edit mode is shared state: the editMode flag, the toolbar button
 * visibility, the bottom bar and the presenter's own edit flag are switched on together by the $2
 * edit click and off together by resetEditMode. Most methods first offer the call to Robust's
 * PatchProxy and return early when a patch handles it.
 */
package com.fz.childmodule.mclass.ui_clickread;

import com.fz.childmodule.mclass.R;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import app.util.CommonHelper;

import com.fz.childmodule.mclass.data.bean.FZMyCollation;
import com.fz.childmodule.mclass.data.eventbus.FZEventRefreshCollationList;
import com.fz.childmodule.mclass.ui.choose_grade.FZChooseGradeActivity;
import com.fz.childmodule.mclass.ui_clickread.contract.FZClickReadManagerContract;
import com.fz.childmodule.mclass.ui_clickread.vh.FZMangerItemVH;
import com.fz.childmodule.mclass.widget.dialog.FZMainDialog;
import com.fz.lib.base.mvp.IBasePresenter;
import com.fz.lib.childbase.FZBaseViewHolder;
import com.fz.lib.childbase.FZListDataFragment;
import com.fz.lib.childbase.widget.ChildPlaceHolderView;
import com.fz.lib.childbase.widget.decoration.GridItemDecoration;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.pelbelor.commonadapter.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 点读书籍管理：网格展示已添加的教材，支持添加、编辑删除
 */
public class FZClickReadManagerFragment extends FZListDataFragment<FZClickReadManagerContract.Presenter, FZMyCollation>
        implements FZClickReadManagerContract.View {
    /**
     * Robust redirect passed to every PatchProxy.proxy call in this class, including the static
     * one made from the $2 listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept from onCreateView so that onViewCreated can inflate the bottom bar with it; it is null
     * before onCreateView runs.
     */
    public LayoutInflater inflater;
    public TextView titleView; // 标题
    public ImageView addButton; // 添加按钮
    /**
     * Read back from the arguments that newInstance sets, then passed to the grade chooser and the
     * detail page.
     */
    public String gradeId; // 年级id
    /**
     * True from the $2 edit click until resetEditMode.
     */
    public boolean editMode; // 编辑模式

    /**
     * Built once in createDeleteDialog and shown by the remove view's $4 listener.
     */
    public AlertDialog deleteDialog; // 删除dialog

    public TextView removeView; // 移除
    public int itemCount; // 数据条数
    /**
     * Added to the parent of the fragment's view, not inside it, by createBottomLayout; it stays
     * null until onViewCreated, so setBottomVisible must not run earlier.
     */
    public View bottomLayout; // 底部布局

    /**
     * Empty-page view attached to refreshView; showEmpty wires its button.
     */
    public ChildPlaceHolderView placeHolderView;
    public ImageView editImage; // 编辑
    public Button cancelButton; // 取消

    /**
     * These static accessors let the separate listener classes reach TAG, mPresenter and
     * mActivity: $3 uses getTag, $5 uses getPresenter and $2 uses getHostActivity.
     */
    public static String getTag(FZClickReadManagerFragment fragment) {
        return fragment.TAG;
    }

    public static IBasePresenter getPresenter(FZClickReadManagerFragment fragment) {
        return fragment.mPresenter;
    }

    public static Activity getHostActivity(FZClickReadManagerFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * Static entry the $2 and $7 listeners use to reach the private showGradeChooser.
     */
    public static void showGradeChooser(FZClickReadManagerFragment fragment) {
        if (PatchProxy.proxy(new Object[]{fragment}, null, changeQuickRedirect, true, 13468, new Class[]{FZClickReadManagerFragment.class}, Void.TYPE).isSupported) {
            return;
        }
        fragment.showGradeChooser();
    }

    /**
     * Puts gradeId in the argument bundle; onCreateView reads it with the same key, so the two
     * keys must change together.
     */
    public static FZClickReadManagerFragment newInstance(String gradeId) {
        // If a patch supplies the fragment, it is returned instead of a new one.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{gradeId}, null, changeQuickRedirect, true, 13447, new Class[]{String.class}, FZClickReadManagerFragment.class);
        if (result.isSupported) {
            return (FZClickReadManagerFragment) result.result;
        }
        Bundle bundle = CommonHelper.bundleOf("", gradeId);

        FZClickReadManagerFragment fragment = new FZClickReadManagerFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 13448, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Saved first because createBottomLayout, run later from onViewCreated, needs it.
        this.inflater = inflater;
        gradeId = getArguments().getString("");
        // The base fragment builds the list and refreshView; if mPresenter is still null here, the
        // toolbar, dialog, empty page and event registration below are all skipped.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (null == mPresenter) {
            return view;
        }

        //标题
        createToolbarView(inflater, container);

        createDeleteDialog(); // 删除dialog

        refreshView.setRefreshEnable(false); // 刷新

        // 空页面
        placeHolderView = new ChildPlaceHolderView(mActivity);
        refreshView.setPlaceHolderView(placeHolderView);

        // Cell spacing of 10 dp converted to pixels; the next line turns off RecyclerView change
        // animations, so an item rebound in place is not cross-faded.
        refreshView.getRecyclerView().addItemDecoration(new GridItemDecoration(FZUtils.dpToPx(mActivity, 10)));

        ((SimpleItemAnimator) refreshView.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);

        // Registered only on the path where mPresenter exists; onDestroyView unregisters.
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13449, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ASYNC mode delivers each FZEventRefreshCollationList on an EventBus background thread, not
     * the main thread; every event makes the presenter reload the list.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventBus(FZEventRefreshCollationList event) {
        if (PatchProxy.proxy(new Object[]{event}, this, changeQuickRedirect, false, 13450, new Class[]{FZEventRefreshCollationList.class}, Void.TYPE).isSupported) {
            return;
        }
        mPresenter.refresh();
    }

    private void createToolbarView(LayoutInflater inflater, ViewGroup container) {
        if (PatchProxy.proxy(new Object[]{inflater, container}, this, changeQuickRedirect, false, 13455, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without attaching, then inserted at index 0 of container so it comes before the
        // list; container must be non-null here.
        View toolbar = inflater.inflate(R.layout.child_class_fz_toolbar_book_manage, container, false);
        container.addView(toolbar, 0);

        ImageView backView = toolbar.findViewById(R.id.img_back);
        titleView = toolbar.findViewById(R.id.tv_title);
        addButton = toolbar.findViewById(R.id.img_add);
        editImage = toolbar.findViewById(R.id.img_edit);
        cancelButton = toolbar.findViewById(R.id.btn_cancel);
        titleView.setText("");
        // Edit stays disabled until showList reports data.
        setEditEnabled(false);
        // One listener serves back, add, edit and cancel by comparing the clicked view.
        View.OnClickListener clickListener = new FZClickReadManagerFragment$2(this, backView);
        //返回
        FZUtils.setOnClickListenerSafe(backView, clickListener);

        //添加
        FZUtils.setOnClickListenerSafe(addButton, clickListener);

        // 编辑
        FZUtils.setOnClickListenerSafe(editImage, clickListener);

        // 取消
        FZUtils.setOnClickListenerSafe(cancelButton, clickListener);
    }

    /**
     * Leaves edit mode. Shows the edit and add buttons and hides cancel, disables the remove view
     * and resets its background, hides the bottom bar, clears the presenter's edit flag and
     * rebinds every item. Called by the cancel click and by onEditModeChanged.
     */
    public void resetEditMode() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13459, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        editMode = false;
        // No item stays selected once edit mode ends
        itemCount = 0;
        // removeView exists only after onViewCreated has built the bottom bar.
        removeView.setEnabled(false);
        removeView.setBackgroundResource(R.color.c7);
        editImage.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.VISIBLE);
        cancelButton.setVisibility(View.GONE);
        setBottomVisible(false);
        mPresenter.setEditMode(false);
        // A full rebind, so each item is drawn again after the presenter's edit flag changes.
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the two-button confirm dialog once: the left button uses $6, which only tracks the
     * click, and the right button uses $5, which asks the presenter to delete.
     */
    private void createDeleteDialog() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13458, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        FZMainDialog.Builder builder = new FZMainDialog.Builder(mActivity);
        builder.showTwoButtons = true;
        builder.titleRes = R.string.child_class_confirm_delete_collation;
        builder.contentRes = R.string.child_class_delete_collation_content;
        builder.leftTextRes = R.string.child_class_cancel_btn_text;
        builder.leftClickListener = new FZClickReadManagerFragment$6(this);
        builder.rightTextRes = R.string.child_class_ok_btn_text;
        builder.rightClickListener = new FZClickReadManagerFragment$5(this);
        deleteDialog = builder.create();
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13452, new Class[0], RecyclerView.LayoutManager.class);
        if (result.isSupported) {
            return (RecyclerView.LayoutManager) result.result;
        }
        // Three columns per row; for example, 7 books fill two full rows and put one book on a
        // third.
        return new GridLayoutManager(mActivity, 3);
    }

    @Override
    public void onEditModeChanged() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13460, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        resetEditMode();
        showLoading();
        mPresenter.refresh();
    }

    /**
     * Full opacity when enabled and half opacity when disabled, so a disabled edit button looks
     * unavailable.
     */
    public final void setEditEnabled(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13465, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        editImage.setEnabled(value);
        editImage.setAlpha(value ? 1f : 0.5f);
    }

    @Override
    public BaseViewHolder createViewHolder() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13467, new Class[0], BaseViewHolder.class);
        if (result.isSupported) {
            return (BaseViewHolder) result.result;
        }
        PatchProxyResult viewHolderResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13453, new Class[0], FZBaseViewHolder.class);
        if (viewHolderResult.isSupported) {
            return (FZBaseViewHolder) viewHolderResult.result;
        }
        return new FZMangerItemVH(new FZClickReadManagerFragment$1(this));
    }

    @Override
    public void onItemClick(View v, int position) {
        if (PatchProxy.proxy(new Object[]{v, new Integer(position)}, this, changeQuickRedirect, false, 13451, new Class[]{View.class, Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        FZMyCollation myCollation = adapter.getItem(position);
        // Taps do nothing in edit mode or when the adapter has no item at that position.
        if (myCollation == null || editMode) {
            return;
        }
        // Opens the detail page with the book's id, a flag of 1 when isRenJiao() is true and 0
        // otherwise, and the grade id.
        FZMaterialDetailActivity.createJump(mActivity, myCollation.id, myCollation.isRenJiao() ? 1 : 0, gradeId).start();
    }

    @Override
    public void showList(boolean hasMore) {
        if (PatchProxy.proxy(new Object[]{new Byte(hasMore ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13462, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // Data is shown, so editing becomes possible; showEmpty turns it off again.
        super.showList(hasMore);
        setEditEnabled(true);
    }

    @Override
    public void showEmpty() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13463, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.showEmpty();
        // After the base empty handling, the overload below disables edit and wires the empty-page
        // button.
        showEmpty("");
    }

    private void showEmpty(String text) {
        if (PatchProxy.proxy(new Object[]{text}, this, changeQuickRedirect, false, 13464, new Class[]{String.class}, Void.TYPE).isSupported) {
            return;
        }
        setEditEnabled(false);
        // The button opens the grade chooser through $7, so books can be added straight from the
        // empty page.
        placeHolderView.setEmptyButton(new FZClickReadManagerFragment$7(this), text);
    }

    private void showGradeChooser() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13456, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Starts the chooser for a result with request code 1; the $3 callback reloads the list on
        // RESULT_OK.
        FZChooseGradeActivity.newChooseGradeJump(mActivity, true, gradeId)
                .startForResult(getHoldingActivity(), 1, new FZClickReadManagerFragment$3(this));
    }

    /**
     * GONE rather than INVISIBLE, so the hidden bar takes no layout space.
     */
    public final void setBottomVisible(boolean value) {
        if (PatchProxy.proxy(new Object[]{new Byte(value ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 13466, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        bottomLayout.setVisibility(value ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 13454, new Class[]{View.class, Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // Adds the bottom bar to the parent of the fragment's view, using the inflater saved in
        // onCreateView; that parent must be non-null here.
        createBottomLayout(inflater, (ViewGroup) view.getParent());
    }

    private void createBottomLayout(LayoutInflater inflater, ViewGroup parent) {
        if (PatchProxy.proxy(new Object[]{inflater, parent}, this, changeQuickRedirect, false, 13457, new Class[]{LayoutInflater.class, ViewGroup.class}, Void.TYPE).isSupported) {
            return;
        }
        // Inflated without attaching, then added as the parent's last child, after the fragment's
        // view.
        parent.addView(bottomLayout = inflater.inflate(R.layout.child_class_fz_view_collation_bottom, parent, false));

        removeView = bottomLayout.findViewById(R.id.tv_remove);

        FZUtils.setOnClickListenerSafe(removeView, new FZClickReadManagerFragment$4(this));
        // Starts hidden; the $2 edit click shows it and resetEditMode hides it again.
        setBottomVisible(false);
    }
}
