/*
 * Worker thread that runs a ProgressTask's runTask away from the caller's thread.
 */
package com.solnezo.grep.dialog;

final class TaskThread extends Thread {

	final ProgressTask task;
	
	TaskThread(ProgressTask progressTask) {
		task = progressTask;
	}
	
	@Override
	public final void run() {
		task.runTask();
	}

}
