// Stands in for an obfuscated library counter that com.google.gson.internal.m_2 only creates, with
// its starting value.
package common;

public final class Counter {
    public final int start;

    public Counter(int start) {
        this.start = start;
    }
}
