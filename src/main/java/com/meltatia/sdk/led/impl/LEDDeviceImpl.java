package com.meltatia.sdk.led.impl;

import com.meltatia.DeviceException;
import com.meltatia.jniinterface.LEDInterface;
import com.meltatia.led.LEDDevice;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.util.Debug;

import java.util.HashMap;
import java.util.Map;

/**
 * One fixed instance per logical LED 0..4; the native driver is opened by the first open() of any
 * instance and closed by the last close().
 */
public class LEDDeviceImpl extends AbstractDevice implements LEDDevice {
	
	public static final int LED_INDEX_0 = 0;
	public static final int LED_INDEX_1 = 1;
	public static final int LED_INDEX_2 = 2;
	public static final int LED_INDEX_3 = 3;
	public static final int LED_INDEX_4 = 4;

	private static LEDDevice instance0 = new LEDDeviceImpl(LED_INDEX_0);
	private static LEDDevice instance1 = new LEDDeviceImpl(LED_INDEX_1);
	private static LEDDevice instance2 = new LEDDeviceImpl(LED_INDEX_2);
	private static LEDDevice instance3 = new LEDDeviceImpl(LED_INDEX_3);
	private static LEDDevice instance4 = new LEDDeviceImpl(LED_INDEX_4);

	/**
	 * getInstance indexes this array directly, so an ID outside 0..4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private static LEDDevice[] instanceArr = new LEDDevice[]{instance0, instance1, instance2, instance3, instance4};

	// logical IDs of the LEDs currently opened, shared by all instances
	public static Map<Integer, Integer> openedDevice = new HashMap<>();
	
	// error that ended the last synchronous blink early, or null
	private Exception synBlinkError;
	
	protected LEDDeviceImpl(int logicalID) {
		this.currentID = logicalID;
	}
	
	/*
	 * turn on after several milliseconds, turn off after several milliseconds and repeat for several times 
	 *  
	 * @ showTime milliseconds after turn on  
	 * @ endTime milliseconds after turn off  
	 * @ loopTime recurrence number 
	 */
	private void blinkForAsynBody(byte color, long showTime, long endTime, int loopTime) {
		Debug.debug("<<<<<led blinkForAsynBody");
		// Any exception from the LED or from a check ends the loop early instead of finishing all
		// loopTime rounds.
		for (int i = 0; i < loopTime; i ++) {
			try {
				// Checked before turning on and after turning off, so cancelBlink clearing
				// isWaiting stops the blink at the next step.
				checkNotWaiting();
				
				turnOnWithoutCheck();
				
				/*sleep showTime ms after turnon*/
				sleep(showTime);
				
				turnOffWithoutCheck();
				checkNotWaiting();
				/*sleep endTime ms after turnoff*/
				sleep(endTime);
			} catch (Exception e) {
				Debug.level4(e.getMessage());
				break;
			}
		}
		Debug.debug("led blinkForAsynBody>>>>>");
	}
	
	/**
	 * Same loop as the asynchronous body but without cancel checks; it runs on the caller's thread
	 * until all rounds finish or an error occurs.
	 */
	private void blinkForSynBody(byte color, long showTime, long endTime, int loopTime) {
		Debug.debug("<<<<<led blinkForSynBody");
		for (int i = 0; i < loopTime; i ++) {
			try {
				turnOnWithoutCheck();
				
				/*sleep showTime ms after turnon*/
				sleep(showTime);
				
				turnOffWithoutCheck();
				/*sleep endTime ms after turnoff*/
				sleep(endTime);
			} catch (Exception e) {
				Debug.level4(e.getMessage());
				synBlinkError = e;
				break;
			}
		}
		Debug.debug("led blinkForSynBody>>>>>");
	}
	
