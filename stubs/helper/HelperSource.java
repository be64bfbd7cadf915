// Stands in for an obfuscated constraintlayout-side interface that app.constraint.ReferencedViewsHelper
// implements: a helper that is told when a change to the views it references begins and ends.
package helper;

public interface HelperSource {
    void begin();

    void end();
}
