/*
 * Hosts the Cocos2d-x game: it loads the native "game" library and keeps itself in a static
 * reference that other classes read through getSharedAres. onCreate kills the process on an
 * emulator, then builds the layout and GL view, starts network listening, creates the
 * BasePlatformTool and runs onCreateListener. The lifecycle callbacks pass events on to the
 * optional pause, resume and finish listeners. Work that touches the UI, such as the loading
 * overlay, the quit dialog and moving to the background, is posted to the UI thread of the shared
 * instance.
 */
package com.telnovo.ares;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.telnovo.hebe.dangle.R;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.json.JSONException;

public class ares  extends Cocos2dxActivity { 
    // Member variables
	private static ares sharedAres = null;
	private Cocos2dxGLSurfaceView mGLView;
	private FrameLayout loadingFrame;
	private Context mCon = this;
	private NetworkConnectivityListener mNetworkListener;
	
	
	public ProgressDialog mDialog;
	public Bundle sharedData;
	public int app_name;
	public int app_icon;
	
	public String backButtonAction;
	public String luaCallbackOnClickBackButton;
	/**
	 * When non-empty, directQuit opens this URL in a viewer just before ending the process.
	 */
	public String openUrlbeforeQuit = "";
	
	public BasePlatformTool mPlatformTool;
	
	//平台接口初始化监听

	public BasePlatformToolActionListener onCreateListener;

	/**
	 * Run by directQuit, and also called directly by onBackKeyPressed when is91 is true, with no
	 * null check on that path.
	 */
	public BasePlatformToolActionListener quitListener = null;
	
	public BasePlatformToolActionListener finishListener = null;
	
	public BasePlatformToolActionListener onResumeListener = null;
	
	public BasePlatformToolActionListener onPauseListener = null;
	
	public String networkStatus = "none";
	
	/**
	 * When true, the back key skips the confirmation dialog and runs quitListener at once.
	 */
	public boolean is91 = false;
	
	/**
	 * Recomputed in every onStop from isAppOnForeground.
	 */
	public boolean isAppForeground = true;
	
	/**
	 * Counts nested overlay requests: each show adds one, each hide takes one away and never goes
	 * below zero, and the overlay hides only when the count reaches zero.
	 */
	public int loadingShowCount = 0;
	
	public ActivityResultListener activityResultListener = null;
    
	static
    {
        // The library has to be loaded before any of the native methods below can be called.
        System.loadLibrary("game");
    }
    public static native void nativeExecuteGlobalFunction(String functionName);
    public static native void nativeExecuteGlobalFunctionWithString(String functionName,String value);
    public static native void nativePurgeCacheData();
    public static native void nativeExecuteFunctionByHandler(int handler);
    public static native void nativeExecuteFunctionByHandlerWithString(int handler,String jsonString);
    
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
    	// Runs right after super.onCreate, so an emulator process ends before any game setup
    	// happens.
    	if (isEmulator()) {
    		Process.killProcess(Process.myPid());
    	}
    	
    	sharedData = new Bundle();
    	backButtonAction = "quit";
    	app_name = R.string.app_name;
    	app_icon = R.drawable.gameicon;
    	String pkgname = getApplication().getPackageName();
    	super.setPackageName(pkgname);
    	luaCallbackOnClickBackButton = "";

    	setContentView(R.layout.game_demo);
        
        mGLView = ((Cocos2dxGLSurfaceView) this.findViewById(R.id.game_gl_surfaceview));
        mGLView.setTextField((Cocos2dxEditText) findViewById(R.id.textField));
        
        loadingFrame = ((FrameLayout) this.findViewById(R.id.loadingFrame));
        
    	
    	// Set before the network listener and platform tool are created, so code that runs from
    	// them can already reach getSharedAres.
    	setSharedAres(this);
    	mNetworkListener = new NetworkConnectivityListener();
    	mNetworkListener.startListening(this);
    	mPlatformTool = new BasePlatformTool();
    	mPlatformTool.sharedAres = this;
        
