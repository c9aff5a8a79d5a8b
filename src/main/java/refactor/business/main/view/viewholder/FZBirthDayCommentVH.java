/*
 * Renders a birthday greeting form and sends what the user types. bindData shows the given
 * detail's avatar and nickname. The send click passes non-empty text to the listener supplied at
 * construction, and empty text produces a toast instead. inflateInto creates the layout inside a
 * container. The tip methods show or hide the inherited `tip` view and switch the current
 * activity's title between two texts when that activity is an FZBaseActivity.
 */
package refactor.business.main.view.viewholder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;

import refactor.business.main.model.bean.FZBirthDayDetail;
import refactor.common.base.FZBaseActivity;
import refactor.common.baseUi.BaseViewHolder;
import refactor.common.baseUi.ToastUtil;
import refactor.thirdParty.image.ImageLoader2;

public class FZBirthDayCommentVH extends BaseViewHolder<FZBirthDayDetail> {
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.textName)
    TextView textName;
    @BindView(R.id.editComment)
    EditText editComment;
    /**
     * Keeps the last non-null bean given to bindData; a null bean leaves it and the views
     * unchanged.
     */
    FZBirthDayDetail detail;
    /**
     * Callback that receives the typed greeting when the send button is clicked with non-empty
     * text.
     */
    public interface CommentSendListener {
        void onSend(String comment);
    }

    /**
     * Called without a null check on send, so it must be non-null once the user can send.
     */
    CommentSendListener listener;

    public FZBirthDayCommentVH(CommentSendListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindData(FZBirthDayDetail bean, int pos) {
        if (bean != null) {
            detail = bean;
            ImageLoader2.getInstance().loadAvatar(this, imgAvatar, bean.avatar, R.drawable.img_default_avatar, R.drawable.img_default_avatar);
            textName.setText(bean.nickname);
        }
    }

    @OnClick({R.id.textSend})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.textSend:
                String comment = editComment.getText().toString();
                // TextUtils.isEmpty only rejects null or zero-length text, so whitespace-only
                // input such as "  " is still sent.
                if(!TextUtils.isEmpty(comment))listener.onSend(comment);
                else ToastUtil.show(context, "生日祝福不能为空哦~");
                break;
        }
    }
    public void showHint(){
        // The null check covers calls made before the layout has been bound.
        if(editComment!=null) editComment.setText(context.getString(R.string.birthday_hint));
    }

    public void inflateInto(ViewGroup container) {
        // Inflating with attachToRoot false takes layout params from the container without
        // attaching; the view is handed to the base holder and then added explicitly below.
        View view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container, false);
        setView(view);
        container.addView(getView());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_birthday_comment;
    }
    public void showSendingTip(){
        // `tip` may be absent, so both showing and hiding do nothing then, and the title is left
        // untouched.
        if(tip != null) {
            tip.setVisibility(View.VISIBLE);
            // The title is only changed when the foreground activity is an FZBaseActivity; hideTip
            // sets the other title.
            if(IShowDubbingApplication.getInstance().getCurActivity() instanceof FZBaseActivity)
                ((FZBaseActivity)IShowDubbingApplication.getInstance().getCurActivity()).setTitleText("送上生日祝福");
        }

    }
    public boolean isTipShowing(){
        return tip!=null && tip.getVisibility()==View.VISIBLE;
    }
    public void hideTip(){
        if(tip == null)return;
        tip.setVisibility(View.GONE);
        if(IShowDubbingApplication.getInstance().getCurActivity() instanceof FZBaseActivity)
            ((FZBaseActivity)IShowDubbingApplication.getInstance().getCurActivity()).setTitleText("生日");

    }
}
