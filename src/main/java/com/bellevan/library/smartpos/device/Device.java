/*
 * Exposes device queries and controls of a remote device service, choosing between two interfaces
 * by ServiceManager.getDeviceModel(). When it reports 1, the version and serial-number getters go
 * through IServiceManagerF100 and IDeviceF100; otherwise they go through IServiceManager and
 * IDevice. Each public call fetches the service manager again and wraps its device binder in a new
 * proxy, so this class caches no binder. Operations with only an IDevice path return 21 or null on
 * model 1. Failures come back as status codes from int methods and as null from String and Map
 * methods, with the RemoteException printed and swallowed.
 */
package com.bellevan.library.smartpos.device;

import android.content.Context;
import android.os.Build;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.IServiceManagerF100;
import com.bellevan.apiservice.aidl.device.IDevice;
import com.bellevan.apiservice.aidl.device.IDeviceF100;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * 对外提供公共的设备控制接口，提供的接口主要有：获取硬件相关信息，取消当前业务的执行等
 */
public class Device {
    /**
     * Used only for the service-manager lookups; set once by the first getInstance call that
     * passes the availability check.
     */
    Context context;
    private static Device instance = null;

    private Device(Context context) {
        this.context = context;
    }

    public static Device getInstance(Context context) {
        // Synchronizing on the class makes the null check and the construction atomic, so
        // concurrent first callers share one instance. The availability check still runs on every
        // call and can return null after an instance exists.
        synchronized (Device.class) {
            if (ServiceManager.checkServiceManager(context)) {
                if (instance == null) {
                    instance = new Device(context);
                }
                return instance;
            } else {
                return null;
            }
        }
    }