	/**
	 * Accepted color codes are 1, 2, 4, 8 and 16; anything else gives error -7.
	 */
	private void checkColor(byte color) throws DeviceException {
		switch (color) {
		case 8:
		case 4:
		case 1:
		case 16:
		case 2:
			return;
			
		default:
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
	}
	
	/**
	 * Obtains the LED device with logical ID 0.
	 * 
	 * @return The LED device with logical ID 0.
	 */
	public static LEDDevice getInstance() {
		return getInstance(0);
	}
	
	public static LEDDevice getInstance(int logicalID) {
		return instanceArr[logicalID];
	}
	
	private void turnOffIfOn() throws DeviceException {
		// Status 1 means the LED is on.
		if (getStatus() == 1) {
			turnOff();
		}
	}
	
	private void turnOffWithoutCheck() throws DeviceException {
		int result = LEDInterface.turnOff(currentID);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}
	
	private void turnOnWithoutCheck() throws DeviceException {
		int result = LEDInterface.turnOn(currentID);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
	}

	@Override
	public void blink(byte color, long showTime, long endTime, int loopTime)
			throws DeviceException {
		Debug.debug("<<<<<led blink");
		// The checks and isRun are set under the instance lock; the blink loop itself runs outside
		// it.
		synchronized (this) {
			checkNotOpened();
			checkPending();
			checkColor(color);
			checkLongLessFrom0(showTime);
			checkLongLessFrom0(endTime);
			checkLongLessFrom0(loopTime);
			
			isRun = true;
		}
		
		synBlinkError = null;
		blinkForSynBody(color, showTime, endTime, loopTime);
		
		// Wakes close(), which waits on object while isRun is true.
		synchronized (object) {
			object.notifyAll();
			isRun = false;
		}
		
		if (synBlinkError instanceof DeviceException) {
			throw (DeviceException) synBlinkError;
		} else if (synBlinkError != null) {
			throw new DeviceException(synBlinkError.getMessage());
		}
		Debug.debug("led blink>>>>>");

	}
	
	@Override
	public void blink(long showTime, long endTime, int loops)
			throws DeviceException {
		// 16 is the color used by every overload that takes no color argument.
		blink((byte) 16, showTime, endTime, loops);	
	}
	
	@Override
	public void cancelBlink() throws DeviceException {
		Debug.debug("<<<<<led cancelBlink");
		
		checkNotOpened();
		// Only valid while an asynchronous blink is waiting; clearing isWaiting makes the blink
		// thread stop at its next check.
		checkNotRun();
		checkNotWaiting();
		// Asynchronous breakpoint
		isWaiting = false;
		
		Debug.debug("led cancelBlink>>>>>");
	}
	
	@Override
	public void cancelRequest() throws DeviceException {
		cancelBlink();
	}
	

	@Override
	public void close() throws DeviceException {
		// concurrent operation
		synchronized (this) {
			Debug.debug("<<<<<led close");
			
			checkNotOpened();
			
			// A pending asynchronous blink is cancelled first, then close waits below until the
			// running loop signals completion on object.
			if (isWaiting) {	
				cancelBlink();
			}
			synchronized (object) {
				while (isRun) {
					try {
						object.wait();
					} catch (InterruptedException e) {
						// cannot close the device: Operation(wait) is interrupted.
						throw new DeviceException("opertation(wait) is interrupted!");
					}
				}
			}
			
			// Leaves the LED off when the device is closed.
			turnOffIfOn();
			
			isOpened = false;
			isRun = false;
			isWaiting = false;
			synchronized (LEDDeviceImpl.class) {
			openedDevice.remove(currentID);
			// Closing the last opened LED releases the native driver.
			if (openedDevice.size() <= 0) {
				int result = LEDInterface.close();
				if (result < 0) {
					throwsExceptionByErrorResult(result);
				}
			}	
			}
			Debug.debug("led close>>>>>");
		}
	}
	
	@Override
	public int getLogicalID() throws DeviceException {
		Debug.debug("<<<<<led getLogicalID");
		checkNotOpened();
		checkPending();
		Debug.debug("led getLogicalID>>>>>");
		return currentID;
	}
	
	@Override
	public int getStatus() throws DeviceException {
		Debug.debug("<<<<<led getStatus");
		checkNotOpened();
		checkPending();
		// Negative results throw; 0 maps to off (0) and any positive value to on (1).
		int deviceStatus = 1;
		int result = LEDInterface.getStatus(currentID);
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		} else if (result == 0) {
			deviceStatus = 0;
		} else {
			deviceStatus = 1;
		}
		Debug.debug("led getStatus>>>>>");
		return deviceStatus;
	}

	@Override
	public void open() throws DeviceException {
		open(currentID);
	}

