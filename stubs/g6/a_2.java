// Stand-in for Google Mobile Ads' AdError (obfuscated g6.a): the error a full-screen ad reports
// when it fails to show. The stand-in never shows an ad, so nothing creates one.
package g6;

public class a_2 {
}
