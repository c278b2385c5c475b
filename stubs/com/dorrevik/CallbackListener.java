// Stand-in for the DorreVik sign-in and billing SDK, which is not rebuilt here: the callbacks
// that its dialogs answer, each empty until a caller overrides it.
package com.dorrevik;

import android.os.Bundle;

public class CallbackListener {
	public void onLoginSuccess(Bundle info) {
	}

	public void onLoginError(DorrevikError e) {
	}

	public void onPaymentSuccess(String orderId) {
	}

	public void onPaymentError(DorrevikError e, String orderId) {
	}

	public void onError(Error e) {
	}
}
