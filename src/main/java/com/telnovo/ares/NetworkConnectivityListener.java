/*
 * Tracks connectivity broadcasts and writes each result into the networkStatus field of the shared
 * ares instance. startListening registers an anonymous receiver for CONNECTIVITY_ACTION and keeps
 * the context it was given, which stopListening needs in order to unregister. stopListening must
 * therefore come after startListening.
 */
package com.telnovo.ares;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Locale;

/**
 * Keeps ares' networkStatus current: "none" without connectivity, otherwise the active
 * network's type name in lower case ("wifi", "mobile").
 */
public class NetworkConnectivityListener {
	private Context mContext;
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo info = cm.getActiveNetworkInfo();
			// Three signals each count as offline: the broadcast's no-connectivity extra, no
			// active network, or an active network that is not connected.
			if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false) || info == null || !info.isConnected()) {
				ares.getSharedAres().networkStatus = "none";
			} else {
				ares.getSharedAres().networkStatus = info.getTypeName().toLowerCase(Locale.US);
			}
		}
	};
	
	public void startListening(Context context) {
		mContext = context;
		context.registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}
	
	public void stopListening() {
		mContext.unregisterReceiver(mReceiver);
	}
}
