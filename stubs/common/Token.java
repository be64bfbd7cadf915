// Stands in for an obfuscated library type that com.google.gson.internal.m_2 only creates or names
// (as its companion's token); no member of it is called.
package common;

public final class Token {
}
