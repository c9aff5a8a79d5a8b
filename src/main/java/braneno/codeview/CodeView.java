/*
 * Wraps WebView with JavaScript enabled at construction, holds a base URL, history URL, theme and
 * encoding, and exposes the theme's background color string parsed into an Android color int.
 */
package braneno.codeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

@SuppressLint({ "SetJavaScriptEnabled", "JavascriptInterface" })
public class CodeView extends WebView {


	private String baseUrl = null;
	private String historyUrl = null;
	private CodeViewTheme theme = CodeViewTheme.DEFAULT;
    private String encoding = "utf-8";

	public CodeView(Context context) {
		this(context, null);
	}

	public CodeView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
	}

	public void setBaseUrl(String baseUrl){
		this.baseUrl = baseUrl;
	}

	public void setHistoryUrl(String historyUrl){
		this.historyUrl = historyUrl;
	}

    public int getCodeBackgroundColor() {
        // Color.parseColor throws IllegalArgumentException when the theme's color string is in a
        // format it can't read.
        return Color.parseColor(theme.getBackgroundColor());
    }

}
