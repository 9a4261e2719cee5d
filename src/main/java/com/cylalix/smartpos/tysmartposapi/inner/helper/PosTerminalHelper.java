/*
 * Exposes terminal management on one shared instance. App install and removal, system properties,
 * files, reboot, recovery, GPS, APN, clock, log capture and listeners go to the terminal
 * interface, while card commands, identifiers, merchant and terminal numbers, batch and flow
 * numbers, and custom data go to the device interface. Each system file method prefixes the name
 * with SYS_FILE_PATH and refuses any path that leaves that directory after normalization, before
 * the terminal interface is called. getDeviceVersion and isDebugMode build a new
 * VersionInfoController from the same two interfaces on every call.
 */
package com.cylalix.smartpos.tysmartposapi.inner.helper;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCcidListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYHceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYSecurityChipStartedListener;
import com.cylalix.smartpos.tysmartposapi.inner.api.DeviceApi;
import com.cylalix.smartpos.tysmartposapi.inner.api.TerminalApi;
import com.cylalix.smartpos.tysmartposapi.inner.model.CommandResponseData;
import com.cylalix.smartpos.tysmartposapi.modules.pos.inner.DeviceInfo;
import com.cylalix.smartpos.tysmartposapi.modules.pos.inner.DeviceVersion;
import com.cylalix.smartpos.tysmartposapi.modules.pos.inner.VersionInfoController;

import java.io.File;
import java.util.List;

public class PosTerminalHelper {

    private final String TAG = this.getClass().getSimpleName();
    /**
     * 系统文件路径
     */
    public final static String SYS_FILE_PATH = "/data/system/";
    /**
     * Package that receives both the log start intent and the log stop broadcast in getLogcat.
     */
    public static final String PACKAGE_TY_SETTINGS = "com.cylalix.smartpos.tysettings";
    public static final String APP_STOP_ACTION = "com.cylalix.smartpos.applogservice.APP_STOP";
    public static final String LOG_SWITCH_ACTION = "com.cylalix.smartpos.applogservice.LOG_SERVICE";
    /**
     * Directory returned by getLogcat and searched for an allLog*.zip archive when logging stops.
     */
    public static final String LOG_PATH = "/storage/sdcard0/TYLog";

    private final DeviceApi mDeviceApi;
    private final TerminalApi mTerminalApi;
    private static PosTerminalHelper mPosTerminalHelper;

    private PosTerminalHelper(DeviceApi deviceApi,TerminalApi terminalApi){
        this.mDeviceApi = deviceApi;
        this.mTerminalApi = terminalApi;
    }

    /**
     * Double-checked lazy creation: the first call fixes both interfaces, and later calls return
     * the same instance whatever they pass.
     */
    public static PosTerminalHelper getInstance(DeviceApi deviceApi,TerminalApi terminalApi){
        if(null == mPosTerminalHelper){
            synchronized(PosTerminalHelper.class){
                if(null == mPosTerminalHelper){
                    mPosTerminalHelper = new PosTerminalHelper(deviceApi,terminalApi);
                }
            }
        }
        return mPosTerminalHelper;
    }

    /**
     * 安装应用
     *
     * @param apkSource 应用安装路径
     */
    public String appInstall(String apkSource) {
        return mTerminalApi.installApp(apkSource);
    }

    public String appUninstall(String packName) {
        return mTerminalApi.appUninstall(packName);
    }
    public void cancel(){
        mDeviceApi.cancel();
    }
    /**
     * 删除系统data/system路径下的文件
     */
    public boolean deleteSysFile(String fileName) {
        // "a.txt" becomes /data/system/a.txt and is passed on; "../x" normalizes to /data/x and
        // yields false without calling the terminal interface.
        fileName = SYS_FILE_PATH + fileName;
        if (!isInSysDir(fileName)) {
            return false;
        }
        return mTerminalApi.deleteSystemFile(fileName);
    }

    private static boolean isInSysDir(String path) {
        // The path is resolved through a file URI and normalized, so "." and ".." segments are
        // removed before the prefix check; each caller here passes a name already prefixed with
        // SYS_FILE_PATH, so the path is absolute.
        String normalized = new File(path).toURI().normalize().getPath();
        return normalized != null && normalized.startsWith(SYS_FILE_PATH);
    }

    /**
     * 禁用statusBar
     */
    public void disableStatusBar(int[] isDisable) {
        mTerminalApi.disableStatusBar(isDisable);
    }


