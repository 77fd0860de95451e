/*
 * Runs a worker thread's loop for a TaskRunner: it takes one task at a time while holding the
 * runner's lock, runs it, and logs timings at FINE level. If a task throws, the loop hands itself
 * to a fresh backend thread and lets the exception end the current thread.
 */
package app.tasks

import core.TaskLogger
import java.util.logging.Level

internal class TaskRunnerLoop(
    @JvmField val taskRunner: TaskRunner
) : Runnable {
    override fun run() {
        while (true) {
            // awaitTask runs under the runner's monitor, and a null result ends the loop and the
            // thread.
            val task = synchronized(taskRunner) { taskRunner.awaitTask() } ?: return
            val queue = task.queue!!
            val loggable = TaskRunner.logger.isLoggable(Level.FINE)
            // This start time is read only when loggable is true.
            var startNs: Long = -1
            if (loggable) {
                startNs = queue.taskRunner.backend.nanoTime()
                TaskLogger.taskLog(task, queue, "starting")
            }
            // This flag is set only after runTask returns, so the finally block can tell a throw
            // from a normal return.
            var completedNormally = false
            try {
                TaskRunner.runTask(taskRunner, task)
                completedNormally = true
            } finally {
                if (completedNormally) {
                    if (loggable) {
                        TaskLogger.taskLog(task,
                            queue, "finished run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNs)
                        )
                    }
                } else {
                    // Hand the loop to a fresh thread; the failure is logged even if that hand-off throws
                    try {
                        // After this, the task's exception keeps propagating out of run, so the
                        // new thread takes over this same Runnable.
                        taskRunner.backend.execute(this@TaskRunnerLoop)
                    } finally {
                        if (loggable) {
                            TaskLogger.taskLog(task,
                                queue, "failed a run in " + TaskLogger.formatDuration(queue.taskRunner.backend.nanoTime() - startNs)
                            )
                        }
                    }
                }
            }
        }
    }

}
