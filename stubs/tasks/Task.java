// Stands in for Play services' task implementation (com.google.android.gms.tasks, obfuscated): a
// result or failure that arrives once, guarded by a lock, with a queue of completion listeners.
// Used by com.google.gson.internal.ImageUtils.await and ImageUtils.result.
package tasks;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.function.Consumer;

public class Task {
    public final Object lock = new Object();
    /** Whether the task has completed, with a result or an exception. */
    public boolean done;
    public Object result;
    /** The failure, or null when the task succeeded. */
    public Exception exception;
    /** Listeners waiting for completion; notifyListeners hands the completed task to each once. */
    public final Queue<Consumer<Task>> listeners = new ArrayDeque<>();

    public boolean isSuccessful() {
        synchronized (lock) {
            return done && exception == null;
        }
    }

    /** Once the task is done, hands it to each queued listener and empties the queue. */
    public void notifyListeners() {
        while (true) {
            Consumer<Task> listener;
            synchronized (lock) {
                if (!done) {
                    return;
                }
                listener = listeners.poll();
            }
            if (listener == null) {
                return;
            }
            listener.accept(this);
        }
    }
}
