/*
 * Action bar for a birthday detail with share, comment and like buttons, each forwarded to an
 * ActionListener. attachTo inflates the layout and adds it to a root, and bindData stores the
 * detail and redraws the like label. The label depends on the like count and on whether the local
 * database holds a "birthday" record linking this detail's uid to the logged-in user's uid. A like
 * click redraws the label right after the listener runs.
 */
package refactor.business.main.view.viewholder;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.business.login.LoginManager;
import refactor.business.main.model.bean.FZBirthDayDetail;
import refactor.common.baseUi.BaseViewHolder;
import refactor.service.db.manager.DbManager;

public class FZBirthDayActionVH extends BaseViewHolder<FZBirthDayDetail> {
    @BindView(R.id.textSuports)
    TextView textSuports;
    /**
     * Keeps the last non-null detail, so a later null bind still redraws from it.
     */
    FZBirthDayDetail detail;
    ActionListener actionListener;

    public FZBirthDayActionVH(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fz_view_birthday_action;
    }

    @Override
    public void bindData(FZBirthDayDetail bdDetail, int position) {
        if (bdDetail != null) {
            detail = bdDetail;
        }

        if (detail != null) {
            refreshSupportText();
        }
    }

    /**
     * Inflates without attaching so that the item view can be set before it is added to the root.
     */
    public void attachTo(ViewGroup root) {
        View view = LayoutInflater.from(root.getContext()).inflate(getLayoutId(), root, false);
        setItemView(view);
        root.addView(getItemView());
    }

    void refreshSupportText() {
        // A count of zero or less shows the bare label with no number.
        if (detail.supports <= 0) {
            textSuports.setText("点赞");
        } else {
            if(DbManager.getInstance().hasRecord("" + detail.uid,"birthday","" + LoginManager.getInstance().getUser().uid)){
                String text = "已点赞 " + formatSupports(detail.supports);
                SpannableString spannableString = new SpannableString(text);
                // The spans start at 3, past the three-character prefix, so only the count is
                // drawn at 10dp in gray; the other branch starts at 2 for its two-character
                // prefix.
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), 3, text.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")),3,text.length(),Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                textSuports.setText(spannableString);
            }else{
                String text = "点赞 " + formatSupports(detail.supports);
                SpannableString spannableString = new SpannableString(text);
                spannableString.setSpan(new AbsoluteSizeSpan(10, true), 2, text.length(), Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#828282")),2,text.length(),Spanned
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
                textSuports.setText(spannableString);
            }
        }
    }

    String formatSupports(int suports) {
        // Below 10000 the count is shown as is; otherwise it is in units of 万 with two decimals,
        // e.g. 12345 becomes "1.23万".
        if (suports < 10000) {
            return suports + "";
        }
        return String.format("%.2f万", suports / 10000f);
    }

    @OnClick({R.id.layoutShare, R.id.layoutComment, R.id.layoutSuport})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layoutShare:
                actionListener.onShare();
                break;
            case R.id.layoutComment:
                actionListener.onComment();
                break;
            case R.id.layoutSuport:
                actionListener.onSupport();
                // Re-reads detail and the database, so the label only changes if onSupport updated
                // them before returning.
                refreshSupportText();
                break;
            default:
                break;
        }
    }

    public interface ActionListener {
        void onShare();

        void onComment();

        void onSupport();
    }
}