    /**
     * 获取交易批次号和流水号
     */
    public CommandResponseData getBatchAndFlowNo() {
        return mDeviceApi.getBatchAndFlowNum();
    }

    /**
     * 获取手机机型信息
     */
    public DeviceInfo getDeviceInfo() {
        DeviceInfo deviceInfo = new DeviceInfo();

        // Each property falls back to an empty string when the terminal interface returns the
        // default.
        String vendor = mTerminalApi.getProperties("ro.product.manufacturer", "");
        String model = mTerminalApi.getProperties("ro.product.model", "");

        deviceInfo.setVendor(vendor);
        deviceInfo.setModel(model);

        return deviceInfo;
    }
    /**
     * 获取设备KSN
     */
    public String getDeviceKSN(){
        return mDeviceApi.getUnionDefinedTerminalSN();
    }


    /**
     * 获取机型料号
     */
    public String getDevicePN() {
        return mDeviceApi.getDevicePN();
    }

    /**
     * 获取设备SN
     */
    public String getDeviceSN() {
        return mDeviceApi.getDeviceSN();
    }

    /**
     * 获取设备Android平台和软件版本信息
     */
    public DeviceVersion getDeviceVersion() {
        VersionInfoController vc = new VersionInfoController(mDeviceApi, mTerminalApi);
        DeviceVersion version = new DeviceVersion();
        // The Android release comes from the platform build info; every other field comes from the
        // controller.
        String androidVersion = Build.VERSION.RELEASE;
        version.setAndroidVersion(androidVersion);
        version.setBootVerion(vc.getBootVersion());
        version.setSoftVersion(vc.getSoftVersion());
        version.setCustomVersion(vc.getInner_Ver());
        version.setPosServiceVersion(vc.getPosServiceVersion());
        version.setSubVersion(vc.getSubVersion());
        version.setParamsInfo(vc.getParamsInfo());
        return version;
    }


    /**
     * 启动或者停止抓取log
     *
     * @param state   true-启动，false-停止
     */
    public String getLogcat(Context context,boolean state) {
        // Starting sends LOG_SWITCH_ACTION as a service start and returns only LOG_PATH; stopping
        // broadcasts APP_STOP_ACTION and waits 1000 ms before listing the directory.
        Intent intent = new Intent();
        intent.setPackage(PACKAGE_TY_SETTINGS);
        String filePath;
        if (state) {
            intent.setAction(LOG_SWITCH_ACTION);
            context.startService(intent);

            filePath = LOG_PATH;
        } else {
            intent.setAction(APP_STOP_ACTION);
            context.sendBroadcast(intent);
            SystemClock.sleep(1000);

            filePath = LOG_PATH;
            String[] fileList = mTerminalApi.querySystemFile(LOG_PATH);
            // The first name that starts with "allLog" and ends with ".zip" is appended to
            // LOG_PATH; if none matches, LOG_PATH itself is returned.
            for (String fileName : fileList) {
                if (fileName.startsWith("allLog") && fileName.endsWith(".zip")) {
                    filePath += "/" + fileName;
                    break;
                }
            }
        }
        return filePath;
    }

    /**
     * 获取商户号和终端号
     */
    public CommandResponseData getMerchantAndTerminalNo() {
        return mDeviceApi.getMerchantAndTerminalNo();
    }
    public String getProperties(String key, String defValue) {
        return mTerminalApi.getProperties(key, defValue);
    }
    public boolean isDebugMode() {
        VersionInfoController versionInfoController = new VersionInfoController(mDeviceApi, mTerminalApi);
        // True when the inner version string contains "userdebug".
        return (versionInfoController.getInner_Ver().contains("userdebug"));
    }

    /**
     * 判断data/system路径下数据文件是否存在
     *
     * @param fileName 数据文件名
     * @return true, 数据文件存在, false 不存在
     */
    public boolean isFileExist(String fileName) {
        fileName = SYS_FILE_PATH + fileName;
        if (!isInSysDir(fileName)) {
            return false;
        }
        return mTerminalApi.isFileExist(fileName);
    }

    /**
     * 判断应用是否处于前台
     */
    public boolean isForeground(Context ctx,String packageName) {
        // A null context or package name gives false without querying the system.
        if (ctx == null || packageName == null)
            return false;
        ActivityManager am = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the top activity of the most recent task is compared with packageName.
        List<ActivityManager.RunningTaskInfo> taskInfos = am
                .getRunningTasks(1);
        if (taskInfos != null && !taskInfos.isEmpty()) {
            ComponentName componentName = taskInfos.get(0).topActivity;
            if (packageName.equals(componentName.getPackageName())) {
                return true;
            }
        }

        return false;
    }
    /**
     * 读取系统文件，返回字符串
     */
    public String loadSysFile(String fileName) {
        fileName = SYS_FILE_PATH + fileName;
        if (!isInSysDir(fileName)) {
            // A path outside the system directory gives null rather than false.
            return null;
        }
        return mTerminalApi.loadSystemFile(fileName);
    }

