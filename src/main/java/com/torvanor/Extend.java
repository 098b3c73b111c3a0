/*
 * Singleton front for game-side extension calls. It reads channel codes and dynamic parameters
 * from AppConfig and returns device identifiers, logging any failure and returning an empty string
 * instead. Most call methods first notify PluginManager at the AT_CALL_EXTEND_FUNCTION node. The
 * callFunction methods then pass the same request to the extend adapter, taken from the factory
 * fetched once in the constructor.
 */
package com.torvanor;

import android.app.Activity;
import android.util.Log;

import com.torvanor.apiadapter.IAdapterFactory;
import com.torvanor.plugin.PluginManager;
import com.torvanor.plugin.PluginNode;
import com.torvanor.utility.AppConfig;
import com.torvanor.utility.a;
import com.torvanor.utility.f;
import com.torvanor.utility.k;

public class Extend {
	/**
	 * Created by the first getInstance call; the adapter factory is fetched at that moment and
	 * kept for the singleton's life.
	 */
	private static Extend instance = null;
	private IAdapterFactory adapterFactory = null;
	
	private Extend(){
		adapterFactory = a.a();
	}
	
	public static Extend getInstance(){
		if(instance == null){
			instance = new Extend();
		}
		return instance;
	}

	public int getChannelType(){
		// Parses the configured string and unboxes it; a non-numeric value throws
		// NumberFormatException.
		return Integer.valueOf(AppConfig.getInstance().getCheckChannelType());
	}

	/*
	 * 查询上级渠道号
	 * */
	public int getParentChannelType(){
		// An empty parent_channelcode falls back to AppConfig's channel type; otherwise the value
		// is parsed, so "12" gives 12.
		if(AppConfig.getInstance().getConfigValue( "parent_channelcode").equals("")) {
			return AppConfig.getInstance().getChannelType();
		}
		else
		{
			return Integer.valueOf(AppConfig.getInstance().getConfigValue("parent_channelcode"));
		}
	}

	/*
	* 获取动态参数
	* */
	public String getExtrasConfig(String key){
		return AppConfig.getInstance().getConfigValue(key);
	}

	public String getDeviceID(Activity activity){
		String ret = "";
		try {
			// Any exception from the lookup is logged and the empty string set above is returned.
			ret = f.a(activity).a();
		}
		catch (Exception e){
			Log.e("quick", "getDeviceID erro" + e.toString());
		}
		return ret;
	}
	
	/**
	 * 获取OAID，如果没有返回空字符串
	 */
	public String getOAID(Activity activity){
		String ret = "";
		try {
			ret = AppConfig.getInstance().getOaid();
		}
		catch (Exception e){
			Log.e("quick","getOaid erro" + e.toString());
		}
		return ret;
	}
	

	public boolean isFunctionSupported(int functionType){
		// Real-name registration is reported as supported without asking the adapter; every other
		// type is delegated to it.
		if(FuncType.REAL_NAME_REGISTER == functionType){
			return true;
		}
		else{
			return adapterFactory.adtExtend().isFunctionSupported(functionType);
		}
	}

	/**
	 * 上报游戏节点消息
	 */
	public void uploadNode(Activity activity, String eventCode, String eventParams) {
		// Passes null as the device id.
		k.a(activity, eventCode, eventParams, null);
	}

	/**
	 * 上报游戏节点消息
	 */
	public void uploadNode(Activity activity, String eventCode, String eventParams, String deviceID) {
		k.a(activity, eventCode, eventParams, deviceID);
	}
	
	public void callPlugin(Activity activity, int funcType, Object... param){
		Log.d("BaseLib1", "callPlugin  funcType : " + funcType);
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, param);
	}
	
	public void callPlugin(Activity activity, int funcType, BaseCallBack callback,  Object... param){
		Log.d("BaseLib2", "callPlugin  funcType : " + funcType);
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, callback, activity, funcType, param);
	}
	
	//广告调用，通过callback返回结果
	public void callPluginAD(Activity activity, int funcType, BaseCallBack callback,  Object... param){
		Log.d("BaseLib3", "callPlugin  funcType : " + funcType);
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, callback, activity, funcType, param);
	}
	
	//带参广告调用
	public void callAD(Activity activity, int funcType, String adParams, BaseCallBack callback, Object... param){
		Log.d("BaseLib3", "callPlugin  funcType : " + funcType);
		// Unlike the other call paths, this uses the CALL_AD node and passes the activity first,
		// along with the ad parameter string and the callback.
		PluginManager.a().a(activity, PluginNode.CALL_AD, funcType, adParams, callback, param);
	}
	
	public String callFunction(Activity activity, int funcType){
		// Plugins are notified before the adapter runs, and the returned string comes only from
		// the adapter.
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType);
		return adapterFactory.adtExtend().callFunction(activity, funcType);
	}

	public void callFunctionWithParams(Activity activity, int funcType, Object ... param){
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, param);
		adapterFactory.adtExtend().callFunctionWithParams(activity, funcType, param);
	}

	public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object ... param){
		PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, funcType, param);
		if(FuncType.REAL_NAME_REGISTER == funcType) {
			// For real-name registration, plugins get a second notification with code 10087 and
			// the current user info before the adapter is called.
			PluginManager.a().a(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 10087, User.getInstance().getUserInfo());
		}
		adapterFactory.adtExtend().callFunctionWithParamsCallBack(activity,funcType, callback, param);
	}

}
