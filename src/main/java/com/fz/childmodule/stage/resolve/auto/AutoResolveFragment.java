/*
 * Shows one analysed word: its root form, phonetic, Chinese meaning and an optional pair of
 * example sentences with a trailing sound icon, above a list fed by AutoResolveAdapter. The
 * AutoResolve arrives through the constructor. initView injects the tracking provider, sets the
 * presenter, records the page view and binds the views. It then wires three click listeners and
 * finally fills in the data. onResume and onDestroy bracket each visit so its duration can be
 * reported, and setAddedState swaps the new-word icon between the added and adding images.
 */
package com.fz.childmodule.stage.resolve.auto;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonHelper;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fz.childmodule.service.provider.ITrackProvider;
import com.fz.childmodule.stage.R;
import com.fz.childmodule.stage.resolve.auto.bean.AutoResolve;
import com.fz.childmodule.stage.util.StageSPUtil;
import com.fz.lib.base.fragment.MvpFragment;
import com.fz.lib.media.player.FZStaticAudioPlayer;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;

@SuppressLint("ValidFragment")
public class AutoResolveFragment extends MvpFragment<AutoResolveConstract.Presenter> implements AutoResolveConstract.View {

    public static ChangeQuickRedirect changeQuickRedirect;
    public RecyclerView recyclerView;
    public AutoResolveAdapter adapter;
    public TextView wordText;
    public ImageView newWordIcon;
    public TextView meaningText;
    public TextView phoneticText;
    public TextView sentenceEnText;
    public TextView sentenceChText;
    public LinearLayout exampleLayout;

    public AutoResolve autoResolve;

