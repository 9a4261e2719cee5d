/*
 * Carries the settings for one scan request across the Binder boundary: continuous mode, exposure,
 * lighting, aimer, beep, camera index, resolution code, symbology string, timeout and an extra
 * Bundle. Builder starts from defaults and returns the same mutable instance from build().
 * writeToParcel and the Parcel constructor must list the fields in the same order and with the
 * same widths; IScanPro.Stub reads the bean back through CREATOR.
 */
package com.pos.sdk.scanpro;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public class ScanProBean implements Parcelable {
    // 是否持续扫
    private boolean Continuous;
    // 预曝光
    private boolean Exposure;
    // 闪光灯
    private boolean Lighting;
    // AimerControl为true时开启瞄准器
    private boolean AimerControl;
    // 摄像头索引0-3
    private int CameraId;
    /**
     * Extra settings; Builder sets no default, so this stays null unless supplied, and writeBundle
     * and readBundle carry that null across.
     */
    private Bundle bundle;
    // 条码类型
    private String Symbology;
    // 超时时间
    private long TimeOut;
    // 分辨率 0-7
    private int Resolution;
    // 成功提示音
    private boolean BeepSound;

    public ScanProBean() {
    }

    /**
     * Reads in the order writeToParcel writes: four flag bytes, camera int, bundle, symbology,
     * timeout long, resolution int, then the beep byte. Moving a field on one side only shifts
     * every field after it.
     */
    protected ScanProBean(Parcel in) {
        // Each boolean travels as one byte; any nonzero byte reads back as true.
        Continuous = in.readByte() != 0;
        Exposure = in.readByte() != 0;
        Lighting = in.readByte() != 0;
        AimerControl = in.readByte() != 0;
        CameraId = in.readInt();
        bundle = in.readBundle();
        Symbology = in.readString();
        TimeOut = in.readLong();
        Resolution = in.readInt();
        BeepSound = in.readByte() != 0;
    }

    /**
     * IScanPro.Stub uses this to rebuild the bean after the presence flag says one follows.
     */
    public static final Creator<ScanProBean> CREATOR = new Creator<ScanProBean>() {
        @Override
        public ScanProBean createFromParcel(Parcel in) {
            return new ScanProBean(in);
        }

        @Override
        public ScanProBean[] newArray(int size) {
            return new ScanProBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getCameraId() {
        return CameraId;
    }

    public int getResolution() {
        return Resolution;
    }

    public String getSymbology() {
        return Symbology;
    }

    public long getTimeOut() {
        return TimeOut;
    }

    public boolean isAimerControl() {
        return AimerControl;
    }

    public boolean isBeepSound() {
        return BeepSound;
    }

    public boolean isContinuous() {
        return Continuous;
    }

    public boolean isExposure() {
        return Exposure;
    }

    public boolean isLighting() {
        return Lighting;
    }

    public void setAimerControl(boolean aimerControl) {
        AimerControl = aimerControl;
    }

    public void setBeepSound(boolean beepSound) {
        BeepSound = beepSound;
    }

    public void setBundle(Bundle bundle) {
        this.bundle = bundle;
    }

    public void setCameraId(int cameraId) {
        CameraId = cameraId;
    }

    public void setContinuous(boolean continuous) {
        Continuous = continuous;
    }

    public void setExposure(boolean exposure) {
        Exposure = exposure;
    }

    public void setLighting(boolean lighting) {
        Lighting = lighting;
    }

    public void setResolution(int resolution) {
        Resolution = resolution;
    }

    public void setSymbology(String symbology) {
        Symbology = symbology;
    }

    public void setTimeOut(long timeOut) {
        TimeOut = timeOut;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (Continuous ? 1 : 0));
        parcel.writeByte((byte) (Exposure ? 1 : 0));
        parcel.writeByte((byte) (Lighting ? 1 : 0));
        parcel.writeByte((byte) (AimerControl ? 1 : 0));
        parcel.writeInt(CameraId);
        parcel.writeBundle(bundle);
        parcel.writeString(Symbology);
        parcel.writeLong(TimeOut);
        parcel.writeInt(Resolution);
        // BeepSound goes last, after Resolution, unlike its place among the field declarations;
        // the Parcel constructor follows the same order.
        parcel.writeByte((byte) (BeepSound ? 1 : 0));
    }

    /**
     * Wraps one ScanProBean created in the constructor; each setter writes through to it and
     * returns this for chaining.
     */
    public static class Builder{
        ScanProBean scanProBean;

        public Builder() {

            // Defaults: every boolean flag is on, camera 0, resolution code 0 (640x480), and
            // timeout 60 * 1000 = 60000, which the field comment gives as 60 seconds; Symbology
            // and bundle stay null.
            scanProBean = new ScanProBean();
            //默认开启持续扫码
            scanProBean.setContinuous(true);
            //默认开启预曝光
            scanProBean.setExposure(true);
            //默认开启闪光灯
            scanProBean.setLighting(true);
            //默认开启瞄准器控制
            scanProBean.setAimerControl(true);
            //默认开启成功提示音
            scanProBean.setBeepSound(true);
            //默认摄像头
            scanProBean.setCameraId(ConstantUtils.Camera.Camera0);
            //默认分辨率为640x480
            scanProBean.setResolution(ConstantUtils.Resolution.Resolution_640x480);
            //默认设置打开扫码后60s超时
            scanProBean.setTimeOut(60 * 1000);
        }

        /**
         * Returns the wrapped instance itself rather than a copy, so Builder calls made after
         * build() still change a bean already handed out.
         */
        public ScanProBean build() {
            return scanProBean;
        }

        public Builder setAimerControl(boolean aimerControl) {
            scanProBean.setAimerControl(aimerControl);
            return this;
        }

        public Builder setBeepSound(boolean beepSound) {
            scanProBean.setBeepSound(beepSound);
            return this;
        }

        public Builder setBundle(Bundle bundle) {
            scanProBean.setBundle(bundle);
            return this;
        }

        public Builder setCameraId(int cameraId) {
            scanProBean.setCameraId(cameraId);
            return this;
        }

        public Builder setContinuous(boolean continuous) {
            scanProBean.setContinuous(continuous);
            return this;
        }

        public Builder setExposure(boolean exposure) {
            scanProBean.setExposure(exposure);
            return this;
        }

        public Builder setLighting(boolean lighting) {
            scanProBean.setLighting(lighting);
            return this;
        }

        public Builder setResolution(int resolution) {
            scanProBean.setResolution(resolution);
            return this;
        }

        public Builder setSymbology(String symbology) {
            scanProBean.setSymbology(symbology);
            return this;
        }

        public Builder setTimeOut(long timeOut) {
            scanProBean.setTimeOut(timeOut);
            return this;
        }

    }
}
