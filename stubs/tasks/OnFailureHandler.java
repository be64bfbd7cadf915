// Stands in for Play services' failure completion listener (obfuscated): when the task it is queued
// on failed, releases the latch on the executor.
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import common.TaskLatch;

public final class OnFailureHandler implements Consumer<Task> {
    private final Executor executor;
    private final TaskLatch latch;

    public OnFailureHandler(Executor executor, TaskLatch latch) {
        this.executor = executor;
        this.latch = latch;
    }

    @Override
    public void accept(Task task) {
        if (!task.isSuccessful()) {
            executor.execute(((CountDownLatch) latch.latch)::countDown);
        }
    }
}
