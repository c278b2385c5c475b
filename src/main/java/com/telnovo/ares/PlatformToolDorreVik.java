/*
 * Adapts the DorreVik SDK to IAndoidPlatformTool. init, login and charge each post their SDK call
 * to the UI thread of the shared ares activity and return an empty string at once. Results arrive
 * later through ret, which sends JSON to the native function PlatformToolCallback. A successful
 * login stores the member id in TelnovoApplication.pid, and charge reads it back into the
 * pass-through string.
 */
package com.telnovo.ares;

import android.os.Bundle;

import com.dorrevik.CallbackListener;
import com.dorrevik.Dorrevik;
import com.dorrevik.DorrevikError;
import com.dorrevik.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class PlatformToolDorreVik implements IAndoidPlatformTool{
	/**
	 * Assigned only inside init's UI runnable; login and charge dereference it, so init must run
	 * before them.
	 */
	private Dorrevik dorrevik;
	public PlatformToolDorreVik(){
		
	}
	@Override
	public String init(JSONObject param) throws JSONException{
		// The SDK instance is created later on the UI thread; init returns "" before dorrevik is
		// assigned.
		ares.getSharedAres().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				dorrevik = Dorrevik.getInstance(ares.getSharedAres(), "YOUR_MERCHANT_ID", "YOUR_APP_ID", "3", "YOUR_APP_KEY");
			}
		});
		return "";
	}
	@Override
	public String login(JSONObject param) throws JSONException{
		ares.getSharedAres().runOnUiThread( new Runnable() {
			@Override
			public void run() {
				dorrevik.openLoginDialog( ares.getSharedAres(), new CallbackListener(){
					
					@Override
					public void onLoginSuccess(Bundle info) {
						// The "dj_mid" value becomes both the shared pid and the username that is
						// reported.
						String memberId = info.getString("dj_mid");
						TelnovoApplication.pid = memberId;
						ret("login", "SUCCESS", "username", memberId);
					}
	
					@Override
					public void onLoginError(DorrevikError e) {
						ret("login", "FAIL", null, null);
					}
	
					@Override
					public void onError(Error e) {
						ret("login", "FAIL", null, null);
					}
					
				});
			}
		});
		return "";
	}
	/**
	 * For example, ret("login","SUCCESS","username","42") sends
	 * {"method":"login","event":"SUCCESS","username":"42"}; with a null uname only method and
	 * event are sent, and on a JSONException nothing is sent.
	 */
	public void ret(String method, String event, String uname, String userId) {
		JSONObject json = new JSONObject();
		try {
			json.put("method", method);
			json.put("event", event);
			if (uname != null) {
				json.put(uname, userId);
			}
			ares.nativeExecuteGlobalFunctionWithString("PlatformToolCallback", json.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	@Override
	public String charge(JSONObject param) throws JSONException{
		// When not logged in, only a toast appears and ret is never called.
		if(!Util.isLogined(ares.getSharedAres())){
			Util.showToast(ares.getSharedAres(), "please login");
		}else{
			final String productName = param.getString("product_name");
			final String order_no = param.getString("transaction_id");
			final String section_id = param.getString("section_id");//区ID
			final String product_id = param.getString("product_id");
			// The price is read as an int and widened, so 6 becomes 6.0f.
			final float money = param.getInt("price");
			// 透传参数：订单号_区ID_用户ID_商品ID
			final String ext = order_no + "_" + section_id+ "_" + TelnovoApplication.pid +"_"+ product_id;
			
			ares.getSharedAres().runOnUiThread( new Runnable() {
				@Override
				public void run() {
					dorrevik.openPaymentDialog(ares.getSharedAres(), money, productName, ext, new CallbackListener(){
						
						@Override
						public void onPaymentSuccess(String orderid) {
							// Success reports the game's own transaction_id, not the DorreVik
							// orderid.
							ret("charge", "SUCCESS", "transaction_id", order_no);
						}
		
						@Override
						public void onPaymentError(DorrevikError e, String orderid) {
							ret("charge", "FAIL", null, null);
						}
		
						@Override
						public void onError(Error e) {
							ret("charge", "FAIL", null, null);
						}
						
					});
				}
			});
		}
		return "";
	}
}
