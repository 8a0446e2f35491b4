// Stand-in for the Bukkit/CraftBukkit 1.8 server, only for running and testing CustomRegex: not the real server.
package org.bukkit.scheduler;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	/** Queues the task, from any thread, for the server's main thread to run at the next tick. */
	public void runTask(JavaPlugin plugin, Runnable task) {
		// The plugin is ignored; Bukkit rejects a null one.
		tasks.add(task);
	}

	/** The tick: runs, on the calling main thread, the tasks queued so far. */
	public void runPendingTasks() {
		for (Runnable task; (task = tasks.poll()) != null;)
			task.run();
	}
}
