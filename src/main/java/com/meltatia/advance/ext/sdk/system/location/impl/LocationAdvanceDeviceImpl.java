/*
 * Binds to a location service by explicit component and, once connected, forwards parameter
 * settings and location requests to it through one shared instance. open blocks up to 30 seconds
 * on a semaphore that the connection callback releases after storing the binder proxy and setting
 * isOpened; close or a failed open unbinds and clears proxy, connection, context and flag.
 * getLocation receives a JSON string from the service and maps it onto a Location with Gson, while
 * getLevel reads a system property instead of calling the service. Binder failures surface as
 * DeviceException with the NO_IMPLEMENT code.
 */
package com.meltatia.advance.ext.sdk.system.location.impl;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.sdk.AbstracAdvancetDevice;
import com.meltatia.advance.ext.system.location.ILocationDevice;
import com.meltatia.advance.ext.system.location.Location;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.SystemUtil;
import com.google.gson.Gson;
import com.brarovik.location.service.ILocationApiMgr;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class LocationAdvanceDeviceImpl extends AbstracAdvancetDevice implements ILocationDevice{
	private ILocationApiMgr locationManagerService;//设备Service的远程调用类
	/**
	 * No permits at first; onServiceConnected adds the one that open waits for.
	 */
	private Semaphore semaphore = new Semaphore(0);
	private ServiceConnection connection; //绑定服务的连接对象
	private static ILocationDevice instance = null; //单例句柄
	
	protected LocationAdvanceDeviceImpl() {//构造函数设置为protected，防止外部实例化
	}
	
	public static ILocationDevice getLocationAdvanceDevice() {//单例函数
		synchronized (LocationAdvanceDeviceImpl.class) {
			if (instance == null) {
				instance = new LocationAdvanceDeviceImpl();
			}
			return instance;
		}
	}
	
	@Override
	/**
	 * 设置定位服务参数
	 */
	public void setParameter(String key,String value) throws DeviceException {
	  Debug.debug("<<<<<LocationAdvanceDeviceImpl setParameter");
          checkNotOpened();
          checkAidl(locationManagerService);
          checkStringEmpty(key);
          checkStringEmpty(value);
          // The name and two String types match the remote setParameter(String, String) signature.
          checkMethod(locationManagerService, "setParameter",String.class,String.class);
          try {
                locationManagerService.setParameter(key,value);
                Debug.debug("LocationAdvanceDeviceImpl setParameter >>>>>");
              } catch (RemoteException e) {
                throw new DeviceException(DeviceException.NO_IMPLEMENT);
              }
	}
	
	@Override
	public void close() throws DeviceException {
	  Debug.debug("<<<<<LocationAdvanceDeviceImpl close");
          // A non-null connection means a binding still exists even if the service dropped, so it
          // is unbound without the open-state check.
          if (connection == null) {
            checkNotOpened();
          }
          checkContext(mContext);
          mContext.unbindService(connection);
          connection = null;
          locationManagerService = null;
          isOpened = false;
          mContext = null;
          Debug.debug("LocationAdvanceDeviceImpl close >>>>>");
	}

	@Override
	public boolean isOpened() {
		return isOpened;
	}

	@Override
	public boolean open(Context context) throws DeviceException {
	  synchronized (this) {
	    Debug.debug("<<<<<LocationAdvanceDeviceImpl open");
	    checkOpened();
	    checkContext(context);
	    checkThread();
	    checkPackage(context, "com.brarovik.location.service");
	    // Rebuilt on each open; the callbacks update locationManagerService and isOpened directly.
	    connection = new ServiceConnection() {//初始化服务连接对象
	      public void onServiceConnected(ComponentName name, IBinder service) {//服务连接时，初始化远程调用对象
	        locationManagerService = ILocationApiMgr.Stub.asInterface(service);
	        isOpened = true;//连接状态为true，已连接
	        semaphore.release();//解锁，用于设置服务连接超时
	      }
	      public void onServiceDisconnected(ComponentName name) {//服务断开时，重置远程调用对象和连接状态
	        locationManagerService = null;
	        isOpened = false;
	      }
	    };
	    mContext = context;
	    // Clears permits left by an earlier connection callback so the wait below really waits for
	    // this bind.
	    semaphore.drainPermits();
	    try {
	     //连接设备服务，并设置服务连接超时
	      if(startConnectService(connection)&&!semaphore.tryAcquire(30, TimeUnit.SECONDS)){
	        releaseBinding();
	        throw new DeviceException(DeviceException.TIMEOUT_EXCEPTION);
	      }
	    } catch (InterruptedException e) {
	      e.printStackTrace();
	      releaseBinding();
	      // Re-sets the interrupt flag; releaseBinding has already reset isOpened, so open returns
	      // false.
	      Thread.currentThread().interrupt();
	    }
	    Debug.debug("LocationAdvanceDeviceImpl open result = "+isOpened+" >>>>>");
	    return this.isOpened;//返回是否连接为真
	  }
	}

	private ComponentName cn = new ComponentName("com.brarovik.location.service", "com.brarovik.location.service.MainService");
	private void releaseBinding() {
		mContext.unbindService(connection);
		connection = null;
		locationManagerService = null;
		isOpened = false;
		mContext = null;
	}
	private boolean startConnectService(ServiceConnection connection) {//连接设备服务
		Intent it = new Intent();
		it.setComponent(cn);
		return mContext.bindService(it, connection,Context.BIND_AUTO_CREATE);
	}
	
	  @Override
	  public Level getLevel() throws DeviceException {
	    Debug.debug("<<<<<LocationAdvanceDeviceImpl getLevel");
	    checkNotOpened();
	    checkAidl(locationManagerService);
	    // Passes the property name and the fallback "disable" to SystemUtil.getLevel; the string
	    // it returns is then matched against Level names.
	    String persist = SystemUtil.getLevel("persist.wp.loc", "disable");
	    Level level = null;
	    for(Level l : Level.values()){
	      // Exact, case-sensitive name match; a value such as "xyz" that matches no constant
	      // leaves level null, and null is returned.
	      if(l.name().equals(persist)){
	        level = l;
                break;
	      }
	    }
	    Debug.debug("LocationAdvanceDeviceImpl getLevel = "+level+">>>>>");
	    return level;
	  }
	  
	  @Override
	  public Location getLocation() throws DeviceException {
            Debug.debug("<<<<<LocationAdvanceDeviceImpl getLocation");
            checkNotOpened();
            checkAidl(locationManagerService);
            checkMethod(locationManagerService, "getLocation");
            Location location = null;
            try {
              // The service answers with a JSON string, which convertLocation maps onto Location
              // fields by name.
              String json = locationManagerService.getLocation();
              location = convertLocation(json);
              Debug.debug("LocationAdvanceDeviceImpl getLocation = "+location+">>>>>");
            } catch (RemoteException e) {
              throw new DeviceException(DeviceException.NO_IMPLEMENT);
            }
            return location;
	  }
	  
	  /**
	   * Uses a new Gson on each call; the Location created first is replaced by the parsed object,
	   * and a null json gives null.
	   */
	  public Location convertLocation(String json){
	    Location location = new Location();
	    Gson gson = new Gson();
	    location = gson.fromJson(json, Location.class);
	    return location;
	  }
}