    /**
     * 读取用户自定义区数据
     *
     * @param type 数据类型
     */

    public CommandResponseData readCustomData(int type) {
        return mDeviceApi.readCustomData(type);
    }
    /**
     * 重启系统
     */
    public void reboot() {
        mTerminalApi.reboot();
    }
    /**
     * 恢复安卓出厂设置
     */
    public void recovery(){
        mTerminalApi.recovery();
    }
    /**
     * 保存系统文件
     *
     * @param fileName    系统文件名
     * @param strFileData 待保存内容
     * @param append      是否原内容基础上追加
     */
    public boolean saveSysFile(String fileName, String strFileData, boolean append) {
        fileName = SYS_FILE_PATH + fileName;
        if (!isInSysDir(fileName)) {
            return false;
        }
        // Appending uses the three-argument terminal call; overwriting uses the two-argument one.
        if (append) {
            return mTerminalApi.saveSystemFile(fileName, strFileData, append);
        } else {
            return mTerminalApi.saveSystemFile(fileName, strFileData);
        }
    }

    public boolean setAPN(Context ctx, String apn, String gprs, String user, String password) {
        return mTerminalApi .setAPN(ctx, apn, gprs, user, password);
    }
    /**
     * 设置CCID协议事件监听器
     */
    public void setCcidListener(TYCcidListener ccidListener){
        mTerminalApi.setCcidListener(ccidListener);
    }
    public void setHceListener(TYHceListener listener){
        mTerminalApi.setHceListener(listener);
    }


    //设置设备开机启动APP所使用的环境变量。
    public boolean setLauncherApp(String packageName, String linkName) {
        // Both properties are written even if the first write fails; the result is true only when
        // both succeed.
        boolean homeSet = setProperties("persist.sys.default.home", packageName);
        boolean classSet = setProperties("persist.sys.default.homeClass", linkName);
        return homeSet && classSet;
    }
    /**
     * 设置值
     *
     * @param propertyName 名称
     * @param value        待设置的值
     */
    public boolean setProperties(String propertyName, String value) {
        return mTerminalApi.setProperties(propertyName, value);
    }

    public void setSecurityChipStartedListener(TYSecurityChipStartedListener listener){
        mTerminalApi.setSecurityChipStartedListener(listener);
    }

    public boolean setSystemClock(String data) {
        return mTerminalApi.setSystemClock(data);
    }
    /**
     * 启用或禁用应用
     *
     * @param packageName 包名
     * @param enable      false-禁用
     *                    true-启动
     */
    public boolean switchAppEnable(String packageName, boolean enable){
        return mTerminalApi.switchAppEnable(packageName, enable);
    }
    /**
     * 切换通讯模式
     *
     * @param modeType 通讯模式
     */
    public CommandResponseData switchCommMode(int modeType) {
        return mDeviceApi.switchCommMode(modeType);
    }

    /**
     * 打开或关闭GPS
     */
    public boolean switchGPS(boolean enable){
        return mTerminalApi.switchGPS(enable);
    }
    /**
     * 发送指令并返回设备响应
     */
    public byte[] transceive(byte[] commandData) {
        return mDeviceApi.transceive(commandData);
    }

    /**
     * 卡指令处理
     *
     * @param commandData 数据
     */
    public CommandResponseData transmit(byte[] commandData) {
        return mDeviceApi.transmit(commandData);
    }

    /**
     * 更新交易批次号和流水号
     */
    public CommandResponseData updateBatchAndFlowNo(String batchNum, String flowNum) {
        return mDeviceApi.updateBatchAndFlowNo(batchNum, flowNum);
    }

    /**
     * 更新商户号和终端号
     */
    public CommandResponseData updateMerchantAndTerminalNo(String merchantNum, String terminalNum) {
        return mDeviceApi.updateMerchantAndTerminalNo(merchantNum, terminalNum);
    }

    /**
     * 写入用户自定义区数据
     *
     * @param type 数据类型
     * @param data 待写入数据
     */
    public CommandResponseData writeCustomData(int type, String data) {
        return mDeviceApi.writeCustomData(type, data);
    }
}
