/*
 * Process-wide work queue served by a fixed pool of TaskWorker threads. enqueue appends a
 * QueuedTask to the synchronized taskList and wakes one worker, which removes the head and runs
 * it. Tasks therefore start in FIFO order but may run concurrently on different workers.
 */
package com.pellevel.honeycomb.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TaskQueue {

	private static volatile TaskQueue instance;
	
	List taskList;
	
	private boolean running = true;
	
	//采用线程池形式
	private TaskWorker[] workers = new TaskWorker[5];
	
	public TaskQueue(){
		//预留一定的队列空间
		taskList = Collections.synchronizedList(new ArrayList(10));
		for(int i=0;i<workers.length;i++){
			workers[i] = new TaskWorker(this);
			workers[i].start();
		}
	}
	
	/**
	 * Double-checked lazy creation; the volatile field makes the fully built instance visible to
	 * other threads.
	 */
	public static TaskQueue getInstance(){
		if(instance == null)
			synchronized(TaskQueue.class){
				if(instance == null)
					instance = new TaskQueue();
			}
		return instance;
	}
	
	public void enqueue(Boolean param, ResultCallback callback){
		this.enqueue(param, callback, null);
	}
	/**
	 * notify wakes at most one waiting worker per added task; workers that are not waiting pick
	 * tasks up on their next loop.
	 */
	public void enqueue(Boolean param, ResultCallback callback, Object argument){
		synchronized(taskList){
			taskList.add(new QueuedTask(this, param, callback, argument));
			taskList.notify();
		}
	}
}
