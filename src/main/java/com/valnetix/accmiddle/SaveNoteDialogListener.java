/*
 * Save button of dialog 11. It reads the trimmed note from the dialog view, writes it only when it
 * changed, mirrors it into the current item and the list, and then refreshes, shows a toast and
 * dismisses.
 */
package com.valnetix.accmiddle;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

class SaveNoteDialogListener implements DialogInterface.OnClickListener {

	final QuestionActivity activity;

	private final View view;

	SaveNoteDialogListener(QuestionActivity activity, View view) {
		super();
		this.activity = activity;
		this.view = view;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		EditText txtNote = (EditText) view.findViewById(R.id.txtNote);
		String note = txtNote.getText().toString().trim();
		String curNote = activity.currentItem.getNote();
		// A null note counts as empty, so saving an empty box over no note skips the store.
		if (curNote == null) {
			curNote = "";
		}
		// success starts at 1, so an unchanged note reports success with no write; only 0 from
		// updateNote counts as failure.
		int success = 1;
		if (!note.equals(curNote)) {
			success = activity.questionStore.updateNote(activity.currentItem,
					note, activity.bookId);
		}
		String text = activity.resources.getString(R.string.save_note_success);
		if (success == 0) {
			text = activity.resources.getString(R.string.note_title_fail);
		} else {
			// The item is updated only after a successful write, and then copied back into
			// itemList at index.
			activity.currentItem.setNote(note);
			activity.itemList.set(activity.index, activity.currentItem);
		}
		activity.refreshNoteView();
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
		activity.dismissDialog(11);
	}
}
