/*
 * Test launcher that reads a limit from a text field, starts the picker with it, and lists the
 * returned paths, numbering each one.
 */
package com.obnolia.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 仅用于测试使用
 */
public class TestActivity extends Activity {
	EditText maxCountInput;
	Button startButton;
	TextView resultView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test);
		maxCountInput = (EditText) findViewById(R.id.max_count);
		startButton = (Button) findViewById(R.id.start_image_picker);
		resultView = (TextView) findViewById(R.id.pick_result);
		startButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Integer.parseInt throws NumberFormatException on empty or non-numeric input.
				int maxCount = Integer.parseInt(maxCountInput.getText().toString());
				Intent intent = ImagePickerActivity.newIntent(TestActivity.this, maxCount);
				startActivityForResult(intent, 0);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// data is null when the picker finishes without setting a result, and in that case the
		// text view keeps its old content.
		if (data != null) {
			ArrayList<String> resultList = data.getStringArrayListExtra("picked_image_list");
			if (resultList != null && resultList.size() > 0) {
				StringBuffer sb = new StringBuffer();
				for (int i = 0; i < resultList.size(); i++) {
					// Numbers each path from 1, with a blank line between entries.
					sb.append((i + 1) + "、" + resultList.get(i) + "\n\n");
				}
				resultView.setText(sb.toString());
			} else {
				resultView.setText(R.string.TestActivity_have_not_select_pic);
			}
		}
	}
}
