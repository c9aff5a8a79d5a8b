/*
 * Backs a list of subtitle lines. Each row shows its index, the line text, the recorded length and
 * a recording progress bar, and its record and playback buttons report to the hosting activity
 * through OnDubbingAdapterClickListener. Each word of the text's first line becomes a clickable
 * span, and a click trims the word and requests a dictionary lookup over HTTP. A successful lookup
 * fills a word panel added to the supplied FrameLayout, keeps the word, phonetic and meanings in
 * fields, and plays a pronunciation. The panel's buttons replay that word or save it to the word
 * book and upload it in the background.
 */
package com.prilavex.child.peiyin.Room.Dub;

import android.app.ProgressDialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.Html;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welvonor.publicutils.ToastUtils;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.prilavex.child.peiyin.IShowDubbingApplication;
import com.prilavex.child.peiyin.R;
import com.fz.childmodule.dubbing.newFm.model.Srt;
import com.prilavex.child.peiyin.database.DataBaseHelper;
import com.prilavex.child.peiyin.database.word.Word;
import com.prilavex.child.peiyin.model.Result;
import com.prilavex.child.peiyin.model.YoudaoData;
import com.prilavex.child.peiyin.net.NetInterface;
import com.prilavex.child.peiyin.task.SimpleResultTask;
import com.prilavex.child.peiyin.view.CLog;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

public class DubbingAdapter extends BaseAdapter {
    private static final String TAG = "DubbingAdapter";
    /**
     * Callbacks to the hosting activity; the two-argument constructor casts its Context to this
     * type, so that activity must implement it or construction throws ClassCastException.
     */
    public interface OnDubbingAdapterClickListener {
        /**
         * Receives the row position, its Srt and the row's holder as captured when the row was
         * last bound.
         */
        public void onRecordBtnClick(int index, Srt srt, DubbingAdapter.ViewHolder viewHolder);
        public void onPlayBtnClick(int index, Srt srt, DubbingAdapter.ViewHolder viewHolder);
        /**
         * Fired on every word click, before the clicked text is checked for letters or looked up.
         */
        public void onWordClick();
    }

    /**
     * Caches the row's child views, found once when a row is inflated and reused while the row is
     * recycled; any field is null when the layout lacks that id.
     */
    public class ViewHolder {
        public TextView srtTv;
        public TextView perTv;
        public ProgressBar recordPgbar;
        public Button recordSoundBtn;
        public Button palyBackBtn;
        public TextView recordLenTv;
    }

    /**
     * Shared by all instances; it maps snake_case JSON keys to camelCase fields and parses dates
     * in the given pattern.
     */
    private static final Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * The TextView whose word was clicked last, kept so its selection can be cleared when a word
     * in another row is clicked.
     */
    private TextView tvLast;
    private LayoutInflater mListContainer;
    private OnDubbingAdapterClickListener mListener;
    private List<Srt> mItemDataList;
    /**
     * Holds each holder under the position it currently shows; a recycled view is re-keyed to its
     * new position when it is bound again.
     */
    private TreeMap<Integer, ViewHolder> mViewHolders;
    private boolean isSingleModule = true;

    private Context context;
    
    /**
     * Word, meanings and US phonetic from the last lookup that returned basic data; the speak and
     * add buttons read these, so they hold nothing useful before the first such lookup.
     */
    private String mWord;
    private StringBuffer meaning;
    private String usPhonetic;

    private HttpUtils httpUtils;
    private MediaPlayer mediaPlayer;
    private ProgressDialog progressDialog;
    private View dialogContentView;
    private FrameLayout flWordWrapper;

    /**
     * Leaves every field null: getCount() then returns 0 and getViewHolder() returns null, which
     * is why those paths check for null.
     */
    public DubbingAdapter(){
    	
    }

    public DubbingAdapter(Context context, FrameLayout flWordWrapper) {
        this.context = context;
        this.mListContainer = LayoutInflater.from(context);
        this.mListener = (OnDubbingAdapterClickListener)context;
        this.mItemDataList = new ArrayList<Srt>();
        this.mViewHolders = new TreeMap<Integer, DubbingAdapter.ViewHolder>();
        this.flWordWrapper = flWordWrapper;
        initWordDialog();
    }