        mDialog = new ProgressDialog(this);
        mDialog.setMessage("Loading...");
        mDialog.setCancelable(false);
        
        
        // Shows or hides loadingFrame from the message's "visible" and "showBackgroundImage"
        // booleans; Bundle.getBoolean reads a missing key as false, which hides the frame.
        progressBarHandler = new Handler() {
			  public void handleMessage(Message msg) {
				    boolean visible = msg.getData().getBoolean("visible");
				    boolean showBackgroundImage = msg.getData().getBoolean("showBackgroundImage");
				    Log.d("ares", "\n\nprogress bar handler: " + visible);
				    FrameLayout pb = (FrameLayout)findViewById(R.id.loadingFrame);

				    if (visible) {
				    	pb.setVisibility(View.VISIBLE);
				    	if (showBackgroundImage) {
				    		sharedAres.findViewById(R.id.loadingImage).setVisibility(View.VISIBLE);
				    	} else {
				    		sharedAres.findViewById(R.id.loadingImage).setVisibility(View.GONE);
				    	}
				    } else {
				    	pb.setVisibility(View.GONE);
				    }
			  }
		};
        
    	// call oncreate listener
    	if (this.onCreateListener != null) {
    		// The listener has to be assigned on this instance before this point, because onCreate
    		// is its only trigger.
    		try {
				this.onCreateListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    }
    
    /*
     * 检测Android运行环境是否为模拟器
     */
	public boolean isEmulator(){

		// An empty ANDROID_ID, or a Build.PRODUCT of "google_sdk" or "sdk", counts as an emulator.
		String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		Log.d("ares", "ANDROID_ID: " + id);
        Log.d("ares", "Build.PRODUCT: " + Build.PRODUCT);
        if (TextUtils.isEmpty(id) || "google_sdk".equals(Build.PRODUCT) || "sdk".equals(Build.PRODUCT)) {
            return true;
        }
        return false;
    }

	
	/**
	 * Returns true only if a running process with this package's name has IMPORTANCE_FOREGROUND; a
	 * null process list gives false.
	 */
	public boolean isAppOnForeground() {
			ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
			String packageName = getApplicationContext().getPackageName();
			boolean found = false;
			List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager.getRunningAppProcesses();
			if (appProcesses == null)
			{
				return found;
			}
			for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
			// The name of the process that this object is associated with.
			if (appProcess.processName.equals(packageName)
			&& appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
			found = true;
			break;
			}
		}
		return found;
	}
	
