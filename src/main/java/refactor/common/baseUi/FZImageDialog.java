/*
 * Shows one image in a dialog styled with ImageDialog, with a close control that dismisses it. Set
 * the click listener and image resource before the dialog is first shown, because onCreate reads
 * them only once while it builds the view.
 */
package refactor.common.baseUi;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prilavex.child.peiyin.R;

import refactor.thirdParty.image.ImageLoader2;

/**
 * 图片弹窗
 */

public class FZImageDialog extends AlertDialog {

    private String imageUrl;
    private int imageResId;
    /**
     * Optional. When it is null, the image gets no click handler.
     */
    private View.OnClickListener clickListener;

    @BindView(R.id.img)
    ImageView mImg;

    public FZImageDialog(@NonNull Context context) {
        super(context, R.style.ImageDialog);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setImageResId(int imageResId) {
        this.imageResId = imageResId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fz_dialog_image);
        ButterKnife.bind(this);

        if (clickListener != null) {
            mImg.setOnClickListener(clickListener);
        }

        // A nonzero resource id wins. With 0, ImageLoader2 fetches the image from imageUrl
        // instead.
        if (imageResId != 0) {
            mImg.setImageResource(imageResId);
        } else {
            ImageLoader2.getInstance().loadImage(getContext(), mImg, imageUrl);
        }

    }

    /**
     * Only the close button is wired here, so the switch has a single case.
     */
    @OnClick(R.id.img_close)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                dismiss();
                break;
        }
    }
}
