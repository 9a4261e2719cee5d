/*
 * Wraps a remote launcher service, bound by explicit component, so callers can turn the
 * notification badge on or off through one shared instance. open binds with BIND_AUTO_CREATE and
 * blocks until onServiceConnected releases a semaphore permit or 30 seconds pass; that callback
 * stores the binder proxy and sets isOpened. setNotificationBadge forwards to the stored proxy,
 * and close, or a failed open, unbinds and clears proxy, connection, context and flag together.
 */
package com.meltatia.advance.ext.sdk.system.home.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.home.IHomeDevice;
import com.meltatia.sdk.util.Debug;
import com.brarovik.android.home.service.aidl.ILauncherApiService;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class HomeAdvanceDeviceImpl extends AbstracAdvancetDevice implements IHomeDevice{
	private ILauncherApiService launcherApiService;//设备Service的远程调用类
	/**
	 * Starts with zero permits, so the tryAcquire in open blocks until onServiceConnected releases
	 * one.
	 */
	private Semaphore semaphore = new Semaphore(0);
	private ServiceConnection connection; //绑定服务的连接对象
	private static IHomeDevice instance = null; //单例句柄
	
	protected HomeAdvanceDeviceImpl() {//构造函数设置为protected，防止外部实例化
	}
	
	public static IHomeDevice getHomeAdvanceDevice() {//单例函数
		// Creation and return both happen under the class lock, so concurrent first calls receive
		// the same instance.
		synchronized (HomeAdvanceDeviceImpl.class) {
			if (instance == null) {
				instance = new HomeAdvanceDeviceImpl();
			}
			return instance;
		}
	}
	
	@Override
	/**
	 * 设置角标是否显示
	 */
	public void setNotificationBadge(boolean isShow) throws DeviceException {
	  Debug.debug("<<<<<HomeAdvanceDeviceImpl setNotificationBadge");
          checkNotOpened();
          checkAidl(launcherApiService);
          checkMethod(launcherApiService, "setNotificationBadge", boolean.class);
          try {
                launcherApiService.setNotificationBadge(isShow);
                Debug.debug("HomeAdvanceDeviceImpl setNotificationBadge "+isShow+">>>>>");
              } catch (RemoteException e) {
                // The RemoteException itself is dropped; callers only see the NO_IMPLEMENT code.
                throw new DeviceException(DeviceException.NO_IMPLEMENT);
              }
	}
	
	@Override
	public void close() throws DeviceException {
	  Debug.debug("<<<<<HomeAdvanceDeviceImpl close");
          if (connection == null) {//服务断开后连接仍处于绑定状态，仍需解绑
            checkNotOpened();
          }
          checkContext(mContext);
          // Uses the connection kept from open; onServiceDisconnected leaves it in place, so a
          // dropped service can still be unbound here.
          mContext.unbindService(connection);
          connection = null;
          launcherApiService = null;
          isOpened = false;
          mContext = null;
          Debug.debug("HomeAdvanceDeviceImpl close >>>>>");
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	@Override
	public boolean open(Context context) throws DeviceException {
	  synchronized (this) {
	    Debug.debug("<<<<<HomeAdvanceDeviceImpl open");
	    checkOpened();
	    checkContext(context);
	    checkThread();
	    checkPackage(context, "com.brarovik.android.home");
	    // A new connection object is made on every open, and its callbacks write straight into
	    // this instance's fields.
	    connection = new ServiceConnection() {//初始化服务连接对象
	      public void onServiceConnected(ComponentName name, IBinder service) {//服务连接时，初始化远程调用对象
	        launcherApiService = ILauncherApiService.Stub.asInterface(service);
	        isOpened = true;//连接状态为true，已连接
	        semaphore.release();//解锁，用于设置服务连接超时
	      }
	      public void onServiceDisconnected(ComponentName name) {//服务断开时，重置远程调用对象和连接状态
	        launcherApiService = null;
	        isOpened = false;
	      }
	    };
	    mContext = context;
	    // Removes any permit left by an earlier connect callback, so tryAcquire waits for this
	    // bind instead of returning at once.
	    semaphore.drainPermits();
	    try {
	     //连接设备服务，并设置服务连接超时
	      if(startConnectService(connection) && !semaphore.tryAcquire(30, TimeUnit.SECONDS)){
	        releaseConnection();
	        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
	      }
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	      releaseConnection();
	      // Restores the interrupt flag that catching the exception cleared; open then returns
	      // false, since releaseConnection reset isOpened.
	      Thread.currentThread().interrupt();
	    }
	    Debug.debug("HomeAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
	    return this.isOpened;//返回是否连接为真
	  }
	}

	private ComponentName cn = new ComponentName("com.brarovik.android.home", "com.brarovik.android.home.service.LauncherApiService");
	private void releaseConnection() {//解绑服务并重置连接状态
		mContext.unbindService(connection);
		connection = null;
		launcherApiService = null;
		isOpened = false;
		mContext = null;
	}

	private boolean startConnectService(ServiceConnection connection) {//连接设备服务
		Intent it = new Intent();
		it.setComponent(cn);
		return mContext.bindService(it, connection,Context.BIND_AUTO_CREATE);
	}
}
