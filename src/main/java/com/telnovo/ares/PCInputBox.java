/*
 * Collects dialog settings through setters and buttons through addButton, then show builds an
 * AlertDialog on the UI thread of the shared ares activity. Button titles and handlers sit in two
 * parallel lists, so the i-th title pairs with the i-th handler. Fields are read when the posted
 * Runnable runs, not when show is called. Fields left unset keep Java defaults (null strings, 0
 * for size, style and alignment) and are passed to the EditText as they are.
 */
package com.telnovo.ares;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The game's input dialog. Buttons come in the order they were added (positive, negative,
 * neutral); a click closes the dialog (as AlertDialog does) and sends {"text": ...} to the button's handler unless
 * that handler is 0.
 */
public class PCInputBox {
	private String title;
	private String message;
	private String text;
	private String placeHolder;
	/**
	 * Passed with COMPLEX_UNIT_SP, so it is a size in scaled pixels.
	 */
	private int fontSize;
	/**
	 * Passed to EditText.setInputType, so it holds Android InputType flags.
	 */
	private int style;
	/**
	 * Passed to View.setTextAlignment, so it holds View's TEXT_ALIGNMENT constants.
	 */
	private int textAlignment;
	private List<String> buttonTitles = new ArrayList<String>();
	private List<Integer> buttonHandlers = new ArrayList<Integer>();
	
	public void setTitle(String title) {
		this.title = title;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setText(String text) {
		this.text = text;
	}
	public void setPlaceHolder(String placeHolder) {
		this.placeHolder = placeHolder;
	}
	public void setFontSize(int fontSize) {
		this.fontSize = fontSize;
	}
	public void setStyle(int style) {
		this.style = style;
	}
	public void setTextAlignment(int textAlignment) {
		this.textAlignment = textAlignment;
	}
	public void addButton(String title, int handler) {
		buttonTitles.add(title);
		buttonHandlers.add(handler);
	}
	
	public void show() {
		ares.getSharedAres().runOnUiThread(new Runnable() {
			public void run() {
				// Final so that each click listener can read the field's text at the moment of the
				// click.
				final EditText field = new EditText(ares.getSharedAres());
				field.setInputType(style);
				field.setText(text);
				field.setHint(placeHolder);
				field.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
				field.setTextAlignment(textAlignment);
				AlertDialog.Builder builder = new AlertDialog.Builder(ares.getSharedAres())
				.setTitle(title)
				.setMessage(message)
				.setView(field);
				// Only the first three buttons are used, one per AlertDialog slot, and any further
				// addButton calls are ignored. For example, with "OK" (handler 0) and "Send"
				// (handler 42), OK becomes the positive button and Send the negative one.
				for (int i = 0; i < buttonTitles.size() && i < 3; i++) {
					// Copied into a final local so that each listener keeps the handler for its
					// own index.
					final int handler = buttonHandlers.get(i);
					DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int whichButton) {
							// Handler 0 means no callback; the click still closes the dialog.
							if (handler != 0) {
								try {
									JSONObject json = new JSONObject();
									json.put("text", field.getText().toString());
									// Sends a JSON string such as {"text":"hello"} to the script
									// function registered under handler.
									ares.nativeExecuteFunctionByHandlerWithString(handler, json.toString());
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}
					};
					if (i == 0) {
						builder.setPositiveButton(buttonTitles.get(i), listener);
					} else if (i == 1) {
						builder.setNegativeButton(buttonTitles.get(i), listener);
					} else {
						builder.setNeutralButton(buttonTitles.get(i), listener);
					}
				}
				builder.create().show();
			}
		});
	}
}
