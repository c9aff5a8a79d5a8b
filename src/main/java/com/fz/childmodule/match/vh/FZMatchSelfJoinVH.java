/*
 * Code-entry box for joining a contest. The join button is enabled and fully opaque only while the
 * input holds text, and disabled at half opacity when it is empty. A tap passes the typed text to
 * the Callback. updateView does nothing, so the view does not depend on any bound item.
 */
package com.fz.childmodule.match.vh;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fz.childmodule.match.R;
import com.fz.lib.childbase.FZBaseViewHolder;

public class FZMatchSelfJoinVH extends FZBaseViewHolder implements View.OnClickListener {
    public EditText codeInput;
    public TextView joinButton;
    public Callback callback;

    public FZMatchSelfJoinVH(Callback callback) {
        this.callback = callback;
    }

    @Override
    public void findView(View view) {
        codeInput = view.findViewById(R.id.mEtCode);
        joinButton = view.findViewById(R.id.mTvJoin);
        joinButton.setOnClickListener(this);
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(codeInput.getText().toString())) {
                    joinButton.setEnabled(false);
                    joinButton.setAlpha(0.5f);
                } else {
                    joinButton.setEnabled(true);
                    joinButton.setAlpha(1);
                }
            }
        });
    }

    @Override
    public int getLayoutResId() {
        return R.layout.module_match_vh_contest_join;
    }

    @Override
    public void updateView(Object item, int position) {

    }

    @Override
    public void onClick(View v) {
        if (v == joinButton) {
            // With no callback the tap is ignored. The code is passed exactly as typed, without
            // trimming.
            if (callback != null)
                callback.onCodeJoin(v, codeInput.getText().toString());
        }
    }

    public interface Callback {
        void onCodeJoin(View v, String code);
    }
}
