// Stands in for Play services' await listener (obfuscated): a one-shot latch that a task's success
// or failure listener releases.
package common;

import java.util.concurrent.CountDownLatch;

public final class TaskLatch {
    public final Object latch = new CountDownLatch(1);
}
