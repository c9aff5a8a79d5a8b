package com.fz.childmodule.mine.im.ui;

import android.os.Bundle;

import com.fz.childmodule.mine.im.IConversation;
import com.fz.childmodule.mine.im.ui.base.ImFragment;
import com.fz.childmodule.mine.im.ui.base.ImPresenter;
import com.fz.childmodule.mine.im.ui.persenter.ImPrivatePresenter;

/**
 * Private chat with one user: the chat screen of ImFragment driven by an ImPrivatePresenter for
 * the conversation in the arguments.
 */
public class ImPrivateFragment extends ImFragment {

    public static final String KEY_CONVERSATION = "conversation";

    public ImPrivatePresenter privatePresenter;

    public static ImPrivateFragment newInstance(IConversation conversation) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_CONVERSATION, conversation);
        ImPrivateFragment fragment = new ImPrivateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // ImFragment.onCreate takes its presenter from privatePresenter, so it is made first.
        IConversation conversation = (IConversation) getArguments().getSerializable(KEY_CONVERSATION);
        privatePresenter = new ImPrivatePresenter(getActivity(), this, conversation);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setImPresenter(ImPresenter presenter) {
        this.presenter = presenter;
    }
}