    /**
     * Model-1 path: a missing service manager, a missing device binder and a RemoteException all
     * end in null, so callers cannot tell an absent service from a failed call; the other private
     * getters below follow the same pattern.
     */
    private String getHardwareVersion_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) {
                return null;
            }
            IDeviceF100 device = IDeviceF100.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getHardwareVersion_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getHardwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getPosServerVersion_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) {
                return null;
            }
            IDeviceF100 device = IDeviceF100.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getPosServerVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getPosServerVersion_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getPosServerVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getSecureFirmwareVersion_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) {
                return null;
            }
            IDeviceF100 device = IDeviceF100.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getSecureFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getSecureFirmwareVersion_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getSecureFirmwareVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getSerialNumber_F100() {
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) {
                return null;
            }
            IDeviceF100 device = IDeviceF100.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    private String getSerialNumber_F200() {
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getSerialNumber();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * On model 1 the map is built here by asking for the bootloader and secure firmware version
     * strings and splitting each into a name and a version.
     */
    private Map getSystemModulesVersionF100() {
        Map<String , String> ret = new HashMap<String, String>();
        try {
            IServiceManagerF100 serviceManager = ServiceManager.getServiceManagerF100(context);
            if (serviceManager == null) {
                return null;
            }
            IDeviceF100 device = IDeviceF100.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            String bootPerogramVersion = device.getBootloaderVersion();
            // The search for '_' starts at index 6, so an underscore before that stays inside the
            // name: "AB_CDEF_X" has '_' at 2 and 7, the search finds 7, and the entry is "AB_CDEF"
            // -> "X". With no '_' at index 6 or later, indexOf gives -1 and substring(0, -1)
            // throws StringIndexOutOfBoundsException, which the RemoteException handler does not
            // catch.
            int i = bootPerogramVersion.indexOf('_', 6);
            String bootName = bootPerogramVersion.substring(0, i);
            String bootVersion = bootPerogramVersion.substring(i + 1);
            ret.put(bootName, bootVersion);
            String secureFirmwareVersion = device.getSecureFirmwareVersion();
            int j = secureFirmwareVersion.indexOf('_', 6);
            String secureFwName = secureFirmwareVersion.substring(0, j);
            String secureFwVersion = secureFirmwareVersion.substring(j + 1);
            // If both strings yield the same name, this put replaces the bootloader entry and the
            // map holds one entry.
            ret.put(secureFwName, secureFwVersion);
            return ret;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        // Reached only after a RemoteException, since every other path returns inside the try.
        return null;
    }

    /**
     * On other models the service builds the whole map, so its keys and format come from the
     * remote side, not from the splitting used on model 1.
     */
    private Map getSystemModulesVersionF200() {
        Map<String , String> ret = new HashMap<String, String>();
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getSystemModulesVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 撤消设备中当前正在执行的业务,服务将停止执行当前业务
     *
     * @return 0:请求执行成功<br>
     * 21:不支持该设备<br>
     * -536674302：IPC调用异常<br>
     * -536674303(IPC_REFUSED)：IPC服务被拒绝<br>
     */
    public  int cancelOperation() {
        // Cancelling is routed only through IDevice, so on model 1 this returns 21 without any
        // IPC.
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return -536674303;
            }
            // The service's result is passed through unchanged, including any value not listed
            // above.
            return device.cancel();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * 获取内核的名称和版本号
     *
     * @return <br>
     * 名称和版本信息可能返回空<br>
     */
    public  Map getEMVKernelNameVersion() {
        // Because this method returns a Map, the unsupported model gives null rather than 21, the
        // same value as a lookup or IPC failure.
        if (ServiceManager.getDeviceModel() == 1) {
            return null;
        }

        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return null;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return null;
            }
            return device.getEMVKernelNameVersion();
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 获取硬件版本号<br>
     */
    public  String getHardwareVersion() {
        // Only dispatches by model; both branches return null on any failure.
        if (ServiceManager.getDeviceModel() == 1) {
            return getHardwareVersion_F100();
        } else {
            return getHardwareVersion_F200();
        }
    }

    /**
     * 获取POS Serve版本号<br>
     */
    public  String getPosServerVersion() {
        if (ServiceManager.getDeviceModel() == 1) {
            return getPosServerVersion_F100();
        } else {
            return getPosServerVersion_F200();
        }
    }
    /**
     * Read from android.os.Build in this process with no service call, so it gives a value on
     * either model without IPC.
     */
    @Deprecated
    public  String getProductModel() {

        return Build.MODEL;
    }

    /**
     * 获取当前设备状态<br>
     *
     * @return 0:空闲<br>
     * 1:忙<br>
     * 21:不支持该设备<br>
     * -536674302：IPC调用异常<br>
     * -536674303(IPC_REFUSED)：IPC服务被拒绝<br>
     */
    public  int getRunningStatus() {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return -536674303;
            }
            // The idle or busy value comes straight from getPosServerStatus; nothing is tracked
            // locally.
            return device.getPosServerStatus();
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }

    /**
     * 查询当前提供给客户的SDK版本号<br>
     *
     * @return 版本号<br>
     */
    public  String getSDKVersionName() {

        // A constant held in this class, returned without asking the service; the service's own
        // version comes from getPosServerVersion.
        return "ACPLSDK_api_V1.0.0.75";
    }

    /**
     * 获取安全固件版本号<br>
     */
    public  String getSecureFirmwareVersion() {
        if (ServiceManager.getDeviceModel() == 1) {
            return getSecureFirmwareVersion_F100();
        } else {
            return getSecureFirmwareVersion_F200();
        }
    }

    /**
     * 获取设备SN号<br>
     */
    public  String getSerialNumber() {
        if (ServiceManager.getDeviceModel() == 1) {
            return getSerialNumber_F100();
        } else {
            return getSerialNumber_F200();
        }
    }

    /**
     * 获取系统模块的版本号,key为模块名称，value为版本号<br>
     */
    public  Map getSystemModulesVersion() {
        // The two paths differ: model 1 assembles the map from two version strings here, while
        // other models return the service's map directly.
        if (ServiceManager.getDeviceModel() == 1) {
            return getSystemModulesVersionF100();
        } else {
            return getSystemModulesVersionF200();
        }
    }

    /**
     * 设置NFC读卡场强，模块读卡前设置有效
     *
     * @param nfcField NFC场强
     * @param mode     模式
     * @return >= 0:请求执行成功<br>
     * 21:不支持该设备<br>
     * -536674302：IPC调用异常<br>
     * -536674303(IPC_REFUSED)：IPC服务被拒绝<br>
     */
    public  int setNfcFieldIntensity(int nfcField, int mode) {
        // nfcField and mode are forwarded unchecked, so any range check is left to the service,
        // whose result of 0 or more means success.
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        try {
            IServiceManager serviceManager = ServiceManager.getServiceManager(context);
            if (serviceManager == null) {
                return -536674303;
            }
            IDevice device = IDevice.Stub.asInterface(serviceManager.getDevice());
            if (device == null) {
                return -536674303;
            }
            return device.setNfcFieldIntensity(nfcField, mode);
        } catch (RemoteException e) {
            e.printStackTrace();
            return -536674302;
        }
    }
}