	/**
	 * Style 1 shows the frame without the image, style 2 shows it with the image, and any other
	 * value hides it. For example, calls with 1, 2 and 0 leave the count at 1, so the overlay
	 * stays up until one more hide call brings it to 0.
	 */
	public void showProgress(final int style) {
		if (this.sharedAres != null) {
			this.sharedAres.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					if (style == 1) {
						sharedAres.loadingShowCount++;
						if (sharedAres.loadingShowCount > 0) {
    				    	sharedAres.findViewById(R.id.loadingFrame).setVisibility(View.VISIBLE);
    				    	sharedAres.findViewById(R.id.loadingImage).setVisibility(View.GONE);
    				    }
					} else if (style == 2) {
						sharedAres.loadingShowCount++;
						if (sharedAres.loadingShowCount > 0) {
    				    	sharedAres.findViewById(R.id.loadingFrame).setVisibility(View.VISIBLE);
    				    	sharedAres.findViewById(R.id.loadingImage).setVisibility(View.VISIBLE);
    				    }
					} else {
						sharedAres.loadingShowCount--;
						if (sharedAres.loadingShowCount < 0) {
							sharedAres.loadingShowCount = 0;
						}
						if (sharedAres.loadingShowCount == 0) {
    				    	sharedAres.findViewById(R.id.loadingFrame).setVisibility(View.GONE);
    				    	sharedAres.findViewById(R.id.loadingImage).setVisibility(View.GONE);
    				    }
					}
				}
			});
		}
		
	}
    
    
	
    @Override 
    protected void onPause() {
    	super.onPause();
    	MPAgent.flush();
        mGLView.onPause();
        Log.i("ares","ares in onPause  ");
        if (ares.getSharedAres().onPauseListener != null) {
        	try {
        		 Log.i("ares","ares in onPause  PauseListener != null ");
        		ares.getSharedAres().onPauseListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        mGLView.onResume();
        Log.i("ares","ares in onResume");
        if (ares.getSharedAres().onResumeListener != null) {
        	try {
        		 Log.i("ares","ares in onResume  quitListener != null -------------------------------------------------------------------------------");
        		ares.getSharedAres().onResumeListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
    }
    
    @Override
    protected void onRestart() {
    	super.onRestart();
    	// Restarts the listener that onStop stopped, so it is active whenever the activity is
    	// visible.
    	mNetworkListener.startListening(this);
    }
    
    @Override 
    protected void onStop() {
    	super.onStop();
    	MPAgent.flush();
    	// The network listener started in onCreate is stopped here and started again in onRestart.
    	mNetworkListener.stopListening();
    	if (ares.getSharedAres().finishListener != null) {
        	try {
        		 Log.i("ares","ares in finishListener != null ");
        		ares.getSharedAres().finishListener.run(null);
			} catch (JSONException e) {
				e.printStackTrace();
			}
        }
    	// The flag is reset to true, then set false when the app is no longer the foreground
    	// process after stopping.
    	isAppForeground = true;
    	if (!isAppOnForeground()) {
    		isAppForeground = false;
    	}
 
    }
    
	@Override
	public void onLowMemory() {
		super.onLowMemory();
		// Asks the native side to drop its cached data when the system is low on memory.
		nativePurgeCacheData();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (activityResultListener != null) {
			// The registered listener sees the result before the base activity does.
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public static ares getSharedAres() {
		return sharedAres;
	}
	
	public void showInputBox() {
		// Shows an input box whose title, text, placeholder and two buttons are fixed here; the
		// method takes no parameters.
		PCInputBox inputBox = new PCInputBox();
		inputBox.setTitle("这是标题");
		inputBox.setText("什么\n东西");
		inputBox.setPlaceHolder("请输入");
		inputBox.setMessage("提示");
		inputBox.setFontSize(16);
		inputBox.setStyle(1);
		inputBox.setTextAlignment(3);
		inputBox.addButton("确定", 0);
		inputBox.addButton("取消", 0);
		inputBox.show();
	}
	
	public static void setSharedAres(ares sharedAres) {
		ares.sharedAres = sharedAres;
	}
	
	public void directQuit() {
		// The steps run in order: open the optional URL, run quitListener, flush MPAgent, finish
		// the activity, then kill the process, so no native state survives.
		getSharedAres().runOnUiThread(new Runnable(){
			public void run() {
				// open website and then quit game if set
				if (getSharedAres().openUrlbeforeQuit.length() > 0) {
					Uri uri = Uri.parse(getSharedAres().openUrlbeforeQuit);
				    Intent it = new Intent(Intent.ACTION_VIEW, uri);
				    getSharedAres().startActivity(it);
				}
				if (ares.getSharedAres().quitListener != null) {
			    	try {				 
						ares.getSharedAres().quitListener.run(null);
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				MPAgent.flush();
				getSharedAres().finish();
				Process.killProcess(Process.myPid());
			}
		});
	}
	
	public void askQuit() {
		getSharedAres().runOnUiThread(new Runnable(){
			public void run() {
				// Only the positive button leads to directQuit; the negative button just closes
				// the dialog.
				AlertDialog.Builder builder = new AlertDialog.Builder(getSharedAres())
				.setTitle("提示")
				.setMessage("是否要退出游戏？")
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
						directQuit();
					}
				})
				.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {
					}
				});
				Dialog alertDialog = builder.create();
				alertDialog.show();
			}
		});
	}
	
	public void switchToBackground() {
		getSharedAres().runOnUiThread(new Runnable() {
			public void run() {
				// Starts the home screen as a new task; the game activity stays alive in the
				// background.
				Intent setIntent = new Intent(Intent.ACTION_MAIN);
				setIntent.addCategory(Intent.CATEGORY_HOME);
				setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				getSharedAres().startActivity(setIntent); 
			}
		});
	}
	
	public void onBackKeyPressed() {
		// A non-empty script callback name takes priority over every backButtonAction. Under
		// "quit" the app either asks for confirmation or runs quitListener when is91 is set.
		// "hide" and every other value move the app to the background.
		if (luaCallbackOnClickBackButton.length() > 0) {
			nativeExecuteGlobalFunction(luaCallbackOnClickBackButton);
			return;
		}
		
		if (backButtonAction.equals("quit")) {
			if (this.is91 == false) {
				askQuit();
			} else {
				try {
					getSharedAres().quitListener.run(null);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} else if (backButtonAction.equals("hide")) {
			switchToBackground();
		} else {
			switchToBackground();
		}
	}
	
	public static String doPlatformAction(String json) {
    	// A static bridge for native code: the JSON goes to the platform tool and its string reply
    	// comes back.
    	return getSharedAres().mPlatformTool.doAction(json);
	}
	
    /**
     * Assigned in onCreate.
     */
    private Handler progressBarHandler;
}
