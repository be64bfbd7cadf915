// Stand-in for Google Mobile Ads' internal MediaContent implementation (obfuscated l7.hr), built
// from a native ad's remote media content.
package l7;

public class hr {
    public final Object content;

    public hr(Object content) {
        this.content = content;
    }
}
