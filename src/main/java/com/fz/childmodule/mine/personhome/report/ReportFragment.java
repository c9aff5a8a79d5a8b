/*
 * Builds a report form in which the user ticks one or more category boxes, types an optional
 * description of up to 120 characters and attaches pictures shown in a four-column grid. The
 * labels of the checked boxes collect in reportTypes, and the pictures list holds the attached
 * paths followed by the addPicture placeholder while there is room for more. Tapping the
 * placeholder opens the album picker, and onActivityResult replaces the list with the picker's
 * result. The submit click reaches onViewClicked, which joins the categories and hands them to the
 * presenter. The presenter then calls back showLoading, followed by onSubmitSuccess or
 * onSubmitFailed, and these show and dismiss the shared progress dialog.
 */
package com.fz.childmodule.mine.personhome.report;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.util.CommonHelper;

import com.fz.childmodule.mine.R;
import com.fz.childmodule.mine.personhome.report.pickPicture.PickAlbumPictureActivity;
import com.fz.childmodule.mine.personhome.report.pickPicture.PickPictureManager;
import com.fz.lib.childbase.FZBaseFragment;
import com.fz.lib.childbase.compat.FZToast;
import com.fz.lib.utils.FZUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.pelbelor.commonadapter.BaseViewHolder;
import com.pelbelor.commonadapter.CommonRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends FZBaseFragment<ReportContract.Presenter> implements ReportContract.View {
    /**
     * Hot-patch redirect from the Robust library; each method first asks PatchProxy.proxy, and
     * when a patch reports isSupported, its result is used instead of the body below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; it must not be
     * unbound twice.
     */
    public Unbinder unbinder;
    public CommonRecyclerAdapter<ReportPictureVH.ReportPicture> adapter;
    public ProgressDialog progressDialog;
    @BindView(2131427541) public EditText mEtReport;
    @BindView(2131428270) public RecyclerView mRvPicture;
    @BindView(2131427470) public CheckBox mCbPron;
    @BindView(2131427464) public CheckBox mCbAdHarass;
    @BindView(2131427469) public CheckBox mCbPolitics;
    @BindView(2131427465) public CheckBox mCbCheat;
    @BindView(2131427467) public CheckBox mCbInsult;
    @BindView(2131427468) public CheckBox mCbOther;

    /**
     * Backing list of the adapter, shared by the item click handler, onActivityResult and
     * onViewClicked; it is changed in place and then announced with notifyDataSetChanged.
     */
    public List<ReportPictureVH.ReportPicture> pictures = new ArrayList<>();
    // Placeholder item with an empty path; clicking it opens the picture picker
    public ReportPictureVH.ReportPicture addPicture = new ReportPictureVH.ReportPicture("");
    /**
     * Labels of the currently checked boxes, in check order; unchecking removes the entry whose
     * text is equal.
     */
    public List<String> reportTypes = new ArrayList<>();

    /**
     * Static accessor for the host activity, used from the text watcher to show its toast.
     */
    public static Activity activityOf(ReportFragment fragment) {
        return fragment.mActivity;
    }

    /**
     * The picture path goes into the arguments under "select_picture"; an empty path means the
     * form starts with no picture attached.
     */
    public static ReportFragment newInstance(String picture) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{picture}, null, changeQuickRedirect, true, 19551, new Class[]{String.class}, ReportFragment.class);
        if (proxy.isSupported) {
            return (ReportFragment) proxy.result;
        }
        Bundle bundle = CommonHelper.bundleOf("select_picture", picture);
        ReportFragment fragment = new ReportFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, 19553, new Class[]{View.class, Bundle.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onViewCreated(view, savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, 19552, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        View convertView = inflater.inflate(R.layout.module_mine_fragment_report, container, false);
        // Must run before the listeners below, because the CheckBox, RecyclerView and EditText
        // fields are null until binding fills them.
        unbinder = ButterKnife.bind(this,convertView);
        // One listener serves all six boxes and keys reportTypes by the box text, so checking and
        // then unchecking a box adds its label and then removes it again.
        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            @SensorsDataInstrumented
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{buttonView, new Byte(isChecked ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 19561, new Class[]{CompoundButton.class, boolean.class}, Void.TYPE);
                if (proxy.isSupported) {
                    // The tracking call also runs on the patched path, so the click is recorded
                    // either way.
                    SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
                    return;
                }
                if (isChecked) {
                    reportTypes.add(buttonView.getText().toString());
                } else {
                    reportTypes.remove(buttonView.getText().toString());
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(buttonView);
            }
        };
        mCbAdHarass.setOnCheckedChangeListener(listener);
        mCbCheat.setOnCheckedChangeListener(listener);
        mCbInsult.setOnCheckedChangeListener(listener);
        mCbOther.setOnCheckedChangeListener(listener);
        mCbPolitics.setOnCheckedChangeListener(listener);
        mCbPron.setOnCheckedChangeListener(listener);
        // A preselected picture, if one was passed, goes first; the placeholder is appended after
        // it so that it appears as the last grid cell.
        if(getArguments() != null){
            String picture = getArguments().getString("select_picture");
            if (!FZUtils.isEmptyString(picture)) {
                pictures.add(new ReportPictureVH.ReportPicture(picture));
            }
        }
        pictures.add(addPicture);
        adapter = new CommonRecyclerAdapter<ReportPictureVH.ReportPicture>(pictures) {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public BaseViewHolder<ReportPictureVH.ReportPicture> createViewHolder(int viewType) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(viewType)}, this, changeQuickRedirect, false, 19562, new Class[]{int.class}, BaseViewHolder.class);
                if (proxy.isSupported) {
                    return (BaseViewHolder) proxy.result;
                }
                return new ReportPictureVH();
            }
        };
        adapter.setOnItemClickListener(new CommonRecyclerAdapter.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onItemClick(View view, int position) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view, new Integer(position)}, this, changeQuickRedirect, false, 19563, new Class[]{View.class, int.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                ReportPictureVH.ReportPicture item = adapter.getItem(position);
                // The placeholder is recognised by identity, not by its empty path.
                if(item == addPicture){
                    // Passes the current real paths to the shared PickPictureManager so that the
                    // picker can show them as already selected; the limit is 9, and request code 1
                    // is matched in onActivityResult.
                    ArrayList<String> pictureList = new ArrayList<>();
                    for (ReportPictureVH.ReportPicture picture : pictures){
                        if(!FZUtils.isEmptyString(picture.path)){
                            pictureList.add(picture.path);
                        }
                    }
                    PickPictureManager.getInstance().setSelectedPaths(pictureList);
                    Intent intent = PickAlbumPictureActivity.newIntent(mActivity,9,mPresenter.getUid());
                    startActivityForResult(intent,1);
                }else {
                    // Tapping any non-placeholder cell removes that picture.
                    pictures.remove(position);
                    // With nine pictures there is no placeholder; after one is removed, eight
                    // remain, so the placeholder is appended again to give 9 cells.
                    if (pictures.size() == 8 && !pictures.contains(addPicture)) {
                        pictures.add(addPicture);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        mRvPicture.setLayoutManager(new GridLayoutManager(mActivity,4));
        mRvPicture.setAdapter(adapter);
        mEtReport.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{editable}, this, changeQuickRedirect, false, 19564, new Class[]{Editable.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                // The text is cut to 120 characters. The setText call fires this watcher again
                // with exactly 120 characters, which passes the check, so it does not recurse
                // further. The selection is then moved to the end, because setText resets the
                // cursor.
                if (editable.length() > 120) {
                    FZToast.showResToast(activityOf(ReportFragment.this), R.string.module_mine_toast_over_max_num);
                    mEtReport.setText(editable.subSequence(0, 120));
                    mEtReport.setSelection(mEtReport.length());
                }
            }
        });
        // The dialog cannot be cancelled, so the form stays blocked until the presenter reports
        // success or failure.
        progressDialog = new ProgressDialog(mActivity);
        progressDialog.setMessage(getString(R.string.module_mine_submitting));
        progressDialog.setCancelable(false);
        return convertView;
    }

    @Override
    public void onDestroyView() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19554, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onDestroyView();
        // Unbinds after the view is destroyed, nulling the bound view fields.
        unbinder.unbind();
    }

    /**
     * Wired to the submit view by the binding class. Nothing is sent unless at least one category
     * is checked. The placeholder is left out of the paths. The categories are joined with commas
     * and the trailing comma is removed, so ["A","B"] becomes "A,B". The type argument is fixed at
     * 4.
     */
    public void onViewClicked() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19556, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        if (reportTypes.size() > 0) {
            ArrayList<String> pictureList = new ArrayList<>();
            for (ReportPictureVH.ReportPicture picture : pictures) {
                if (picture != addPicture) {
                    pictureList.add(picture.path);
                }
            }
            StringBuilder builder = new StringBuilder();
            for (String type : reportTypes) {
                builder.append(type).append(",");
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            mPresenter.submitReport(pictureList, mEtReport.getText().toString(), builder.toString(), 4);
        } else {
            FZToast.showResToast(mActivity, R.string.module_mine_please_choose_report_type);
        }
    }

    @Override
    public void onSubmitSuccess() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19559, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Dismisses the dialog opened by showLoading, then finishes the host activity, which
        // closes the form.
        progressDialog.dismiss();
        FZToast.showResToast(mActivity,R.string.module_mine_report_submit_success);
        mActivity.finish();
    }

    @Override
    public void onSubmitFailed() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19560, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // The form stays open with its inputs intact, so the user can submit again.
        progressDialog.dismiss();
        FZToast.showResToast(mActivity,R.string.module_mine_report_submit_fail);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 19555, new Class[]{int.class, int.class, Intent.class}, Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 matches the picker launch in the item click handler.
        if(resultCode == Activity.RESULT_OK && requestCode == 1){
            ArrayList<String> pictureResult = data.getStringArrayListExtra("picture_result");
            if (pictureResult != null) {
                // The picker received the current selection, so its result replaces the whole list
                // rather than adding to it.
                pictures.clear();
                for (String s : pictureResult){
                    ReportPictureVH.ReportPicture picture = new ReportPictureVH.ReportPicture(s);
                    pictures.add(picture);
                }
                // The placeholder is added only while fewer than nine pictures are held; 9 results
                // leave no add cell.
                if (pictures.size() < 9) {
                    pictures.add(addPicture);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void showLoading() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19558, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        progressDialog.show();
    }

}
