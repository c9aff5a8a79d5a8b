/*
 * Message center screen that hosts the message center fragment under the messages title and links
 * it to a presenter backed by a new MeModel.
 */
package refactor.business.me.msg_center;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.prilavex.child.peiyin.R;

import refactor.business.me.MeModel;
import refactor.common.base.FZBaseFragmentActivity;

public class FZMsgCenterActivity extends FZBaseFragmentActivity {
    @Override
    protected Fragment createFragment() {
        return createMsgCenterFragment();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTvTitle.setText(R.string.text_message);

        // 通过构造，将view跟presenter联系在一起
        new FZMsgCenterPresenter((FZMsgCenterContract.MsgCenterView) mView, new MeModel());
    }

    /**
     * Protected factory whose result createFragment returns. onCreate then casts that fragment,
     * through mView, to MsgCenterView.
     */
    protected FZMsgCenterFragment createMsgCenterFragment() {
        return new FZMsgCenterFragment();
    }
}
