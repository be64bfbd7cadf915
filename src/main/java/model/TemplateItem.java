/*
 * Read-only holder for Gson. The JSON key "pro" lands in proFlag, and a missing key leaves a field
 * null, so the boxed proFlag needs a null check before unboxing.
 */
package model;

import com.google.gson.annotations.SerializedName;

/**
 * One suit of the catalogue: the image address, the thumbnail address and the pro flag (1 = pro).
 */
public final class TemplateItem {
    private String url;
    private String thumbnail;
    @SerializedName("pro")
    private Integer proFlag;

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public Integer getProFlag() {
        return proFlag;
    }
}
