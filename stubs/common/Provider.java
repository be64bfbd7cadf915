// Stands in for an obfuscated library interface that com.google.gson.internal.m_2 implements:
// provides a Token, or null.
package common;

public interface Provider {
    Token provide();
}
