/*
 * Builds a dialog in the dialog layout with the Dialog style. Builder only stores the values it is
 * given; create() inflates the layout and binds them all in one pass. A button whose text was
 * never set is hidden. A visible button runs its listener, if any, and then always dismisses the
 * dialog.
 */
package com.valnetix.accmiddle.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.valnetix.accmiddle.R;

/**
 * The app's own dialog on the dialog layout: icon, title, message and up to two buttons. A
 * button hands its click to its listener and then closes the dialog.
 */
public class MessageDialog extends Dialog {

	public MessageDialog(Context context) {
		// Every instance uses the Dialog style resource; the content view is set later, in
		// Builder.create().
		super(context, R.style.Dialog);
	}

	public static class Builder {
		private final Context context;
		private String title;
		private String message;
		private int icon;
		/**
		 * True unless setCancelable(false) is called, so by default back presses and outside
		 * touches close the dialog.
		 */
		private boolean cancelable = true;
		private String positiveText;
		private String negativeText;
		private DialogInterface.OnClickListener positiveListener;
		private DialogInterface.OnClickListener negativeListener;

		public Builder(Context context) {
			this.context = context;
		}

		public Builder setTitle(String title) {
			this.title = title;
			return this;
		}

		public Builder setMessage(String message) {
			this.message = message;
			return this;
		}

		public Builder setIcon(int icon) {
			this.icon = icon;
			return this;
		}

		public Builder setCancelable(boolean cancelable) {
			this.cancelable = cancelable;
			return this;
		}

		public Builder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
			this.positiveText = text;
			this.positiveListener = listener;
			return this;
		}

		public Builder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
			this.negativeText = text;
			this.negativeListener = listener;
			return this;
		}

		/**
		 * Each call makes a new dialog from the current values, so one Builder can create several
		 * dialogs.
		 */
		public MessageDialog create() {
			MessageDialog dialog = new MessageDialog(context);
			dialog.setContentView(R.layout.dialog);
			dialog.setCancelable(cancelable);
			((TextView) dialog.findViewById(R.id.title)).setText(title);
			((TextView) dialog.findViewById(R.id.message)).setText(message);
			((ImageView) dialog.findViewById(R.id.icon)).setImageResource(icon);
			// A button shows only when its text was set; for example, calling only
			// setPositiveButton leaves a single button.
			bindButton(dialog, R.id.positiveButton, positiveText, positiveListener,
					DialogInterface.BUTTON_POSITIVE);
			bindButton(dialog, R.id.negativeButton, negativeText, negativeListener,
					DialogInterface.BUTTON_NEGATIVE);
			return dialog;
		}

		private void bindButton(final MessageDialog dialog, int id, String text,
				final DialogInterface.OnClickListener listener, final int which) {
			Button button = (Button) dialog.findViewById(id);
			// A null text means the button was never configured, so it is removed from the layout.
			if (text == null) {
				button.setVisibility(View.GONE);
				return;
			}
			button.setText(text);
			button.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					// A button set with a null listener only closes the dialog.
					if (listener != null) {
						listener.onClick(dialog, which);
					}
					// Runs after the listener, so the listener still sees the dialog while it is
					// showing.
					dialog.dismiss();
				}
			});
		}
	}
}
