/*
 * Wraps two GPUImage filters, with BitmapHelper calling sharpenImage and then enhanceContrast.
 * Each call builds a GPUImage on the given context, loads the bitmap, applies a single filter and
 * returns the new filtered bitmap, so the two filters run as separate passes.
 */
package com.meltatia.sdk.printer.ad;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter;

public class ImageProcessor {
    public static Bitmap enhanceContrast(Bitmap bitmap,float contrast,Context context) {
    	GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);

        GPUImageContrastFilter contrastFilter = new GPUImageContrastFilter();
        // In GPUImage a contrast of 1.0 leaves the image unchanged, so the 1.05 passed by
        // BitmapHelper is a slight increase.
        contrastFilter.setContrast(contrast);  
        gpuImage.setFilter(contrastFilter);

        return gpuImage.getBitmapWithFilterApplied();
    }
    public static Bitmap sharpenImage(Bitmap bitmap, float sharpness,Context context) {
        GPUImage gpuImage = new GPUImage(context);
        gpuImage.setImage(bitmap);
       
        GPUImageSharpenFilter sharpenFilter = new GPUImageSharpenFilter();
        // GPUImage treats sharpness 0 as no change, and BitmapHelper passes 4.
        sharpenFilter.setSharpness(sharpness);  
        gpuImage.setFilter(sharpenFilter); 
        return gpuImage.getBitmapWithFilterApplied(); 
    }
}
