// Stands in for Play services' TaskExecutors (obfuscated): the executor that runs a listener at
// once on the thread that completes the task.
package tasks;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor directExecutor = Runnable::run;

    private TaskExecutors() {
    }
}