    @Override
    public void setAddedState(boolean isAdded) {
        if (PatchProxy.proxy(new Object[]{new Byte(isAdded ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, 22715, new Class[]{Boolean.TYPE}, Void.TYPE).isSupported)
            return;
        // true shows the added image and false the adding one. newWordIcon must already have been
        // bound by initView.
        if (isAdded) newWordIcon.setImageResource(R.drawable.report_icon_added);
        else newWordIcon.setImageResource(R.drawable.report_icon_adding);
    }

    @Override
    public int getContentId() {
        return R.layout.child_stage_fragment_word_resolve;
    }

    @Override
    public void initView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22710, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Injection must come before the tracking call below, since only the injector sets
        // mITrackProvider.
        ARouter.getInstance().inject(this);
        setPresenter(new AutoResolvePresenter(this));

        // The visit counter defaults to 0, so a first visit reports is_first_access true. The
        // counter is then stored as 1, and the next visit reads 1 and reports false.
        int firstEnter = (int) StageSPUtil.getValue(mActivity, "resolve_first_enter", 0);
        HashMap<String, Object> properties = new HashMap<>();
        if (firstEnter == 0) {
            properties.put("is_first_access", true);
        } else {
            properties.put("is_first_access", false);
        }
        StageSPUtil.putValue(mActivity, "resolve_first_enter", ++firstEnter);
        mITrackProvider.track("analysis_page_browse", properties);


        // Clearing the title leaves the toolbar without text.
        mTvTitle.setText("");
        recyclerView = mRootView.findViewById(R.id.recycler);
        wordText = mRootView.findViewById(R.id.tv_word);
        newWordIcon = mRootView.findViewById(R.id.img_new_word);
        meaningText = mRootView.findViewById(R.id.tv_word_mean);
        phoneticText = mRootView.findViewById(R.id.tv_en_phone);
        sentenceEnText = mRootView.findViewById(R.id.tv_sentence_en);
        sentenceChText = mRootView.findViewById(R.id.tv_sentence_ch);
        exampleLayout = mRootView.findViewById(R.id.layout_example);

        // The default LinearLayoutManager is vertical, so the adapter's three rows stack down the
        // page.
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        adapter = new AutoResolveAdapter(mActivity);

        recyclerView.setAdapter(adapter);
        // The listeners are attached before the data is filled in; they read autoResolve only when
        // clicked.
        addListener();

        initDataToView();
    }

    private void initDataToView() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22712, new Class[0], Void.TYPE).isSupported)
            return;

        // Each header field is set only when non-empty (TextUtils.isEmpty also treats null as
        // empty), so an empty value leaves the layout's own text.
        if (!TextUtils.isEmpty(autoResolve.root_en))
            wordText.setText(autoResolve.root_en);
        if (!TextUtils.isEmpty(autoResolve.soundmark)) {
            // The soundmark is handed to the helper with an empty prefix builder and an empty
            // suffix, and the helper writes the result into phoneticText.
            CommonHelper.setTextBuilderTwoStrings(CommonHelper.newBuilderOf(""), autoResolve.soundmark, "", phoneticText);
        }
        if (!TextUtils.isEmpty(autoResolve.cn))
            meaningText.setText(autoResolve.cn);

        // The example block needs both the English and the Chinese sentence; if either is empty,
        // the whole layout is hidden.
        if (!TextUtils.isEmpty(autoResolve.example_sentence_en) && !TextUtils.isEmpty(autoResolve.example_sentence_cn)) {

            Bitmap bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.child_stage_icon_sound);
            ImageSpan imgSpan = new ImageSpan(mActivity, bmp);
            String text = "  icon";
            SpannableString spannableString = new SpannableString(text);
            // Indices 2 to 6 cover "icon", so those four characters render as the sound image,
            // with the two spaces before them as a gap.
            spannableString.setSpan(imgSpan, 2, 6, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            sentenceEnText.setText(autoResolve.example_sentence_en);
            // setText comes before append so that the icon follows the sentence rather than being
            // replaced by it.
            sentenceEnText.append(spannableString);
            sentenceChText.setText(autoResolve.example_sentence_cn);
        } else exampleLayout.setVisibility(View.GONE);

    }

    private void addListener() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22711, new Class[0], Void.TYPE).isSupported)
            return;

        // Each listener keeps this fragment so that it can read autoResolve or mPresenter when
        // clicked.
        newWordIcon.setOnClickListener(new AutoResolveFragment$1(this));

        phoneticText.setOnClickListener(new AutoResolveFragment$2(this));

        sentenceEnText.setOnClickListener(new AutoResolveFragment$3(this));
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22714, new Class[0], Void.TYPE).isSupported)
            return;
        // Releasing the shared player stops any word or sentence audio when the page is destroyed.
        FZStaticAudioPlayer.getInstance().release();
        long endTime = System.currentTimeMillis();
        HashMap<String, Object> properties = CommonHelper.hashMapOfOne("click_location", "");
        // The duration is in whole seconds since the last onResume, using long division: 95400 ms
        // gives 95. click_location is sent as an empty string.
        properties.put("page_duration", (endTime - startTime) / 1000);
        mITrackProvider.track("analysis_page_click", properties);
        super.onDestroy();
    }

    /**
     * This is reset in every onResume, so after a pause and resume the reported duration covers
     * only the latest resumed span.
     */
    public long startTime;

    @Override
    public void onResume() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 22713, new Class[0], Void.TYPE).isSupported)
            return;
        super.onResume();
        startTime = System.currentTimeMillis();
    }

    @Override
    public void showToast(String msg) {
        if (PatchProxy.proxy(new Object[]{msg}, this, changeQuickRedirect, false, 22716, new Class[]{String.class}, Void.TYPE).isSupported)
            return;
        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

    }

    /**
     * This is null until ARouter's inject runs in initView.
     */
    @Autowired(name = "/globalprovider/itrackprovider")
    public ITrackProvider mITrackProvider;

    /**
     * This non-default constructor is what the ValidFragment lint check flags, hence the
     * suppression on the class. It is the only place autoResolve is set in this class.
     */
    public AutoResolveFragment(AutoResolve wordList) {
        this.autoResolve = wordList;
    }
}
