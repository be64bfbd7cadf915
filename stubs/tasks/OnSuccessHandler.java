// Stands in for Play services' success completion listener (obfuscated): when the task it is queued
// on succeeded, releases the latch on the executor.
package tasks;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

import common.TaskLatch;

public final class OnSuccessHandler implements Consumer<Task> {
    private final Executor executor;
    private final TaskLatch latch;

    public OnSuccessHandler(Executor executor, TaskLatch latch) {
        this.executor = executor;
        this.latch = latch;
    }

    @Override
    public void accept(Task task) {
        if (task.isSuccessful()) {
            executor.execute(((CountDownLatch) latch.latch)::countDown);
        }
    }
}
