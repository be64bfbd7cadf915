// Stands in for ExoPlayer's Player (obfuscated as d4.k2_2): only its track selection parameters,
// read with N and replaced with S.
package d4;

public interface k2_2 {
    a6.u_2 N();

    void S(a6.u_2 parameters);
}
