// Stand-in for the DorreVik sign-in and billing SDK, which is not rebuilt here. Its login dialog
// takes any non-empty member id; its payment dialog answers unpaid unless a test's own call has
// set it to pay.
package com.dorrevik;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.EditText;

import com.dorrevik.util.Util;

public class Dorrevik {
	private static Dorrevik instance;
	private static boolean paying = false;
	private static int orderCount = 0;

	public static synchronized Dorrevik getInstance(Context context, String merchantId, String appId, String serverSeqNum, String appKey) {
		if (instance == null) {
			instance = new Dorrevik();
		}
		return instance;
	}

	/** For tests only: whether the payment dialog's pay button succeeds. */
	public static void setPaying(boolean pays) {
		paying = pays;
	}

	public void openLoginDialog(final Activity activity, final CallbackListener listener) {
		final EditText memberId = new EditText(activity);
		memberId.setHint("member id");
		new AlertDialog.Builder(activity)
			.setTitle("DorreVik login")
			.setView(memberId)
			.setCancelable(false)
			.setPositiveButton("Login", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					String id = memberId.getText().toString().trim();
					if (id.length() == 0) {
						listener.onLoginError(new DorrevikError(2, "empty member id"));
						return;
					}
					Util.setLogined(activity, id);
					Bundle info = new Bundle();
					info.putString("dj_mid", id);
					listener.onLoginSuccess(info);
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onLoginError(new DorrevikError(1, "login cancelled"));
				}
			})
			.create().show();
	}

	public void openPaymentDialog(Activity activity, float money, String productName, String ext, final CallbackListener listener) {
		final String orderId = String.valueOf(++orderCount);
		new AlertDialog.Builder(activity)
			.setTitle("DorreVik payment")
			.setMessage(productName + "\namount: " + money + "\next: " + ext)
			.setCancelable(false)
			.setPositiveButton("Pay", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					if (paying) {
						listener.onPaymentSuccess(orderId);
					} else {
						listener.onPaymentError(new DorrevikError(3, "unpaid"), orderId);
					}
				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					listener.onPaymentError(new DorrevikError(1, "payment cancelled"), orderId);
				}
			})
			.create().show();
	}
}
