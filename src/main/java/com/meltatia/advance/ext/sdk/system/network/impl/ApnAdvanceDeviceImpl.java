/*
 * Binds to an APN manager service by explicit component and exposes its add, query, select and
 * clear operations through one shared instance. open waits up to 30 seconds on a semaphore that
 * the connection callback releases after storing the binder proxy and setting isOpened. Each
 * operation first runs inherited check methods, passes checkMethod the remote method's name and
 * parameter types, then forwards the call and returns the service's result unchanged. A
 * RemoteException from any call becomes a DeviceException with the NO_IMPLEMENT code, and close
 * unbinds and clears the proxy, connection, context and flag.
 */
package com.meltatia.advance.ext.sdk.system.network.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.network.IApnDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.wizarviewagentassistant.aidl.IAPNManagerService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class ApnAdvanceDeviceImpl extends AbstracAdvancetDevice implements IApnDevice{
	private IAPNManagerService apnManagerService;//设备Service的远程调用类
	/**
	 * Zero permits until onServiceConnected releases one for the waiting open.
	 */
	private Semaphore semaphore = new Semaphore(0);
	private ServiceConnection connection; //绑定服务的连接对象
	private static IApnDevice instance = null; //单例句柄
	
	protected ApnAdvanceDeviceImpl() {//构造函数设置为protected，防止外部实例化
	}
	
	public static IApnDevice getApnAdvanceDevice() {//单例函数
		// The class lock makes the null check and creation one step, so only one instance is ever
		// made.
		synchronized (ApnAdvanceDeviceImpl.class) {
			if (instance == null) {
				instance = new ApnAdvanceDeviceImpl();
			}
			return instance;
		}
	}
	
	@Override
	public void close() throws DeviceException {
	  Debug.debug("<<<<<ApnAdvanceDeviceImpl close");
          // A connection that survived onServiceDisconnected is still bound, so it is unbound here
          // without the open-state check.
          if (connection == null) {
            checkNotOpened();
          }
          checkContext(mContext);
          // Unbinds the exact connection object that open passed to bindService.
          mContext.unbindService(connection);
          connection = null;
          apnManagerService = null;
          isOpened = false;
          mContext = null;
          Debug.debug("ApnAdvanceDeviceImpl close >>>>>");
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	@Override
	public boolean open(Context context) throws DeviceException {
	  synchronized (this) {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl open");
	    checkOpened();
	    checkContext(context);
	    checkThread();
	    checkPackage(context, "com.brarovik.wizarviewagentassistant");
	    // A fresh connection is created per open; its callbacks write apnManagerService and
	    // isOpened on this instance.
	    connection = new ServiceConnection() {//初始化服务连接对象
	      public void onServiceConnected(ComponentName name, IBinder service) {//服务连接时，初始化远程调用对象
	        apnManagerService = IAPNManagerService.Stub.asInterface(service);
	        isOpened = true;//连接状态为true，已连接
	        semaphore.release();//解锁，用于设置服务连接超时
	      }
	      public void onServiceDisconnected(ComponentName name) {//服务断开时，重置远程调用对象和连接状态
	        apnManagerService = null;
	        isOpened = false;
	      }
	    };
	    mContext = context;
	    // Discards permits from an earlier connect callback so tryAcquire cannot succeed on stale
	    // state.
	    semaphore.drainPermits();
	    try {
	     //连接设备服务，并设置服务连接超时
	      if(startConnectService(connection)&&!semaphore.tryAcquire(30, TimeUnit.SECONDS)){
	        mContext.unbindService(connection);
	        connection = null;
	        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
	      }
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	      // Puts back the interrupt flag that catching the exception cleared before unbinding.
	      Thread.currentThread().interrupt();
	      mContext.unbindService(connection);
	      connection = null;
	    }
	    Debug.debug("ApnAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
	    return this.isOpened;//返回是否连接为真
	  }
	}

	private ComponentName cn = new ComponentName("com.brarovik.wizarviewagentassistant", "com.brarovik.wizarviewagentassistant.APNManagerService");
	/**
	 * The explicit component targets one fixed service class; BIND_AUTO_CREATE starts that service
	 * if it is not running.
	 */
	private boolean startConnectService(ServiceConnection connection) {//连接设备服务
		Intent it = new Intent();
		it.setComponent(cn);
		return mContext.bindService(it, connection,Context.BIND_AUTO_CREATE);
	}
	
	 @Override
	  public String add(String name, String value) throws DeviceException {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl add");
	    checkNotOpened();
	    checkAidl(apnManagerService);
	    // Both strings go through checkStringEmpty before the remote call is attempted.
	    checkStringEmpty(name);
	    checkStringEmpty(value);
	    checkMethod(apnManagerService, "add", String.class,String.class);
	    // This empty string is only a placeholder: the remote result replaces it or the method
	    // throws, so it is never returned itself.
	    String result = "";
	    try {
	      result = apnManagerService.add(name, value);
	      Debug.debug("ApnAdvanceDeviceImpl add = "+result+">>>>>");
	    } catch (RemoteException e) {
	      throw new DeviceException(DeviceException.NO_IMPLEMENT);
	    }
	    return result;
	  }
	  
	  @Override
	  public String addByAllArgs(String arg0, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8, String arg9, String arg10, String arg11, String arg12, String arg13, String arg14, String arg15, String arg16, String arg17, String arg18) throws DeviceException {
            Debug.debug("<<<<<ApnAdvanceDeviceImpl addByAllArgs");
            checkNotOpened();
            checkAidl(apnManagerService);
            // The nineteen values are checked in the same order in which they are passed to the
            // service.
            checktAllArgs(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18);
            // Nineteen String.class entries, one per argument, match the remote addByAllArgs
            // signature.
            checkMethod(apnManagerService, "addByAllArgs", String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class,String.class);
            String result = "";
            try {
              result = apnManagerService.addByAllArgs(arg0, arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8, arg9, arg10, arg11, arg12, arg13, arg14, arg15, arg16, arg17, arg18);
              Debug.debug("ApnAdvanceDeviceImpl addByAllArgs = "+result+">>>>>");
            } catch (RemoteException e) {
              throw new DeviceException(DeviceException.NO_IMPLEMENT);
            }
            return result;
	  }
	  
	  @Override
	  public String addByMCCAndMNC(String mcc, String mnc, String name,
	      String value) throws DeviceException {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl addByMCCAndMNC");
	    checkNotOpened();
	    checkAidl(apnManagerService);
	    // All four inputs, the two network codes plus name and value, are checked before the call.
	    checkStringEmpty(mcc);
	    checkStringEmpty(mnc);
	    checkStringEmpty(name);
	    checkStringEmpty(value);
	    checkMethod(apnManagerService, "addByMCCAndMNC", String.class,String.class,String.class,String.class);
	    String result = "";
	    try {
	      // Arguments are passed in the order mcc, mnc, name, value, the same order as the
	      // declared parameter types above.
	      result = apnManagerService.addByMCCAndMNC(mcc,mnc,name,value);
	      Debug.debug("ApnAdvanceDeviceImpl addByMCCAndMNC = "+result+">>>>>");
	    } catch (RemoteException e) {
	      throw new DeviceException(DeviceException.NO_IMPLEMENT);
	    }
	    return result;
	  }
	  
	  @Override
	  public boolean clear() throws DeviceException {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl clear");
	    checkNotOpened();
	    checkAidl(apnManagerService);
	    checkMethod(apnManagerService, "clear");
	    // The returned flag comes from the service itself; false here is replaced by its answer or
	    // the method throws.
	    boolean clear = false;
	    try {
	      clear = apnManagerService.clear();
	      Debug.debug("ApnAdvanceDeviceImpl clear = "+clear+">>>>>");
	    } catch (RemoteException e) {
	      throw new DeviceException(DeviceException.NO_IMPLEMENT);
	    }
	    return clear;
	  }
	  
	  @Override
	  public boolean clearWithSlot(int slot) throws DeviceException {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl clearWithSlot");
	    checkNotOpened();
	    checkAidl(apnManagerService);
	    // The slot goes through checkSlot before the remote method is looked up with an int
	    // parameter.
	    checkSlot(slot);
	    checkMethod(apnManagerService, "clearWithSlot", int.class);
	    boolean clear = false;
	    try {
	      clear = apnManagerService.clearWithSlot(slot);
	      Debug.debug("ApnAdvanceDeviceImpl clearWithSlot = "+clear+">>>>>");
	    } catch (RemoteException e) {
	      throw new DeviceException(DeviceException.NO_IMPLEMENT);
	    }
	    return clear;
	  }
	  
	  @Override
	  public Map getSelected() throws DeviceException {
            Debug.debug("<<<<<ApnAdvanceDeviceImpl getSelected");
            checkNotOpened();
            checkAidl(apnManagerService);
            checkMethod(apnManagerService, "getSelected");
            Map result = null;
            try {
              // The raw Map from the service is passed through without copying or conversion.
              result = apnManagerService.getSelected();
              Debug.debug("ApnAdvanceDeviceImpl getSelected = "+result+">>>>>");
            } catch (RemoteException e) {
              throw new DeviceException(DeviceException.NO_IMPLEMENT);
            }
            return result;
	  }
	  
	  @Override
	  public List query(String name, String value) throws DeviceException {
	    Debug.debug("<<<<<ApnAdvanceDeviceImpl query");
	    checkNotOpened();
	    checkAidl(apnManagerService);
	    checkStringEmpty(name);
	    checkStringEmpty(value);
	    checkMethod(apnManagerService, "query", String.class,String.class);
	    // The empty list is a placeholder: the remote result replaces it or the method throws, so
	    // callers get the service's list as is.
	    List result = new ArrayList();
	    try {
	      result = apnManagerService.query(name, value);
	      Debug.debug("ApnAdvanceDeviceImpl query = "+result+">>>>>");
	    } catch (RemoteException e) {
	      throw new DeviceException(DeviceException.NO_IMPLEMENT);
	    }
	    return result;
	  }
	  
	  @Override
	  public List queryByName(String value) throws DeviceException {
            Debug.debug("<<<<<ApnAdvanceDeviceImpl queryByName");
            checkNotOpened();
            checkAidl(apnManagerService);
            checkStringEmpty(value);
            checkMethod(apnManagerService, "queryByName", String.class);
            // As in query, this list is always replaced by the service's result before it is
            // returned.
            List result = new ArrayList();
            try {
              result = apnManagerService.queryByName(value);
              Debug.debug("ApnAdvanceDeviceImpl queryByName = "+result+">>>>>");
            } catch (RemoteException e) {
              throw new DeviceException(DeviceException.NO_IMPLEMENT);
            }
            return result;
	  }
	  
	  @Override
	  public boolean setSelected(String value) throws DeviceException {
            Debug.debug("<<<<<ApnAdvanceDeviceImpl setSelected");
            checkNotOpened();
            checkAidl(apnManagerService);
            checkStringEmpty(value);
            checkMethod(apnManagerService, "setSelected", String.class);
            boolean result = false;
            try {
              // The returned boolean is the service's own answer to the selection request.
              result = apnManagerService.setSelected(value);
              Debug.debug("ApnAdvanceDeviceImpl setSelected = "+result+">>>>>");
            } catch (RemoteException e) {
              throw new DeviceException(DeviceException.NO_IMPLEMENT);
            }
            return result;
          }
}
