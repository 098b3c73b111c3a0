/*
 * Result callback with separate success and failure paths, each taking any number of untyped
 * arguments.
 */
package com.torvanor;

public interface BaseCallBack {
	public void onSuccess(Object... param);

	public void onFailed(Object... param);

}
