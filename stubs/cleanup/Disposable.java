// Stands in for an obfuscated library interface that com.google.gson.internal.m_2.recycle calls:
// something that releases what it holds.
package cleanup;

public interface Disposable {
    void dispose();
}
