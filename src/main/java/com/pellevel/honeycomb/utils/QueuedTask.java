/*
 * One unit of work for TaskQueue: a callback and the argument it is run with. A TaskWorker calls
 * execute once, after removing the task from the list.
 */
package com.pellevel.honeycomb.utils;

import android.util.Log;

public class QueuedTask {

	final TaskQueue owner;
	private boolean enabled;
	private ResultCallback callback;
	private Object argument;
	
	public QueuedTask(TaskQueue owner, Boolean param, ResultCallback callback, Object argument){
		this.owner = owner;
		enabled = true;
		this.callback = callback;
		this.argument = argument;
		// Overwrites the true set above with the caller's value; a null param throws here.
		enabled = param.booleanValue();
	}
	
	/**
	 * The callback runs at most once; any exception is logged, and clearing it in finally turns
	 * later calls into no-ops.
	 */
	public void execute(){
		if(callback != null){
			try{
				callback.onResult(argument);
			}catch(Exception e){
				Log.w("TaskQueue", e.getClass().getSimpleName() + ": " + e.getMessage());
				e.printStackTrace();
			}finally{
				callback = null;
			}
		}
	}
}