	@Override
	public void open(int logicalID) throws DeviceException {
		Debug.debug("<<<<<led open :" + logicalID);
		if (logicalID != LEDDeviceImpl.LED_INDEX_0 && logicalID != LEDDeviceImpl.LED_INDEX_1 && logicalID != LEDDeviceImpl.LED_INDEX_2 && logicalID !=LEDDeviceImpl.LED_INDEX_3 && logicalID !=LEDDeviceImpl.LED_INDEX_4) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		
		// LED 4 is allowed only on device types 8 and 9.
		if (getDeviceType() != 8 && getDeviceType() != 9 && logicalID == LEDDeviceImpl.LED_INDEX_4) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		
		checkOpened();
		synchronized (LEDDeviceImpl.class) {
		// if the first one is opened, then call LEDInterface.open() routine 
		if (openedDevice.size() == 0) {
			int result = LEDInterface.open();
			if (result < 0) {
				throwsExceptionByErrorResult(result);
			}
		}
		
		// Each logical ID can be held open by one caller at a time; a second open gives error -1.
		if (openedDevice.get(logicalID) != null) {
			throw new DeviceException(DeviceException.BAD_CONTROL_MODE);
		}
		
		isOpened = true;
		currentID = logicalID;
		openedDevice.put(logicalID, logicalID);
		}
		Debug.debug("led open>>>>>");
	}

	// blinks asynchronously on a separate thread
	// turn on after several milliseconds, turn off after several milliseconds and repeat for several times
	// @ color LED color
	// @ showTime milliseconds after turn on / ‘light time’ 
	// @ endTime milliseconds after turn off / ‘destroy time’
	// @ loops Recurrence number
	@Override
	public void startBlink(byte color, long showTime, long endTime, int loops)
			throws DeviceException {
		Debug.debug("<<<<<led startBlink");
		synchronized (this) {
		
		checkNotOpened();
		checkPending();
		checkColor(color);
		checkLongLessFrom0(showTime);
		checkLongLessFrom0(endTime);
		checkLongLessFrom0(loops);
		
		// Both flags are set before the thread starts, so close() and cancelBlink() see the blink
		// as running.
		isRun = true;
		isWaiting = true;
		}
		
		BlinkThread thread = new BlinkThread(color, showTime, endTime, loops);
		thread.start();
		
		Debug.debug("led startBlink>>>>>");
	}
	
	@Override
	public void startBlink(long showTime, long endTime) throws DeviceException {
		// Integer.MAX_VALUE rounds, so the blink in practice runs until cancelled or closed.
		int loops = Integer.MAX_VALUE;
		// T1 = T3 = T5 = T7,  T2 = T4 = T6 = T8
		startBlink((byte) 16, showTime, endTime, loops);
	}
	
	@Override
	public void startBlink(long showTime, long endTime, int loops)
			throws DeviceException {
		synchronized (this) {
			startBlink((byte) 16, showTime, endTime, loops);
		}
	}
	
	/*
	 * turn off LED, lights display off  
	 *
	 */
	@Override
	public void turnOff() throws DeviceException {

		Debug.debug("<<<<<led turnOff");
		checkNotOpened();
		checkPending();
		turnOffWithoutCheck();
		Debug.debug("led turnOff>>>>>");
	}

	/*
	 * turn on LED, lights display on
	 *
	 */
	@Override
	public void turnOn() throws DeviceException {
		Debug.debug("<<<<<led turnOn");
		
		checkNotOpened();
		checkPending();
		turnOnWithoutCheck();
		
		Debug.debug("led turnOn>>>>>");
	}
	
	private class BlinkThread extends Thread {

		private byte color;
		private long showTime;
		private long endTime;
		private int loops;
		
		public BlinkThread(byte color, long showTime, long endTime, int loops) {
			this.color = color;
			this.loops = loops;
			this.showTime = showTime;
			this.endTime = endTime;
		}

		@Override
		public void run() {
			// When the loop ends, both flags are cleared and any close() waiting on object is
			// woken.
			blinkForAsynBody(color, showTime, endTime, loops);
			
			synchronized (object) {
				object.notifyAll();
				isWaiting = false;
				isRun = false;
			}
		}

	}

}
