/*
 * Stand-in for the channel's adapter (outside code; the channel's services are not rebuilt here).
 * Of the extra functions it takes only SWITCH_ACCOUNT; it has no splash of its own.
 */
package com.torvanor.apiadapter.uc;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.torvanor.BaseCallBack;
import com.torvanor.FuncType;
import com.torvanor.User;
import com.torvanor.apiadapter.IActivityAdapter;
import com.torvanor.apiadapter.IAdapterFactory;
import com.torvanor.apiadapter.IExtendAdapter;

import java.util.Arrays;

public class ChannelAdapter implements IAdapterFactory, IActivityAdapter, IExtendAdapter {
    private static final String TAG = "ChannelAdapter";

    @Override
    public IActivityAdapter adtActivity() {
        return this;
    }

    @Override
    public IExtendAdapter adtExtend() {
        return this;
    }

    @Override
    public void onApplicationInit(Application application) {
        Log.d(TAG, "onApplicationInit " + application.getPackageName());
    }

    @Override
    public boolean isFunctionSupported(int funcType) {
        return funcType == FuncType.SWITCH_ACCOUNT;
    }

    /** Runs a supported function and returns the signed-in uid after it; "" for any other. */
    @Override
    public String callFunction(Activity activity, int funcType) {
        Log.d(TAG, "callFunction " + funcType);
        if (!isFunctionSupported(funcType)) {
            return "";
        }
        User.getInstance().switchAccount(activity);
        return User.getInstance().getUserInfo().getUID();
    }

    @Override
    public void callFunctionWithParams(Activity activity, int funcType, Object... param) {
        Log.d(TAG, "callFunctionWithParams " + funcType + " " + Arrays.deepToString(param));
        callFunction(activity, funcType);
    }

    @Override
    public void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... param) {
        Log.d(TAG, "callFunctionWithParamsCallBack " + funcType + " " + Arrays.deepToString(param));
        if (isFunctionSupported(funcType)) {
            callback.onSuccess(funcType, callFunction(activity, funcType));
        } else {
            callback.onFailed(funcType, "not supported by this channel");
        }
    }
}
