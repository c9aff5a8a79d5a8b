/*
 * Shows the current user's locally stored, unpublished dubbing works in a list, opens one for
 * playback on tap, and offers an edit mode where confirmed selections are removed from the
 * database, the list and disk. The host supplies a header text view and a delete listener through
 * newInstance, and onCreate registers the fragment with a DubbingListActivity host and builds the
 * confirm dialog. The content view is built once and then reused; that first build loads rows from
 * the database and subscribes to a broadcast that reloads them. Click handlers run their logic
 * inside try/finally so the analytics aspects always receive the join point, even when the body
 * throws.
 */
package com.prilavex.child.peiyin.activity.space.dublist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.welvonor.publicutils.BroadcastUtils;
import com.welvonor.publicutils.ToastUtils2;
import com.prilavex.child.peiyin.R;
import com.prilavex.child.peiyin.baseclass.BaseActivity;
import com.prilavex.child.peiyin.baseclass.BaseFragment;
import com.prilavex.child.peiyin.activity.space.CountListener;
import com.prilavex.child.peiyin.activity.view.ConfirmDialog;
import com.prilavex.child.peiyin.model.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.dubbingArt.DubbingArt;
import com.prilavex.child.peiyin.model.proxy.UserProxy;
import com.sensorsdata.analytics.android.runtime.AdapterViewOnItemClickListenerAspectj;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class UnPublishFragment extends BaseFragment implements View.OnClickListener,
        BroadcastUtils.BroadcastListener, CountListener, DubbingListActivity.FragmentRegistrar {

    /**
     * Cached across onCreateView calls, so the list, adapter and broadcast registration are set up
     * only once per fragment instance.
     */
    private View contentView;
    /**
     * Owned by the host and may be null; when null, edit-mode changes skip both the header label
     * and the delete button's visibility.
     */
    private TextView headerText;
    private Activity activity;
    private DubbingArtAdapter adapter;
    private Button deleteButton;

    private ConfirmDialog clearDialog;

    /**
     * Static descriptors of the advised methods, built once by the static initializer and passed
     * to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart onCreateViewStaticPart = null;
    private static JoinPoint.StaticPart onClickStaticPart = null;

    private OnDeleteListener deleteListener;

    /**
     * The strings give each method's modifiers, name, declaring class, parameter types and names,
     * and return type, in the form the aspect runtime expects.
     */
    private static void initJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("UnPublishFragment.java", UnPublishFragment.class);
        onCreateViewStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onCreateView", "com.prilavex.child.peiyin.activity.space.dublist.UnPublishFragment", "android.view.LayoutInflater:android.view.ViewGroup:android.os.Bundle", "inflater:container:savedInstanceState", "", "android.view.View"), 65);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.prilavex.child.peiyin.activity.space.dublist.UnPublishFragment", "android.view.View", "view", "", "void"), 146);
    }

    static {
        initJoinPoints();
    }

    /**
     * Sets the fields directly instead of using arguments, so the fragment keeps the very objects
     * passed in.
     */
    public static UnPublishFragment newInstance(TextView headerText, OnDeleteListener deleteListener) {
        UnPublishFragment unPublishFragment = new UnPublishFragment();
        unPublishFragment.headerText = headerText;
        unPublishFragment.deleteListener = deleteListener;
        return unPublishFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Captured here because the adapter, the dialog and the toasts need a context before the
        // view exists.
        activity = getActivity();
        clearDialog = new ConfirmDialog(getActivity(), clearDialogListener,
                getResources().getString(R.string.text_dlg_clear_peiyin));
        // Registers under key 1 only for a DubbingListActivity host, so that host can reach this
        // fragment; other hosts skip this.
        if (activity instanceof DubbingListActivity) {
            ((DubbingListActivity) activity).registerFragment(1, this);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            JoinPoint makeJP = Factory.makeJP(onCreateViewStaticPart, (Object) this, (Object) this, new Object[]{inflater, container, savedInstanceState});
            // The real body runs in inflateContentView through the analytics aspect
            return (View) FragmentAspectj.aspectOf().fragmentOnCreateViewMethod(new OnCreateViewClosure(new Object[]{this, inflater, container, savedInstanceState, makeJP}).linkClosureAndJoinPoint(69648));
        } catch (Throwable undeclared$) {
            // Checked throwables pass through unchanged, without a RuntimeException wrapper,
            // through the generic rethrow$ helper.
            throw rethrow$(undeclared$);
        }
    }

    /**
     * Receives the fragment explicitly as the body behind onCreateView; when contentView is
     * already set it returns it without re-inflating or re-registering anything.
     */
    static final View inflateContentView(UnPublishFragment unPublishFragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        View view;
        if (unPublishFragment.contentView != null) {
            view = unPublishFragment.contentView;
        } else {
            unPublishFragment.contentView = inflater.inflate(R.layout.listview_with_bg, null);
            ((TextView) unPublishFragment.contentView.findViewById(R.id.tv_has_no)).setText(R.string.text_no_local_dub);
            // Runs before the broadcast registration so the adapter already exists when a reload
            // broadcast arrives.
            unPublishFragment.initListView(unPublishFragment.contentView);
            unPublishFragment.deleteButton = (Button) unPublishFragment.contentView.findViewById(R.id.delete_btn);
            unPublishFragment.deleteButton.setOnClickListener(unPublishFragment);
            ((BaseActivity) unPublishFragment.getActivity()).registerBroadcast(new String[]{"com.prilavex.child.peiyin.intent.action.ADD_NEW_UNPUBLISH_ART"}, unPublishFragment);
            view = unPublishFragment.contentView;
        }
        return view;
    }

    /**
     * Label is Cancel only while the adapter exists and is in edit mode; it is Edit otherwise,
     * including before the list is built.
     */
    public void updateEditButton() {
        if (headerText != null) {
            if (adapter != null && adapter.isEditMode()) {
                headerText.setText(R.string.cancel);
            } else {
                headerText.setText(R.string.edit);
            }
        }
    }

    private void initListView(View view) {
        ListView listView = (ListView) view.findViewById(R.id.list);
        // Done before the adapter is attached, so an empty database shows the placeholder from the
        // first layout.
        setupEmptyView(listView);
        listView.setDividerHeight(0);
        // Passing this makes the fragment the adapter's CountListener, so selection changes come
        // back through updateDeleteCount.
        adapter = new DubbingArtAdapter(activity, this, UserProxy.getInstance().getUser().uid);
        listView.setAdapter(adapter);
        adapter.addData(DataBaseHelper.getInstance().findAllDubbingArtLocalList(UserProxy.getInstance().getUser().uid));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            private static JoinPoint.StaticPart onItemClickStaticPart = null;

            static {
                initJoinPoints();
            }

            private static void initJoinPoints() {
                Factory factory = new Factory("UnPublishFragment.java", new Object() { }.getClass().getEnclosingClass());
                onItemClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.prilavex.child.peiyin.activity.space.dublist.UnPublishFragment$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 99);
            }

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    JoinPoint joinPoint = Factory.makeJP(onItemClickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
                    try {
                        // The position maps straight to the adapter index because no header views
                        // are added to this list.
                        DubbingArt dubbingArt = (DubbingArt) adapter.getItem(position);
                        startActivity(ShowVideoActivity.createIntent(getActivity(), dubbingArt));
                    } finally {
                        AdapterViewOnItemClickListenerAspectj.aspectOf().onItemClickAOP(joinPoint);
                    }
                } catch (Throwable undeclared$) {
                    throw rethrow$(undeclared$);
                }
            }

            private <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

    private void setupEmptyView(ListView listView) {
        // The placeholder is added beside the list in its parent; setEmptyView then lets the
        // ListView switch between itself and this view as the adapter empties or fills.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.has_no_content, null);
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ((TextView) emptyView.findViewById(R.id.text)).setText(R.string.no_related_dub_art);
        ((ImageView) emptyView.findViewById(R.id.ico)).setImageResource(R.drawable.norecording);
        ((ViewGroup) listView.getParent()).addView(emptyView);
        listView.setEmptyView(emptyView);
    }

    @Override
    public void toggleEditMode() {
        // Switches the mode both ways; the delete button is shown or hidden only when a header
        // view was supplied.
        if (adapter.isEditMode()) {
            adapter.setEditMode(false);
            if (headerText != null) {
                headerText.setText(getResources().getString(R.string.edit));
                deleteButton.setVisibility(View.GONE);
            }
        } else {
            adapter.setEditMode(true);
            if (headerText != null) {
                headerText.setText(getResources().getString(R.string.cancel));
                // Entering edit mode resets the label without a count, since no items are selected
                // yet.
                deleteButton.setText(getString(R.string.delete));
                deleteButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateDeleteCount(int count) {
        if (deleteButton != null) {
            String deleteStr = getString(R.string.delete);
            // For example, a count of 3 shows "Delete(3)", while 0 or a negative count shows the
            // plain label.
            if (count > 0) {
                deleteStr = deleteStr + "(" + count + ")";
                deleteButton.setText(deleteStr);
            } else {
                deleteButton.setText(deleteStr);
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            JoinPoint makeJP = Factory.makeJP(onClickStaticPart, (Object) this, (Object) this, (Object) v);
            try {
                // Only the delete button is handled; with nothing selected a toast is shown
                // instead of the confirm dialog.
                if (v == deleteButton) {
                    List<DubbingArt> userSelectedArt = adapter.getSelectedArts();
                    if (userSelectedArt != null && userSelectedArt.size() > 0) {
                        clearDialog.showDialog();
                    } else {
                        ToastUtils2.showToast(activity, R.string.toast_choice_nothing);
                    }
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(makeJP);
            }
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private void deleteVideoFiles(ArrayList<DubbingArt> list) {
        for (DubbingArt art : list) {
            deleteFile(art.video);
        }
    }

    /**
     * Missing files are skipped, and the result of delete is not checked.
     */
    private void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    private ConfirmDialog.ConfirmDialogListener clearDialogListener = new ConfirmDialog.ConfirmDialogListener() {
        @Override
        public void onConfirm() {
            // Steps run in this order: database rows, listener notified with the count, adapter
            // rows, video files on disk, then edit mode is left; each step asks the adapter for
            // the current selection again.
            DataBaseHelper.getInstance().deleteDubbingArtList(adapter.getSelectedArts());
            if (deleteListener != null) {
                deleteListener.onDeleted(adapter.getSelectedArts().size());
            }
            adapter.removeArts(adapter.getSelectedArts());
            deleteVideoFiles(adapter.getSelectedArts());
            exitEditMode();
        }

        @Override
        public void onCancel() {
        }
    };

    /**
     * Unlike toggleEditMode, this always forces edit mode off whatever the current state.
     */
    public void exitEditMode() {
        adapter.setEditMode(false);
        if (headerText != null) {
            headerText.setText(R.string.edit);
            deleteButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBroadcastReceive(Context context, Intent intent) {
        // Clearing first makes the reload a full replacement, so rows are not duplicated on
        // repeated broadcasts.
        if (!this.isDetached() && adapter != null) {
            adapter.clear();
            adapter.addData(DataBaseHelper.getInstance().findAllDubbingArtLocalList(UserProxy.getInstance().getUser().uid));
        }
    }

    /**
     * Unchecked cast on an erased type parameter lets any Throwable escape without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
