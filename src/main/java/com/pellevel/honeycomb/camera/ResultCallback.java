/*
 * Callback whose methods all default to doing nothing, so subclasses override only the result
 * forms they expect.
 */
package com.pellevel.honeycomb.camera;

import android.net.Uri;

/**
 * 自定义计算结果回调类
 * 
 * 
 */
public abstract class ResultCallback
{
	public void onUri(Uri uri)
	{
	};

	public void onPath(String path)
	{
	};

	public void onBytes(byte[] bytes)
	{
	};
}
