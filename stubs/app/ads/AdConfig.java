// Stand-in for the ad SDK's house-ad config (app.ads.AdConfig): the bundled banner image's asset
// name and the link the ad opens.
package app.ads;

public class AdConfig {
    public String bannerImage = "";
    public String link = "";
}
