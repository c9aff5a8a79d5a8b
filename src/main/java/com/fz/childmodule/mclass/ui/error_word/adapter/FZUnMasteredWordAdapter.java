/*
 * Feeds a RecyclerView a list of unmastered words, one row per word, showing the word text and its
 * US phonetic. Callers supply a Context and an AudioPlayListener, and setData swaps the list and
 * triggers a full redraw. onCreateViewHolder inflates a single row layout. Each bind fills the
 * text and attaches two fresh click listeners that capture the row's word info and reach back to
 * this adapter's context and audioListener to play audio. Most methods first consult the patch
 * proxy, which can supply the result instead.
 */
package com.fz.childmodule.mclass.ui.error_word.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fz.childmodule.mclass.R;
import com.fz.childmodule.mclass.R2;
import com.fz.childmodule.mclass.data.bean.FZUnHolderWordInfo;
import com.fz.childmodule.mclass.data.impl.AudioPlayListener;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.List;

public class FZUnMasteredWordAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Null until setData is called; every reader treats null as an empty list.
     */
    public List<FZUnHolderWordInfo> wordList;
    /**
     * Used to inflate rows and to show the empty-audio toast from the recording listener.
     */
    public Context context;
    /**
     * Shared by every row's click listeners; each play request goes through it.
     */
    public AudioPlayListener audioListener;

    /**
     * Holds the four row views; the ButterKnife.bind call in the constructor assigns them through
     * the matching _ViewBinding class, so they are usable as soon as construction returns.
     */
    public class UnMasteredViewHolder extends RecyclerView.ViewHolder {
        @BindView(R2.id.img_source)
        public ImageView mImgSource;
        @BindView(R2.id.tv_word_text)
        public TextView mTvWordText;
        @BindView(R2.id.tv_pronounce)
        public TextView mTvPronounce;
        @BindView(R2.id.img_recorded)
        public ImageView mImgRecord;

        public UnMasteredViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Replaces the words shown and redraws the list.
     */
    public void setData(List<FZUnHolderWordInfo> words) {
        // Stores the caller's list reference itself, so later changes to that list show only after
        // another notify call.
        wordList = words;
        notifyDataSetChanged();
    }

    public FZUnMasteredWordAdapter(Context context, AudioPlayListener audioListener) {
        this.context = context;
        this.audioListener = audioListener;
    }

    @Override
    public int getItemCount() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11121, new Class[0], int.class);
        if (result.isSupported) {
            return (Integer) result.result;
        }
        // A null list reports 0 rows, so nothing binds before setData.
        return wordList != null ? wordList.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11122,
                new Class[]{RecyclerView.ViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        bindUnmasteredViewHolde((UnMasteredViewHolder) holder, position);
    }

    private void bindUnmasteredViewHolde(UnMasteredViewHolder holder, int position) {
        if (PatchProxy.proxy(new Object[]{holder, new Integer(position)}, this, changeQuickRedirect, false, 11120,
                new Class[]{UnMasteredViewHolder.class, int.class}, void.class).isSupported) {
            return;
        }
        // Either null check returns early and leaves the recycled row's views and listeners as
        // they were from an earlier bind.
        if (wordList == null) {
            return;
        }
        FZUnHolderWordInfo info = wordList.get(position);
        if (info == null) {
            return;
        }
        // An empty word keeps whatever text the row held before, whereas the phonetic below is set
        // on every bind.
        if (!TextUtils.isEmpty(info.word))
            holder.mTvWordText.setText(info.word);
        // With usphonetic "ae" the row shows "[ae"; a missing translation or phonetic clears the
        // field.
        if (info.youdao_trans != null && !TextUtils.isEmpty(info.youdao_trans.usphonetic)) {
            holder.mTvPronounce.setText("[" + info.youdao_trans.usphonetic + "");
        } else {
            holder.mTvPronounce.setText("");
        }

        // New listeners are attached on every bind, so a recycled row plays the audio of the word
        // now at its position rather than the one it first showed.
        holder.mImgSource.setOnClickListener(new FZUnMasteredWordAdapter$1(this, info));
        holder.mImgRecord.setOnClickListener(new FZUnMasteredWordAdapter$2(this, info));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 11123, new Class[]{ViewGroup.class, int.class}, RecyclerView.ViewHolder.class);
        if (result.isSupported) {
            return (RecyclerView.ViewHolder) result.result;
        }
        // viewType is ignored; every row uses the same layout.
        return createError(parent, viewType);
    }

    private UnMasteredViewHolder createError(ViewGroup parent, int viewType) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect,
                false, 11119, new Class[]{ViewGroup.class, int.class}, UnMasteredViewHolder.class);
        if (result.isSupported) {
            return (UnMasteredViewHolder) result.result;
        }
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.child_class_item_unmaster_word, parent, false);
        return new UnMasteredViewHolder(view);
    }

}
