/*
 * Shows a titled list of up to four options in one dialog and reports the tapped option to an
 * OnOptionChoiceListener as a zero-based index plus a caller data object. The views are inflated
 * and cached once in the constructor. Each show method then fills the title and labels from string
 * resource ids, where 0 means leave or hide that row, and displays the dialog. The data given to
 * the two- and three-option variants is kept in a field and returned on the next click, so it
 * lasts until another call replaces it.
 */
package com.fz.childmodule.mine.dublist;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.fz.childmodule.mine.R;

/**
 * Description: A simple option dialog.
 */

public class SimpleOptionDialog implements View.OnClickListener {

	public interface OnOptionChoiceListener {
		void onOptionChoice(int position, Object data);
	}

	private Dialog dialog;
	private TextView titleView;
	private TextView option1View;
	private TextView option2View;
	private TextView option3View;
	private TextView option4View;
	private View line3View;
	private View line4View;
	private Context context;
	private OnOptionChoiceListener listener;
	private Object data;

	/**
	 * Inflates and wires the views right away, so every show method can work with the cached
	 * TextViews.
	 */
	public SimpleOptionDialog(Context context, OnOptionChoiceListener listener) {
		this.context = context;
		this.listener = listener;
		initViews();
	}

	private void initViews() {
		dialog = new Dialog(context, R.style.module_mine_simpleAlertDialog);
		View view = LayoutInflater.from(context).inflate(R.layout.module_mine_dialog_options_select, null);
		titleView = (TextView) view.findViewById(R.id.title);
		option1View = (TextView) view.findViewById(R.id.option1);
		option2View = (TextView) view.findViewById(R.id.option2);
		option3View = (TextView) view.findViewById(R.id.option3);
		option4View = (TextView) view.findViewById(R.id.option4);
		line3View = view.findViewById(R.id.line3);
		line4View = view.findViewById(R.id.line4);

		option1View.setOnClickListener(this);
		option2View.setOnClickListener(this);
		option3View.setOnClickListener(this);
		option4View.setOnClickListener(this);

		dialog.setContentView(view);
	}

	/**
	 * Stored data is read back in onClick, so it must be set before the dialog is shown.
	 */
	private void setData(Object data) {
		this.data = data;
	}

	/**
	 * 4个选项
	 * @param title 标题
	 * @param option1 选项1的文字
	 * @param option2 ...
	 * @param option3 ...
	 * @param option4 ...
	 */
	public void showFourOptions(String title, int option1, int option2, int option3,
		int option4) {
		// This variant never calls setData, so a click reports whatever data an earlier show call
		// stored, or null.
		if (dialog == null) {
			initViews();
		}

		if (title != null && titleView != null) {
			titleView.setText(title);
		}

		// Here a resource id of 0 leaves the current label as it is and does not hide the row.
		if (option1 != 0 && option1View != null) {
			option1View.setText(option1);
		}

		if (option2 != 0 && option2View != null) {
			option2View.setText(option2);
		}

		// This method only ever makes options 3 and 4 and their divider lines visible. It never
		// hides them.
		if (option3 != 0 && option3View != null) {
			option3View.setText(option3);
			option3View.setVisibility(View.VISIBLE);
			line3View.setVisibility(View.VISIBLE);
		}

		if (option4 != 0 && option4View != null) {
			option4View.setText(option4);
			option4View.setVisibility(View.VISIBLE);
			line4View.setVisibility(View.VISIBLE);
		}

		dialog.show();
	}

	/**
	 * 3个选项
	 * @param title 标题
	 * @param option1 选项1的文字
	 * @param option2 ...
	 * @param option3 ...
	 * @param data OnOptionChoiceListener 回调里使用
	 */
	public void showThreeOptions(String title, int option1, int option2, int option3,
		Object data) {

		if (dialog == null) {
			initViews();
		}

		// Set before the dialog appears, so the click callback sees this call's data and not the
		// previous one.
		setData(data);

		if (title != null && titleView != null) {
			titleView.setText(title);
		}

		// A resource id of 0 hides the row. For example, showThreeOptions(t, a, b, 0, d) shows two
		// rows, and tapping the second one still reports index 1.
		if (option1 != 0 && option1View != null) {
			option1View.setVisibility(View.VISIBLE);
			option1View.setText(option1);
		} else {
			option1View.setVisibility(View.GONE);
		}

		if (option2 != 0 && option2View != null) {
			option2View.setVisibility(View.VISIBLE);
			option2View.setText(option2);
		} else {
			option2View.setVisibility(View.GONE);
		}

		if (option3 != 0 && option3View != null) {
			option3View.setVisibility(View.VISIBLE);
			option3View.setText(option3);
		} else {
			option3View.setVisibility(View.GONE);
		}

		dialog.show();
	}

	/**
	 * 2个选项
	 * @param title 标题
	 * @param option1 选项1的文字
	 * @param option2 ...
	 * @param data OnOptionChoiceListener 回调里使用
	 */
	public void showTwoOptions(String title, int option1, int option2, Object data) {

		if (dialog == null) {
			initViews();
		}

		setData(data);

		// Only option1 and option2 get their visibility set here. The third and fourth rows keep
		// whatever visibility the layout or an earlier call gave them.
		if (title != null && titleView != null) {
			titleView.setText(title);
		}

		if (option1 != 0 && option1View != null) {
			option1View.setVisibility(View.VISIBLE);
			option1View.setText(option1);
		} else {
			option1View.setVisibility(View.GONE);
		}

		if (option2 != 0 && option2View != null) {
			option2View.setVisibility(View.VISIBLE);
			option2View.setText(option2);
		} else {
			option2View.setVisibility(View.GONE);
		}
		dialog.show();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The index comes from the view id, not from which rows are visible: option1 maps to 0 and
		// option4 maps to 3. Each branch calls the listener and then dismisses the dialog.
		if (id == R.id.option1) {
			if (listener != null) {
				listener.onOptionChoice(0, data);
			}
			dialog.dismiss();
		} else if (id == R.id.option2) {
			if (listener != null) {
				listener.onOptionChoice(1, data);
			}
			dialog.dismiss();
		} else if (id == R.id.option3) {
			if (listener != null) {
				listener.onOptionChoice(2, data);
			}
			dialog.dismiss();
		} else if (id == R.id.option4) {
			if (listener != null) {
				listener.onOptionChoice(3, data);
			}
			dialog.dismiss();
		}
	}
}
