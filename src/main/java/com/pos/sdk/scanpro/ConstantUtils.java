/*
 * Integer codes used by the scan service API: version-info selectors, error codes, symbology-list
 * filters, camera indices, resolution presets and image-saving modes. They are plain int constants
 * in nested interfaces, so callers pass them as bare ints through ScanProBean or the IScanPro
 * methods, and nothing here checks their range.
 */
package com.pos.sdk.scanpro;

public class ConstantUtils {

    public interface ScanInfo {
        // 版本名称
        int VersionName = 0;
        // 解码库版本
        int DecodeLibVersion = 1;
        // AE版本
        int AEVersion = 2;
    }

    public interface errCode{
        // 没有权限
        int NO_CAMERA_PERMISSION = 0;
        // 未扫描出内容
        int NO_SCAN_CONTENT = -1;
        // 设置条码种类失败
        int SET_SYMBOLOGY_FAILED = -2;
    }

    public interface symbologyType {
        // 表示对所有条码种类
        int ALL_SYMBOLOGY_TYPE = 0;
        // 表示对能识别的条码种类
        int CAN_SYMBOLOGY_TYPE = 1;
    }

    /**
     * ScanProBean.Builder uses Camera0 as its default camera, and ScanProBean's field comment
     * limits the index to 0-3.
     */
    public interface Camera {
        int Camera0  = 0;
        int Camera1 = 1;
        int Camera2  =2;
        int Camera3 =3;
    }

    /**
     * These values are preset indices, not pixel counts; Builder's default is Resolution_640x480,
     * code 0, and ScanProBean's field comment gives the range as 0-7.
     */
    public interface Resolution {
        // 640 * 480
        int Resolution_640x480  = 0;
        // 1208 * 800
        int Resolution_1208x800 = 1;
        // 1280 * 800
        int Resolution_1280x800  =2;
        // 1280 * 960
        int Resolution_1280x960 =3;
        // 4160 * 3120
        int Resolution_4160x3120 =4;
        // 352 * 288
        int Resolution_352x288  = 5;
        // 1280 * 720
        int Resolution_1280x720 = 6;
        // 1920 * 1080
        int Resolution_1920x1080 = 7;
    }

    public interface SaveBmp {
        // 不保存
        int NOTSAVE                     = 0;
        // 保存最后1张预览图
        int SAVEPREVIEWLASTBMP          = 1;
        // 保存最后1张解码成功图
        int SAVEDECODESUCCESSLASTBMP    = 2;
        // 保存所有预览图
        int SAVEPREVIEWALLBMP           = 3;
        // 保存所有解码成功图
        int SAVEDECODESUCCESSALLBMP     = 4;
    }
}
