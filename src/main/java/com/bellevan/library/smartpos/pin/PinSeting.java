/*
 * Holds the settings for an on-screen PIN pad and maps its buttons to screen regions for the EMV
 * PIN entry. The caller first registers the button views and options through the setters. It then
 * calls keyboardInit, which gets the digit order from Emv.initPinEntry, stores it in pinNum and
 * labels the ten digit buttons through the listener. After that, getSafeKeyboard reads pinNum and
 * the button views to build a PinpadRegion whose rectangles are turned to match the current
 * display rotation. Because of this shared state, getSafeKeyboard depends on keyboardInit having
 * succeeded first.
 */
package com.bellevan.library.smartpos.pin;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.bellevan.apiservice.aidl.emv.KeyRegion;
import com.bellevan.apiservice.aidl.emv.PinpadRegion;
import com.bellevan.library.smartpos.emv.Emv;

import java.util.ArrayList;
import java.util.List;

/**
 * A mutable holder: each getter returns the value last given to its setter, or the field default.
 * Only keyboardInit, getSafeKeyboard and setPan do more than store or return a value.
 */
public class PinSeting {

	//sdk接口参数
	private Object[] buttonNum = null;// 按键
	private Object buttonOK = null;
	private Object buttonCancel = null;
	private Object buttonDel = null;
	private Object buttonKeyboard = null;
	private Context mContext;             //应用Context
	private Emv mEmv = null;              //取密码组建
	/**
	 * Digit order returned by initPinEntry. Entry i is the character that the i-th region in the
	 * number key list must cover.
	 */
	private char [] pinNum;               //密码控件上数字对应的卡上数字
	private String pan;
	private int timeout;
	private byte workingKeyAlg;
	private int onlinePinKeyIndex;
	private int onlinePinKeyType;  //联机PIN的工作密钥类型
	private int onlinePinBlockFormat;
	private Boolean isOnlinePinByPass = true;
	private boolean randomkeyboard  =  false;

	private int minPinLen=1;//最小PIN长度
	private int maxPinLen=12;//最大PIN长度
	private int optionZeroPinLen=0;//密码长度为0
	private int optionPinLenLessThanMinValue=0;//PIN长度小于最小长度
	private int optionFixedPinLen=0;//固定PIN长度
	private int optionAllowGreaterThanMaxValue=0;//允许输入大于最大值
	private static final String KEY_MSG_KEY_LEN = "keylens";
	private static final String KEY_KEY_TYPE = "keyType";

	private static final int MSG_KEY_EVENT = 4369;

	private static final String LEFT = "left";
	private static final String RIGHT = "right";
	private static final String TOP = "top";
	private static final String BOTTOM = "bottom";

	public PinSeting(Context context, Emv emv) {
		mContext = context;
		mEmv = emv;
	}

	/**
	 * Returns the left or right screen x of the view. Any other position string yields 0. The
	 * screen-location call runs after the window-location call, so the screen values are the ones
	 * left in location.
	 */
	private int getX(View view, String position) {
		int[] location = { 0, 0 };
		int width;
		view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标，含虚拟键位的影响
		view.getLocationOnScreen(location);
		width = view.getWidth();

		if (position.equals(LEFT)) {
			return location[0];
		} else if (position.equals(RIGHT)) {
			return location[0] + width;
		} else {
			return 0;
		}
	}

	/**
	 * Same as getX but on the vertical axis: TOP gives the screen y and BOTTOM gives y plus
	 * height. Any other string yields 0.
	 */
	private int getY(View view, String position) {
		int[] location = { 0, 0 };
		int height;
		view.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标，含虚拟键位的影响
		view.getLocationOnScreen(location);
		height = view.getHeight();

		if (position.equals(TOP)) {
			return location[1];
		} else if (position.equals(BOTTOM)) {
			return location[1] + height;
		} else {
			return 0;
		}
	}

	public int getMaxPinLen() {
		return this.maxPinLen;
	}

	public int getMinPinLen() {
		return this.minPinLen;
	}

	public int getOnlinePinBlockFormat() {
		return this.onlinePinBlockFormat;
	}

	public Boolean getOnlinePinByPass() {
		return this.isOnlinePinByPass;
	}