    public void setSingleModule(boolean isSingleModule) {
        this.isSingleModule = isSingleModule;
    }

    /**
     * Stores the caller's list itself, not a copy; the adapter does not notify the view, so the
     * caller must refresh it.
     */
    public void setSrtList(List<Srt> srtList) {
        this.mItemDataList = srtList;
    }

    /**
     * Returns the holder most recently bound to this position, or null if no row has shown it yet.
     * An entry stays until its view is rebound to another position.
     */
    public ViewHolder getViewHolder(int index) {
        if (mViewHolders == null)
            return null;
        return mViewHolders.get(index);
    }

    @Override
    public int getCount() {
        return (mItemDataList != null ? mItemDataList.size() : 0);
    }

    @Override
    public Object getItem(int index) {
        if (index < 0 || mItemDataList == null || index >= mItemDataList.size())
            return null;
        else
            return mItemDataList.get(index);
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A null convertView means a fresh row: inflate it, look up its children once and keep the
        // holder in the view's tag for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mListContainer.inflate(R.layout.adapter_dubbing_item, null);
            viewHolder.perTv = (TextView)convertView.findViewById(R.id.per_tv);
            viewHolder.srtTv = (TextView)convertView.findViewById(R.id.srt_tv);
            viewHolder.recordPgbar = (ProgressBar)convertView.findViewById(R.id.record_pgbar);
            viewHolder.recordSoundBtn = (Button)convertView.findViewById(R.id.record_sound_btn);
            viewHolder.palyBackBtn = (Button)convertView.findViewById(R.id.play_back_btn);
            viewHolder.recordLenTv = (TextView)convertView.findViewById(R.id.record_len_tv);
            convertView.setTag(viewHolder);
            // Newly inflated rows are recorded here; reused rows are re-keyed below.
            if (mViewHolders != null)
                mViewHolders.put(position, viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
            if (mViewHolders != null) {
                // Drops the recycled holder from its old position first, so one holder is never
                // kept under two keys.
                mViewHolders.values().remove(viewHolder);
                mViewHolders.put(position, viewHolder);
            }
        }
        setViewHolder(position, viewHolder);
        return convertView;
    }

    /**
     * Fills a bound row from its Srt and rewires its buttons. The click listeners capture this
     * position, srt and holder, and the next bind replaces them. Nothing is changed when the
     * position is outside the list.
     */
    private void setViewHolder(final int position, final ViewHolder viewHolder) {
        final Srt srt = (Srt)getItem(position);
        if (srt != null) {
            if (viewHolder.perTv != null)
                viewHolder.perTv.setText((position +1) + "/" + mItemDataList.size());
            if (viewHolder.srtTv != null) {
                // SPANNABLE is needed because getEachWord casts the text to Spannable and attaches
                // click spans to it.
                viewHolder.srtTv.setText(srt.getSrtBody(), TextView.BufferType.SPANNABLE);
                getEachWord(viewHolder.srtTv);
                // Without LinkMovementMethod the ClickableSpans would not receive clicks.
                viewHolder.srtTv.setMovementMethod(LinkMovementMethod.getInstance());
            }
            if (viewHolder.recordLenTv != null) {
                CLog.d(TAG, "srt.getTimeLen():" + srt.getTimeLen());
                // Divides by 10, rounds to a whole number, then divides by 100, which keeps two
                // decimals: 2345 becomes 234.5, rounds to 235 and is shown as "2.35s".
                double len = Math.round(1.0F * srt.getTimeLen() / 10.0F) / 100.0;
                viewHolder.recordLenTv.setText(len + "s");
            }

            if (viewHolder.recordPgbar != null) {
                // The bar is filled only when both lengths are positive. Otherwise it is reset to
                // 0, so a recycled row does not keep another line's progress.
                if (srt.getTotalDataLen() > 0 && srt.getRecordDataLen() > 0) {
                    viewHolder.recordPgbar.setMax(srt.getTotalDataLen());
                    viewHolder.recordPgbar.setProgress(srt.getRecordDataLen());
                } else
                    viewHolder.recordPgbar.setProgress(0);
                CLog.d(TAG, "setViewHolder record data len:" + srt.getRecordDataLen());
                CLog.d(TAG, "setViewHolder total data len:" + srt.getTotalDataLen());
            }

            // Record and playback are available only in single mode; otherwise both buttons are
            // hidden and their old listeners are left as they were.
            if (isSingleModule) {
                if (viewHolder.recordSoundBtn != null) {
                    viewHolder.recordSoundBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onRecordBtnClick(position, srt, viewHolder);
                        }
                    });
                }

