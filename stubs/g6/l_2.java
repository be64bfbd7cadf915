// Stand-in for Google Mobile Ads' LoadAdError (obfuscated g6.l): the error an ad load reports.
package g6;

public class l_2 extends a_2 {
}
