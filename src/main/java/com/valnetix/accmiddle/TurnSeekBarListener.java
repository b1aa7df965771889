/*
 * Keeps the turn_index text in the dialog view showing the seek bar position as a 1-based question
 * number. The touch-tracking callbacks do nothing.
 */
package com.valnetix.accmiddle;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

class TurnSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final QuestionActivity activity;

	private final View view;

	TurnSeekBarListener(QuestionActivity activity, View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress,
			boolean fromUser) {
		TextView txt = (TextView) view.findViewById(R.id.turn_index);
		// A progress of 0 shows 1 and a progress of 9 shows 10, the form that
		// TurnIndexDialogListener later reduces by 1.
		txt.setText(progress + 1 + "");
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
