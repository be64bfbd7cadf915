// Stands in for NcnnModel, a native (ncnn) person-segmentation model that no registry serves. It
// loads no model and keeps the whole picture: the mask marks every pixel as person.
package com.xpro.camera.lite.utils;

import android.graphics.Bitmap;

import java.util.Arrays;

public class NcnnModel {
    /** The native model loads its param and weight files here; the stand-in has none to load. */
    public boolean InitPerson(String paramPath, String binPath) {
        return true;
    }

    /**
     * Writes the person mask for the region xywh of the bitmap into maskData, one ARGB int per
     * pixel: opaque white is person. Every pixel is marked as person.
     */
    public boolean GetPersonRectRefineContour(Bitmap bitmap, int[] xywh, int[] maskData) {
        Arrays.fill(maskData, 0xFFFFFFFF);
        return true;
    }
}
