/*
 * Application entry that readies configuration and plugins before any activity runs.
 * attachBaseContext loads AppConfig and runs ExCollector setup with the base context, then calls
 * super and installs MultiDex. onCreate builds the adapter factory and lets the activity adapter
 * and PluginManager initialise with this application. It then signals the ONAPPLICATION_ONCREATE
 * node, calls super, and finally loads the native library if the package contains it.
 */
package com.torvanor;

import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import com.torvanor.apiadapter.IAdapterFactory;
import com.torvanor.apiadapter.uc.ChannelApplication;
import com.torvanor.ex.ExCollector;
import com.torvanor.plugin.PluginManager;
import com.torvanor.plugin.PluginNode;
import com.torvanor.plugin.PluginStatus;
import com.torvanor.utility.AppConfig;
import com.torvanor.utility.a;

import java.io.File;

public class GameApplication extends ChannelApplication {

	private IAdapterFactory adapterFactory = null;
	
	@Override
	protected void attachBaseContext(Context base) {
		Log.d("BaseLib", "QuickSdkApplication attachBaseContext");
		
		// Uses the base context because this application's own context is not attached until
		// super.attachBaseContext runs.
		AppConfig.getInstance().init(base);
		ExCollector.a(base);
		super.attachBaseContext(base);
		try{
			// A MultiDex failure is logged and startup carries on.
			MultiDex.install(this);
		}catch(Exception e){
			e.printStackTrace();
			Log.e("BaseLib", "QuickSdkApplication attachBaseContext");
		}
	}
	
	@Override
	public void onCreate() {
		Log.d("BaseLib", "QuickSdkApplication onCreate");
		adapterFactory = a.a();
		adapterFactory.adtActivity().onApplicationInit(this);
        PluginManager.a().a(this);
        PluginManager.a().a(PluginNode.ONAPPLICATION_ONCREATE, this, PluginStatus.ONAPPLICATION_ONCREATE);
		super.onCreate();
        loadLib();
	}
	
	public void loadLib(){
		/*
		* 加载 libqkcheck.so 动态库
		* */
		String libName = "libqkcheck.so";
		File file = new File(getApplicationInfo().nativeLibraryDir + File.separator + libName);
		// Checking the file first means a build without the library skips loading instead of
		// throwing UnsatisfiedLinkError.
		if (file.exists()) {
			System.loadLibrary("qkcheck");
		}
	}
}
