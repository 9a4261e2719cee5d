/*
 * Wraps the remote buzzer service behind one shared object that getInstance hands out once
 * ServiceManager confirms the service manager is available. Each beep or frequency call then looks
 * up the service manager again, turns its buzzer binder into an IBuzzer proxy and forwards the
 * request. The device-model check and local validation run before any IPC, and every failure comes
 * back as an integer status code rather than an exception.
 */
package com.bellevan.library.smartpos.buzzer;

import android.content.Context;
import android.os.RemoteException;

import com.bellevan.apiservice.aidl.IServiceManager;
import com.bellevan.apiservice.aidl.buzzer.IBuzzer;
import com.bellevan.library.smartpos.servicemanager.ServiceManager;

public class Buzzer {

    /**
     * Created by the first successful getInstance call and reused afterwards, so the Context
     * passed by later callers is ignored.
     */
    private static Buzzer instance = null;
    Context context;

    private Buzzer(Context context) {
        this.context = context;
    }

    public static Buzzer getInstance(Context context) {
        synchronized (Buzzer.class) {
            // The availability check runs on every call, even after the instance exists, so a
            // later call can return null after earlier ones succeeded.
            if (ServiceManager.checkServiceManager(context)) {
                if (instance == null) {
                    instance = new Buzzer(context);
                }
                return instance;
            } else {
                return null;
            }
        }
    }

    /**
     * buzz for the time specified by parameter of time,
     *
     * @param time     蜂鸣器响一次的时间<br>
     * @param volume   蜂鸣器音量<br>
     * @param interval 蜂鸣器连续响的次数<br>
     * @param mode     不传给服务，服务端始终按0处理<br>
     * @return =           0:请求执行成功<br>
     *                     1:参数无效（参数为负数）<br>
     *                     21:不支持该设备<br>
     *                     -536674302：IPC调用异常<br>
     *                     -536674303(IPC_REFUSED)：IPC服务被拒绝<br>
     */
    public int beep(int time, int volume, int interval, int mode) {
        // When getDeviceModel reports 1 the call returns 21 before time is checked, so a negative
        // time on that model still yields 21, not 1.
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        if (time >= 0) {
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    return -536674303;
                }
                IBuzzer buzzer = IBuzzer.Stub.asInterface(serviceManager.getBuzzer());
                if (buzzer == null) {
                    return -536674303;
                }
                // Only time is checked locally; volume and interval are passed through as given,
                // and mode is always replaced by 0.
                return buzzer.beep(time, volume, interval, 0);
            } catch (Exception e) {
                e.printStackTrace();
                return -536674302;
            }
        } else {
            return 1;
        }
    }
    /**
     *
     * @param freq setting the frequency of the buzzer, value 500- 6000Hz
     * @return =           0:请求执行成功<br>
     *                     1:参数无效（参数超出范围）<br>
     *                     21:不支持该设备<br>
     *                     -536674302：IPC调用异常<br>
     *                     -536674303(IPC_REFUSED)：IPC服务被拒绝<br>
     */
    public int setBuzzerFrequency(int freq) {
        if (ServiceManager.getDeviceModel() == 1) {
            return 21;
        }
        // The range is inclusive: 500 and 6000 are forwarded, while 499 or 6001 return 1 without
        // contacting the service.
        if (freq >= 500 && freq <= 6000) {
            try {
                IServiceManager serviceManager = ServiceManager.getServiceManager(context);
                if (serviceManager == null) {
                    return -536674303;
                }
                IBuzzer buzzer = IBuzzer.Stub.asInterface(serviceManager.getBuzzer());
                if (buzzer == null) {
                    return -536674303;
                }
                return buzzer.setBuzzerFrequency(freq);
            } catch (RemoteException e) {
                e.printStackTrace();
                return -536674302;
            }
        } else {
            return 1;
        }
    }
}
