/*
 * Pool thread for TaskQueue that loops until stopped, waiting on the shared taskList and running
 * the tasks it removes.
 */
package com.pellevel.honeycomb.utils;

class TaskWorker extends Thread {

	final TaskQueue owner;
	public boolean stopped = false;
	
	TaskWorker(TaskQueue owner){
		this.owner = owner;
	}
	
	public void run(){
		QueuedTask task = null;
		while(!stopped){
			synchronized(owner.taskList){
				//处理结束后，让出CPU时间
				try{
					sleep(0);
				}catch(InterruptedException e){
					e.printStackTrace();
				}
				// Waits only when the list is empty; enqueue's notify releases the lock wait gave
				// up.
				if(owner.taskList.size() == 0){
					try{
						owner.taskList.wait();
					//当在等待不用考虑是否要停止线程
					}catch(InterruptedException e){}
				}
				task = null;
				// Re-checked because another worker may have taken the task first, or the wait may
				// have ended early; either way task stays null.
				if(!owner.taskList.isEmpty())
					task = (QueuedTask )owner.taskList.remove(0);
			}
			// Runs outside the lock so other workers can take tasks while this one executes.
			if(!stopped && (task != null)){
				task.execute();
			}
		}
	}
}
