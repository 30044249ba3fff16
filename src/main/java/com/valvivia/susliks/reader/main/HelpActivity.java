/*
 * Shows the activity_help layout and, when the btn_ok view is clicked, starts the reader screen
 * and finishes itself, so Back from the reader does not come here.
 */
package com.valvivia.susliks.reader.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valvivia.susliks.reader.R;

import org.geometerplus.android.fbreader.FBReader;

public class HelpActivity extends Activity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		findViewById(R.id.btn_ok).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, FBReader.class));
		finish();
	}
}
