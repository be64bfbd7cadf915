// Stand-in for the ad SDK's house-ad entry (com.pesonal.adsdk.model.AdvertiseList): the fields the
// app reads. The stand-in serves no house ads, so nothing fills one unless a test does.
package com.pesonal.adsdk.model;

public class AdvertiseList {
    public String app_name;
    public String app_packageName;
    public String app_logo;
    public String app_banner;
    public String app_shortDecription;
    public String app_rating;
    public String app_download;
}
