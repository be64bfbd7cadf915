// Stands in for an obfuscated library interface that com.google.gson.internal.m_2 implements: takes
// back an object that is no longer used.
package common;

public interface Recycler {
    void recycle(Object o);
}
