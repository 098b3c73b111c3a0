/*
 * Stand-in for the channel SDK (outside code): a channel's extra functions, by FuncType code.
 */
package com.torvanor.apiadapter;

import android.app.Activity;

import com.torvanor.BaseCallBack;

public interface IExtendAdapter {
    boolean isFunctionSupported(int funcType);

    String callFunction(Activity activity, int funcType);

    void callFunctionWithParams(Activity activity, int funcType, Object... param);

    void callFunctionWithParamsCallBack(Activity activity, int funcType, BaseCallBack callback, Object... param);
}
