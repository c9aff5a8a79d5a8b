/*
 * Binds the report fragment's input views by id and routes clicks on the submit view to
 * ReportFragment.onViewClicked. The binding is undone in unbind. The required lookups come from
 * ButterKnife and throw if a view is missing from the layout, so the layout and the field list
 * must stay in step.
 */
package com.fz.childmodule.mine.personhome.report;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fz.childmodule.mine.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public class ReportFragment_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    public ReportFragment target;

    /**
     * Kept so that unbind can detach the click listener.
     */
    public View submitView;

    @UiThread
    public ReportFragment_ViewBinding(final ReportFragment target, View source) {
        this.target = target;
        target.mEtReport = Utils.findRequiredViewAsType(source, R.id.et_report, "field 'mEtReport'", EditText.class);
        target.mRvPicture = Utils.findRequiredViewAsType(source, R.id.rv_picture, "field 'mRvPicture'", RecyclerView.class);
        target.mCbPron = Utils.findRequiredViewAsType(source, R.id.cb_pron, "field 'mCbPron'", CheckBox.class);
        target.mCbAdHarass = Utils.findRequiredViewAsType(source, R.id.cb_ad_harass, "field 'mCbAdHarass'", CheckBox.class);
        target.mCbPolitics = Utils.findRequiredViewAsType(source, R.id.cb_politics, "field 'mCbPolitics'", CheckBox.class);
        target.mCbCheat = Utils.findRequiredViewAsType(source, R.id.cb_cheat, "field 'mCbCheat'", CheckBox.class);
        target.mCbInsult = Utils.findRequiredViewAsType(source, R.id.cb_insult, "field 'mCbInsult'", CheckBox.class);
        target.mCbOther = Utils.findRequiredViewAsType(source, R.id.cb_other, "field 'mCbOther'", CheckBox.class);
        submitView = Utils.findRequiredView(source,R.id.tv_submit,"method 'onViewClicked'");
        // ButterKnife's debouncing listener drops further clicks until the current one has been
        // handled, which stops a fast double tap from submitting twice.
        submitView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void doClick(View view) {
                PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, this, changeQuickRedirect, false, 19566, new Class[]{View.class}, Void.TYPE);
                if (proxy.isSupported) {
                    return;
                }
                target.onViewClicked();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 19565, new Class[0], Void.TYPE);
        if (proxy.isSupported) {
            return;
        }
        // Copies the target before clearing it; a second call finds null and throws, so each
        // binding can be released once only.
        ReportFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mEtReport = null;
        target.mRvPicture = null;
        target.mCbPron = null;
        target.mCbAdHarass = null;
        target.mCbPolitics = null;
        target.mCbCheat = null;
        target.mCbInsult = null;
        target.mCbOther = null;

        // Detaching the listener drops its reference to the fragment.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
