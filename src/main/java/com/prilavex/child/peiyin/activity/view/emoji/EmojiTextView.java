/*
 * A TextView that turns bracketed tokens in any text it is given into inline drawable images.
 * setText wraps the text in a SpannableString, and replaceEmojis scans it for runs such as
 * "[smile]". dealExpression looks each token up in the map returned by EmojiParser.getMap(),
 * resolves the name it finds to a drawable resource and attaches an ImageSpan over the token.
 */
package com.prilavex.child.peiyin.activity.view.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiTextView extends TextView {

	public EmojiTextView(Context context) {
		super(context);
	}

	public EmojiTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

	}

	public EmojiTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Null becomes an empty string. The caller's BufferType is ignored, because the spans need
		// SPANNABLE.
		if(text == null)text = "";
		SpannableString spannableString = new SpannableString(text);
		replaceEmojis(spannableString);
		super.setText(spannableString, BufferType.SPANNABLE);
	}
	
	protected void replaceEmojis(Spannable text) {
		final Pattern pattern = Pattern.compile("(\\[[^\\]]+\\])", Pattern.CASE_INSENSITIVE);
		
		// A failure during lookup or span creation is logged, and the text is shown with whatever
		// spans were already set.
		try {
			dealExpression(getContext(), text, pattern, 0);
		}catch (Exception e) {
			Log.e("dealExpression", e.getMessage());
		}

	}
	
	private void dealExpression(Context context, Spannable spannable, Pattern patten, int start) throws Exception {
		Matcher matcher = patten.matcher(spannable);
		int position = start;
		// position holds the end of the last replaced token. Tokens with no map entry or no
		// drawable are skipped and keep their plain text.
		while (matcher.find() && position < spannable.length()) {
			String key = matcher.group();
			
			String resoueceName = (String) com.prilavex.child.peiyin.emoji.EmojiParser.getMap().get(key);
			if (TextUtils.isEmpty(resoueceName)) {
				continue;
			}
			
			int resId = context.getResources().getIdentifier(resoueceName, "drawable", context.getPackageName());
			if(resId == 0){
				continue;
			}
			Drawable d = getContext().getResources().getDrawable(resId);
			// Scales the image to a third of its size and shifts it down 5 px; for example, a
			// 90x90 drawable gets bounds (0, 5, 30, 35).
			d.setBounds(0, 5, d.getIntrinsicWidth() / 3, d.getIntrinsicHeight() / 3 + 5);
			ImageSpan span = new ImageSpan(d, ImageSpan.ALIGN_BASELINE);
			position = matcher.start() + key.length();
			spannable.setSpan(span, matcher.start(), position, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
	}
}