                if (viewHolder.palyBackBtn != null) {
                    viewHolder.palyBackBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mListener.onPlayBtnClick(position, srt, viewHolder);
                        }
                    });
                    // Playback is shown only once recorded data exists for this line.
                    if (srt.getRecordDataLen() <= 0)
                    	viewHolder.palyBackBtn.setVisibility(View.INVISIBLE);
                    else
                    	viewHolder.palyBackBtn.setVisibility(View.VISIBLE);
                }
                viewHolder.recordSoundBtn.setVisibility(View.VISIBLE);
            } else {
                viewHolder.palyBackBtn.setVisibility(View.INVISIBLE);
                viewHolder.recordSoundBtn.setVisibility(View.INVISIBLE);
            }
        }
    }
    
    private View.OnClickListener dialogOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Both buttons act on the word from the last lookup, not on the current selection.
            switch (v.getId()) {
            case R.id.speak:
                makeSound(mWord, 1);
                break;
            case R.id.add_to_word_book:
                // add word to word book
                // 加入单词到生词本并上传到服务端
                if (!NetInterface.getInstance().checkIsVisitor()) {
                    saveWord();

                }
                break;
            default:
                break;
            }
        }
    };
    
    /**
     * Builds the lookup tools once per adapter: an HTTP client with a 5000 ms timeout, one reused
     * MediaPlayer, a progress dialog, and the word panel, which is added full width at the bottom
     * of the wrapper. Requires the context and flWordWrapper set, so the constructor calls it
     * last.
     */
    private void initWordDialog() {
        httpUtils = new HttpUtils(5000);
        mediaPlayer = new MediaPlayer();
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("正在获取中...");
        dialogContentView = LayoutInflater.from(context).inflate(R.layout.dialog_layout_show_word, null);
        // 拦截点击，防止穿透到下层
        dialogContentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        flWordWrapper.addView(dialogContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        dialogContentView.findViewById(R.id.speak).setOnClickListener(dialogOnclickListener);
        dialogContentView.findViewById(R.id.add_to_word_book).setOnClickListener(dialogOnclickListener);
    }
    public void getEachWord(TextView textView2) {
        //设置点击单词时的高亮颜色
        textView2.setHighlightColor(0xffc2e066);
        Spannable spans = (Spannable) textView2.getText();
        //获取所有空格的位置
        Integer[] indices = getIndices(textView2.getText().toString().trim() + " ", ' ');
        int start = 0;
        int end = 0;
        // 只处理第一行（换行符之前）的文字
        int entre = spans.toString().indexOf(10);
        // With no newline, indexOf returns -1 and the limit becomes the whole length; a newline at
        // index 0 also takes this branch.
        if(entre<=0){
            entre = spans.length();
        }
        //遍历这个数组,为每个词加ClickableSpan
        for (int i = 0; i < indices.length; i++) {
            ClickableSpan clickSpan = getClickableSpan();
            // 标记出所有的可点击的位置，
            if (indices[i] < entre) {
                end = indices[i];
            } else {
                end = entre;
            }
            spans.setSpan(clickSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            if (end == entre) {
                break;
            }
            start = end + 1;
        }
    }

    /**
     * Each call returns a new span. The click reads the TextView's current selection, which covers
     * the touched span when LinkMovementMethod handles the touch, to find the word.
     */
    private ClickableSpan getClickableSpan() {
        return new ClickableSpan() {

            public void onClick(View widget) {
                IShowDubbingApplication.getInstance().youmengEvent("event_id_click_word");
                if (tvLast != null) {
                    if (!tvLast.equals(widget)) {
                        // Clears the highlight left in another row so only one word stays
                        // selected.
                        Selection.setSelection((Spannable) tvLast.getText(), 0, 0);
                    }
                }
                tvLast = (TextView) widget;

                if (mListener != null) {
                    mListener.onWordClick();
                }

                TextView tv = (TextView) widget;
                if (tv.getSelectionStart() >= 0 && tv.getSelectionEnd() > tv.getSelectionStart()) {
                    final String s = tv.getText().subSequence(tv.getSelectionStart(), tv.getSelectionEnd()).toString();
                    String tmp = deleteNonAlpha(s);
                    if(tmp == null || tmp.length() == 0){
                        ToastUtils.show(context, "没有找到相关单词");
                        return ;
                    }
                    getInfoFromYoudao(tmp);
                }

            }

            // Keeps word spans in the normal text color with no underline, so they do not look
            // like links.
            public void updateDrawState(TextPaint ds) {// 设置文字颜色并隐藏下划线

                ds.setColor(0xff2b2b2b);
                ds.setUnderlineText(false);
            }
        };
    }


    /**
     * Returns the positions of every occurrence of c in ascending order, or an empty array when c
     * is absent. Example: "ab cd " with ' ' gives [2, 5].
     */
    public static Integer[] getIndices(String s, char c) {
        int pos = s.indexOf(c, 0);
        List<Integer> indices = new ArrayList<Integer>();
        while (pos != -1) {
            indices.add(pos);
            pos = s.indexOf(c, pos + 1);
        }
        return indices.toArray(new Integer[0]);
    }
    /**
     * Trims non-letters from both ends and keeps inner characters: "\"don't,\"" becomes "don't".
     * Returns null when the word has no letter, including an empty string.
     */
    public static String deleteNonAlpha(String word){
        String tmp = null;
        for (int i = 0; i < word.length(); i++) {
            if (Character.isLetter(word.charAt(i))) {
                tmp = word.substring(i);
                break;
            }
        }
        if(tmp != null) {
            for (int i = tmp.length() - 1; i >= 0; i--) {
                if (Character.isLetter(tmp.charAt(i))) {
                    tmp = tmp.substring(0, i + 1);
                    break;
                }
            }
            return tmp;
        }else{
            return null;
        }
    }
    /**
     * Appends the word to the query URL and sends a GET request. The progress dialog is shown on
     * start and dismissed on both success and failure. Every failed or empty result only shows the
     * same toast and leaves the panel as it was.
     */
    private void getInfoFromYoudao(String word) {
        String url = "http://fanyi.youdao.com/openapi.do?keyfrom=YOUR_KEYFROM&key=YOUR_API_KEY&type=data&doctype=json&version=1.1&q=";
        url += word;
        httpUtils.send(HttpRequest.HttpMethod.GET, url, new RequestCallBack<String>() {

            @Override
            public void onStart() {
                super.onStart();
                progressDialog.show();
            }

            @Override
            public void onFailure(HttpException arg0, String arg1) {
                progressDialog.dismiss();
                ToastUtils.show(context,"词库暂时还没有翻译");
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                progressDialog.dismiss();
                if (responseInfo.result == null) {
                    ToastUtils.show(context, "词库暂时还没有翻译");
                    return;
                }
                YoudaoData youdaoData = null;
                try {
                    youdaoData = gson.fromJson(responseInfo.result, new TypeToken<YoudaoData>() {
                    }.getType());
                } catch (Exception e) {
                    ToastUtils.show(context, "词库暂时还没有翻译");
                    return;
                }
                if (youdaoData == null || youdaoData.query == null) {
                    ToastUtils.show(context, "词库暂时还没有翻译");
                    return;
                }

                // Html.fromHtml turns HTML entities in the returned query into plain text.
                mWord = Html.fromHtml(youdaoData.query).toString();
                if (youdaoData.basic != null) {
                    usPhonetic = youdaoData.basic.us_phonetic;
                    String textTmp;
                    if (usPhonetic != null) {
                        textTmp = mWord + " |" + youdaoData.basic.us_phonetic + "|";
                    } else {
                        textTmp = mWord;
                        // An absent phonetic is stored as "" so saveWord never stores null for it.
                        usPhonetic = "";
                    }
                    ((TextView) dialogContentView.findViewById(R.id.tv_word)).setText(textTmp);

                    meaning = new StringBuffer();
                    for (String str : youdaoData.basic.explains) {

                        meaning.append(str + "\n");
                    }
                    ((TextView) dialogContentView.findViewById(R.id.tv_explanation)).setText(meaning);
                    try {
                        // Sets the add button's label from whether this user already has the word;
                        // any exception in the lookup falls back to the "add" label.
                        List<Word> list = DataBaseHelper.getInstance().findAllWordListByWordName(IShowDubbingApplication.getInstance().getUser_2().uid + "", mWord);
                        if (list == null || list.size() == 0) {

                            ((TextView) dialogContentView.findViewById(R.id.add_to_word_book)).setText("加入生词本");
                        } else {
                            ((TextView) dialogContentView.findViewById(R.id.add_to_word_book)).setText("已经添加");
                        }
                    } catch (Exception ex) {
                        ((TextView) dialogContentView.findViewById(R.id.add_to_word_book)).setText("加入生词本");
                    }

                    // The panel is shown and the word spoken only when the result has basic data.
                    flWordWrapper.setVisibility(View.VISIBLE);
                    makeSound(mWord,1);
                } else {
                    ToastUtils.show(context, "词库暂时还没有翻译");
                }
            }
        });
    }

    /**
     * Saves the word for the current user only if the user does not already have it, then updates
     * the button label and starts an upload. Depends on a prior successful lookup, because meaning
     * is dereferenced here.
     */
    private void saveWord() {

        List<Word> list = DataBaseHelper.getInstance().findAllWordListByWordName(IShowDubbingApplication.getInstance().getUser_2().uid + "", mWord);
        if (list == null || list.size() == 0) {
            Word word = new Word();
            word.word = mWord;

            word.uid = NetInterface.getInstance().getUid();

            word.meaning = meaning.toString();
            word.usphonetic = usPhonetic;
            DataBaseHelper.getInstance().saveOrUpdateWord(word);
            ((TextView) dialogContentView.findViewById(R.id.add_to_word_book)).setText("已经添加");
            // The local row is written before the upload. The upload task marks it uploaded and
            // writes it again only on success.
            new AddWord(context, word).execute();
        } else {
            ToastUtils.show(context, "已加入生词本");
            return;
        }
    }
    /**
     * Uploads one word, passing true to addWords, and on success sets uploaded to 1 and saves the
     * list again so the database records the upload.
     */
    private class AddWord extends SimpleResultTask {
        private List<Word> words = new ArrayList<Word>();;
        protected AddWord(Context context, Word wordtemp) {
            super(context);
            words.add(wordtemp);
        }

        @Override
        protected Result getData() throws Exception {
            return NetInterface.getInstance().addWords(context, words, true);
        }

        @Override
        protected void onResultSuccess() {
            Iterator<Word> it = words.iterator();
            while (it.hasNext()) {
                Word item = it.next();
                item.uploaded = 1;
            }
            DataBaseHelper.getInstance().saveOrUpdateWordList(words);

        }

        @Override
        protected void onResultError() {
            super.onResultError();
        }
    }
    /**
     * reset() returns the shared player to its idle state, which is needed before setDataSource
     * can accept a new URL while an earlier clip is loaded or playing. Any exception is only
     * printed, so a failed pronunciation stays silent.
     */
    private void makeSound(String word, int type) {
        mediaPlayer.reset();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        try {
            mediaPlayer.setDataSource("http://dict.youdao.com/dictvoice?audio=" + word + "&amp;type=" + type);
            // prepareAsync() returns at once; playback starts when the stream is ready.
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