	public int getOnlinePinKeyIndex() {
		return this.onlinePinKeyIndex;
	}

	public int getOnlinePinKeyType() {
		return this.onlinePinKeyType;
	}

	public int getOptionAllowGreaterThanMaxValue() {
		return this.optionAllowGreaterThanMaxValue;
	}

	public int getOptionFixedPinLen() {
		return this.optionFixedPinLen;
	}

	public int getOptionPinLenLessThanMinValue() {
		return this.optionPinLenLessThanMinValue;
	}

	public int getOptionZeroPinLen() {
		return this.optionZeroPinLen;
	}

	public String getPan() {
		return this.pan;
	}

	// Key types: 0 keyboard, 1 OK, 3 delete, 4 cancel, 5 digit
	public PinpadRegion getSafeKeyboard(GetRegionCallBack callback) {

		// Returned in every path, including the default rotation and the catch. On failure the
		// caller gets whatever regions were filled before the exception.
		PinpadRegion pball = new PinpadRegion();
		try {
			WindowManager wm = (WindowManager) mContext.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics dm = new DisplayMetrics();
			// Real metrics include system bars, so width and height are the full panel size used
			// to mirror coordinates below.
			wm.getDefaultDisplay().getRealMetrics(dm);
			int height = dm.heightPixels;
			int width = dm.widthPixels;

			int dir = wm.getDefaultDisplay().getRotation();

			List<KeyRegion> listkr = new ArrayList<KeyRegion>();
			List<KeyRegion> listirand = new ArrayList<KeyRegion>();

			// Each case turns view screen rectangles into rotation-0 panel coordinates, ordered
			// (left, top, right, bottom, type).
			switch (dir) {
				case 0://ROTATION_0
					pball.setKeyboardRegion(new KeyRegion(getX((View) buttonKeyboard,LEFT), getY((View) buttonKeyboard,TOP), getX((View) buttonKeyboard, RIGHT), getY((View) buttonKeyboard, BOTTOM), 0));

					listkr.add(new KeyRegion(getX((View) buttonDel,LEFT), getY((View) buttonDel,TOP), getX((View) buttonDel,RIGHT), getY((View) buttonDel, BOTTOM), 3));
					listkr.add(new KeyRegion(getX((View) buttonCancel,LEFT), getY((View) buttonCancel,TOP), getX((View) buttonCancel,RIGHT), getY((View) buttonCancel, BOTTOM), 4));

					listkr.add(new KeyRegion(getX((View) buttonOK,LEFT), getY((View) buttonOK,TOP), getX((View) buttonOK,RIGHT), getY((View) buttonOK, BOTTOM), 1));
					pball.setFuncKeyList(listkr);


					// In the random layout, button i already shows pin digit i (see keyboardInit),
					// so the regions are listed in button order. The look-ahead loop adds button 0
					// through 8 and then appends button 9 after the loop, giving ten entries.
					if (randomkeyboard == true) {
						KeyRegion pb = new KeyRegion(getX((View) buttonNum[0],LEFT), getY((View) buttonNum[0],TOP), getX((View) buttonNum[0],RIGHT), getY((View) buttonNum[0], BOTTOM), 5);
						for (int i = 0; i < 9; i++) {
							listirand.add(pb);
							pb = new KeyRegion(getX((View) buttonNum[i + 1], LEFT), getY((View) buttonNum[i + 1], TOP), getX((View) buttonNum[i + 1], RIGHT), getY((View) buttonNum[i + 1], BOTTOM), 5);

						}
						listirand.add(pb);
						pball.setNumKeyList(listirand);
						return pball;
					}
					// In the fixed layout, button k shows digit k. Entry i therefore uses button
					// pinNum[i] - '0'; for example, with pinNum starting '3', the first region is
					// button 3's rectangle. A pinNum shorter than 10, or a non-digit, throws and
					// ends in the catch.
					for (int i = 0; i < 10; i++) {
						KeyRegion pb;
						int index =this.pinNum[i] - '0';
						pb = new KeyRegion(getX((View) buttonNum[index], LEFT), getY((View) buttonNum[index], TOP), getX((View) buttonNum[index], RIGHT), getY((View) buttonNum[index], BOTTOM), 5);
						listirand.add(pb);
					}
					pball.setNumKeyList(listirand);
					break;
				case 1://ROTATION_90
					// For a 90-degree rotation, the panel x is the height minus the view's bottom
					// and the panel y is the view's x. Example: height 1280 and a view spanning x
					// 50..150, y 1000..1100 give (180, 50, 280, 150).
					pball.setKeyboardRegion(new KeyRegion(height - getY((View) buttonKeyboard, BOTTOM), getX((View) buttonKeyboard, LEFT), height - getY((View) buttonKeyboard, TOP), getX((View) buttonKeyboard, RIGHT), 0));

					listkr.add(new KeyRegion(height - getY((View) buttonDel, BOTTOM), getX((View) buttonDel, LEFT), height - getY((View) buttonDel, TOP), getX((View) buttonDel, RIGHT), 3));
					listkr.add(new KeyRegion(height - getY((View) buttonCancel, BOTTOM), getX((View) buttonCancel, LEFT), height - getY((View) buttonCancel, TOP), getX((View) buttonCancel, RIGHT), 4));

					listkr.add(new KeyRegion(height - getY((View) buttonOK, BOTTOM), getX((View) buttonOK, LEFT), height - getY((View) buttonOK, TOP), getX((View) buttonOK, RIGHT), 1));
					pball.setFuncKeyList(listkr);


					// Same button-order listing as in the rotation-0 case, with the 90-degree
					// mapping applied.
					if (randomkeyboard == true) {
						KeyRegion pb = new KeyRegion(height - getY((View) buttonNum[0], BOTTOM), getX((View) buttonNum[0], LEFT), height - getY((View) buttonNum[0], TOP), getX((View) buttonNum[0], RIGHT), 5);

						for (int i = 0; i < 9; i++) {
							listirand.add(pb);
							pb = new KeyRegion(height - getY((View) buttonNum[i + 1], BOTTOM), getX((View) buttonNum[i + 1], LEFT), height - getY((View) buttonNum[i + 1], TOP), getX((View) buttonNum[i + 1], RIGHT), 5);
						}
						listirand.add(pb);
						pball.setNumKeyList(listirand);
						return pball;

					}
					// Same pinNum-ordered listing as in the rotation-0 case, with the 90-degree
					// mapping applied.
					for (int i = 0; i < 10; i++) {
						int index =this.pinNum[i] - '0';
						KeyRegion pb = new KeyRegion(height - getY((View) buttonNum[index], BOTTOM), getX((View) buttonNum[index], LEFT), height - getY((View) buttonNum[index], TOP), getX((View) buttonNum[index], RIGHT), 5);
						listirand.add(pb);
					}
					pball.setNumKeyList(listirand);
					break;
				case 2://ROTATION_180
					// For 180 degrees, both axes are mirrored, and right/bottom become the new
					// left/top. Example: width 720, x 50..150 gives 570..670.
					pball.setKeyboardRegion(new KeyRegion(width - getX((View) buttonKeyboard, RIGHT), height - getY((View) buttonKeyboard, BOTTOM), width - getX((View) buttonKeyboard, LEFT), height - getY((View) buttonKeyboard, TOP), 0));

					listkr.add(new KeyRegion(width - getX((View) buttonDel, RIGHT), height - getY((View) buttonDel, BOTTOM), width - getX((View) buttonDel, LEFT), height - getY((View) buttonDel, TOP), 3));
					listkr.add(new KeyRegion(width - getX((View) buttonCancel, RIGHT), height - getY((View) buttonCancel, BOTTOM), width - getX((View) buttonCancel, LEFT), height - getY((View) buttonCancel, TOP), 4));

					listkr.add(new KeyRegion(width - getX((View) buttonOK, RIGHT), height - getY((View) buttonOK, BOTTOM), width - getX((View) buttonOK, LEFT), height - getY((View) buttonOK, TOP), 1));
					pball.setFuncKeyList(listkr);
					// Button-order listing for the random layout under the 180-degree mapping.
					if (randomkeyboard == true) {
						KeyRegion pb = new KeyRegion(width- getX((View) buttonNum[0],RIGHT),
								height -  getY((View) buttonNum[0], BOTTOM),
								width - getX((View) buttonNum[0],LEFT),
								height - getY((View) buttonNum[0], TOP),
								5);

						for (int i = 0; i < 9; i++) {
							listirand.add(pb);
							pb = new KeyRegion(width - getX((View) buttonNum[i +1],RIGHT),
									height -  getY((View) buttonNum[i + 1], BOTTOM),
									width - getX((View) buttonNum[i + 1],LEFT),
									height - getY((View) buttonNum[i + 1], TOP),
									5);
						}
						listirand.add(pb);
						pball.setNumKeyList(listirand);
						return pball;
					}
					// pinNum-ordered listing for the fixed layout under the 180-degree mapping.
					for (int i = 0; i < 10; i++) {
						int index =this.pinNum[i] - '0';
						listirand.add(new KeyRegion(width- getX((View) buttonNum[index],RIGHT),
								height -  getY((View) buttonNum[index], BOTTOM),
								width - getX((View) buttonNum[index],LEFT),
								height - getY((View) buttonNum[index], TOP),
								5));
					}

					pball.setNumKeyList(listirand);
					break;

				case 3://ROTATION_270
					// For 270 degrees, the panel x is the view's y, and the panel y is the width
					// minus the view's right edge, then minus its left edge.
					pball.setKeyboardRegion(new KeyRegion(getY((View) buttonKeyboard, TOP), width - getX((View) buttonKeyboard, RIGHT), getY((View) buttonKeyboard, BOTTOM), width - getX((View) buttonKeyboard, LEFT), 0));

					listkr.add(new KeyRegion(getY((View) buttonDel, TOP), width - getX((View) buttonDel, RIGHT), getY((View) buttonDel, BOTTOM), width - getX((View) buttonDel, LEFT), 3));
					listkr.add(new KeyRegion(getY((View) buttonCancel, TOP), width - getX((View) buttonCancel, RIGHT), getY((View) buttonCancel, BOTTOM), width - getX((View) buttonCancel, LEFT), 4));

					listkr.add(new KeyRegion(getY((View) buttonOK, TOP), width - getX((View) buttonOK, RIGHT), getY((View) buttonOK, BOTTOM), width - getX((View) buttonOK, LEFT), 1));
					pball.setFuncKeyList(listkr);

					// Button-order listing for the random layout under the 270-degree mapping.
					if(randomkeyboard == true){
						KeyRegion pb = new KeyRegion(getY((View) buttonNum[0],TOP), width- getX((View) buttonNum[0],RIGHT), getY((View) buttonNum[0], BOTTOM), width - getX((View) buttonNum[0],LEFT), 5);
						for (int i = 0; i < 9; i++) {
							listirand.add(pb);
							pb = new KeyRegion(getY((View) buttonNum[i +1],TOP), width- getX((View) buttonNum[i + 1],RIGHT), getY((View) buttonNum[i + 1], BOTTOM), width - getX((View) buttonNum[i + 1],LEFT),5);
						}
						listirand.add(pb);
						pball.setNumKeyList(listirand);
						return pball;
					}
					// pinNum-ordered listing for the fixed layout under the 270-degree mapping.
					for (int i = 0; i < 10; i++) {
						int index =this.pinNum[i] - '0';
						KeyRegion pb = new KeyRegion(getY((View) buttonNum[index],TOP), width- getX((View) buttonNum[index],RIGHT), getY((View) buttonNum[index], BOTTOM), width - getX((View) buttonNum[index],LEFT),5);
						listirand.add(pb);
					}
					pball.setNumKeyList(listirand);
					break;
				// Rotation values outside 0..3 return an empty PinpadRegion.
				default:
					return pball;
			}
			return pball;
		} catch (Exception e) {
			return pball;
		}
	}

	public int getTimeout() {
		return this.timeout;
	}

	public byte getWorkingKeyAlg() {
		return this.workingKeyAlg;
	}

	public boolean isRandomkeyboard() {
		return this.randomkeyboard;
	}

	/**
	 * Returns 0 on success and 1 on any failure. A null listener returns 1 without a callback. Too
	 * few buttons and a null pin string are reported through onError before returning.
	 */
	public int keyboardInit(OnPinInputListener listener) {
		if(listener==null)
			return 1;

		if (this.buttonNum == null || this.buttonNum.length < 10) {
			listener.onError(1);
			return 1;
		}

		// Must run before getSafeKeyboard, since its result becomes pinNum, which the region lists
		// are ordered by.
		String pin = mEmv.initPinEntry();
		Log.e("FTSDK", "initPinEntry");
		if (pin == null) {
			Log.e("FTSDK", "not get pin Num");
			// The error code is passed through unchanged to the listener.
			listener.onError(-536674302);
			return 1;
		}
		try {
			char [] array = pin.toCharArray();
			// Stored even when the fixed layout is used, because getSafeKeyboard then needs it to
			// order regions by digit.
			this.pinNum = pin.toCharArray();
			// The fixed layout labels button i with digit i. The random layout labels button i
			// with pin character i. A pin shorter than 10 throws partway, after some buttons were
			// already labeled, and returns 1.
			if (randomkeyboard == false) {
				char [] Num = { '0','1','2','3','4','5','6','7','8','9'};
				for (int i = 0; i < 10; i++) {
					listener.onSetDigits(this.buttonNum[i],Num[i]);
				}
			} else {
				for (int i = 0; i < 10; i++) {
					listener.onSetDigits(this.buttonNum[i],array[i]);
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			return 1;
		}
		return 0;
	}

	public void setButtonCancel(Object buttonCancel) {
		this.buttonCancel= buttonCancel;
	}

	public void setButtonDel(Object buttonDel) {
		this.buttonDel= buttonDel;
	}

	public void setButtonKeyboard(Object buttonKeyboard) {
		this.buttonKeyboard = buttonKeyboard;
	}

	public void setButtonNum(Object[] buttonNum) {
		this.buttonNum = buttonNum;
	}

	public void setButtonOK(Object buttonOK) {
		this.buttonOK = buttonOK;
	}

	public void setMaxPinLen(int maxPinLen) {
		this.maxPinLen = maxPinLen;
	}

	public void setMinPinLen(int minPinLen) {
		this.minPinLen = minPinLen;
	}

	public void setOnlinePinBlockFormat(int onlinePinBlockFormat) {
		this.onlinePinBlockFormat= onlinePinBlockFormat;
	}

	public void setOnlinePinByPass(Boolean isOnlinePinByPass) {
		this.isOnlinePinByPass = isOnlinePinByPass;
	}

	public void setOnlinePinKeyIndex(int onlinePinKeyIndex) {
		this.onlinePinKeyIndex = onlinePinKeyIndex;
	}

	public void setOnlinePinKeyType(int onlinePinKeyType) {
		this.onlinePinKeyType = onlinePinKeyType;
	}

	public void setOptionAllowGreaterThanMaxValue(int optionAllowGreaterThanMaxValue) {
		this.optionAllowGreaterThanMaxValue = optionAllowGreaterThanMaxValue;
	}

	public void setOptionFixedPinLen(int optionFixedPinLen) {
		this.optionFixedPinLen = optionFixedPinLen;
	}

	public void setOptionPinLenLessThanMinValue(int optionPinLenLessThanMinValue) {
		this.optionPinLenLessThanMinValue = optionPinLenLessThanMinValue;
	}

	public void setOptionZeroPinLen(int optionZeroPinLen) {
		this.optionZeroPinLen = optionZeroPinLen;
	}

	/**
	 * Null or empty input is ignored and keeps the previous PAN. An odd length is padded with 'F'
	 * to even, so "1234567" is stored as "1234567F".
	 */
	public void setPan(String pan) {
		if (pan == null || pan.length() == 0)
			return;
		if (pan.length() % 2 ==1)
			this.pan = (pan + "F");
		else
			this.pan = pan;
	}

	public void setRandomkeyboard(boolean randomkeyboard) {
		this.randomkeyboard = randomkeyboard;
	}

	public void setTimeout(int timeout) {
		this.timeout= timeout;
	}

	public void setWorkingKeyAlg(byte workingKeyAlg) {
		this.workingKeyAlg = workingKeyAlg;
	}
}
