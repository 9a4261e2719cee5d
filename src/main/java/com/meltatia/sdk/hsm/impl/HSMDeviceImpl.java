/*
 * Wraps the terminal's hardware security module behind the HSMDeviceForUnionpay interface, with
 * one shared instance from getInstance. open must come first: it opens the native HSMInterface and
 * marks the device opened. When the com.meltatia.sdk.server package has version code 7 or higher,
 * open also binds that package's HSM service and waits up to three seconds for the connection
 * callback to store its interface and binder. Most other methods check the opened state, validate
 * arguments with ParameterUtils, call the native interface and turn negative or empty results into
 * DeviceException. Key-ID operations for IDs above 9 go to the bound service instead, and close
 * releases both the native device and the binding.
 */
package com.meltatia.sdk.hsm.impl;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.os.RemoteException;

import com.meltatia.DeviceException;
import com.meltatia.advance.ext.hsm.IAdvanceHsmDevice;
import com.meltatia.hsm.HSMDevice;
import com.meltatia.jniinterface.HSMInterface;
import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.impl.AbstractDevice;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.util.ByteConvertStringUtil;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.ErrorCode;
import com.meltatia.sdk.util.SystemUtil;
import com.unionpay.cloudpos.hsm.HSMDeviceForUnionpay;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import javax.security.auth.x500.X500Principal;

public class HSMDeviceImpl extends AbstractDevice implements HSMDeviceForUnionpay {

	/**
	 * Set once by getInstance and returned on every later call.
	 */
	private static HSMDevice instance;
	
	/**连接com.meltatia.sdk.server的aidl接口，用于第三方调研HSM接口用*/
	private IAdvanceHsmDevice iAdvanceHsmDeviceService;
	/**
	 * Created on the first bind and reused on later binds; close passes this same object to
	 * unbindService.
	 */
	private IAdvanceHsmDeviceConnection iAdvanceHsmDeviceConnection;
	
	/**
	 * Raw binder from onServiceConnected; every service call first opens the service with it and
	 * closes it again afterwards.
	 */
	IBinder iBinder;
	/**
	 * Starts with no permits. bindIAdvanceHsmDeviceAidl waits on it and onServiceConnected
	 * releases one, so open blocks until the service connects or three seconds pass.
	 */
	final Semaphore semaphore = new Semaphore(0);

	private static final String TAG = "HSMDeviceImpl";
	public final static String APP_TAG = TAG;
	protected HSMDeviceImpl() {
	}

	/**
	 * Creates the single instance on first use, under the class lock.
	 */
	public static synchronized HSMDevice getInstance() {
		if (instance == null) {
			instance = new HSMDeviceImpl();
		}
		return instance;
	}

	@Override
	public void cancelRequest() throws DeviceException {
		// After the open check this always throws NO_REQUEST_PENDING; there is nothing to cancel.
		checkNotOpened();
		throw new DeviceException(DeviceException.NO_REQUEST_PENDING);
	}

	@Override
	public void close() throws DeviceException {
		// Only close takes this instance's lock; the other instance methods run unsynchronized.
		synchronized (this) {
			Debug.level3("<<<<<hsm close");
			checkNotOpened();
			int result = HSMInterface.close();
			// The device counts as closed even when the native close fails. In that case the
			// service is still unbound before the exception below.
			isOpened = false;
			Debug.level3(TAG, "invoke close method , result = " + result);
			// The service is unbound when either the interface or the connection exists. The
			// connection object itself is kept, so the next open reuses it.
			if (iAdvanceHsmDeviceService != null || iAdvanceHsmDeviceConnection != null) {
				POSTerminalImpl.getAndoridContext().unbindService(iAdvanceHsmDeviceConnection);
				iAdvanceHsmDeviceService = null;
			}
			if (result < 0) {
				throwsExceptionByErrorResult(result);
			}
			Debug.level3("hsm close>>>>>");
		}
	}
	

	@Override
	public byte[] decrypt(int algorithm, String alias, byte[] _data) throws DeviceException {
		Debug.level3("<<<<<hsm decrypt");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkAlgorithm(algorithm);
		ParameterUtils.checkBuff(_data);
		byte[] data = new byte[256];// modulus 可能有2048个bit,那么就会返回结果。
		int result = HSMInterface.doRSADecrypt(alias, _data, data, data.length);
		Debug.level3(TAG, "invoke doRSAEncrypt method , result = " + result);
		// A zero or negative count is treated as failure. Otherwise only the first result bytes
		// are copied out, so a result of 128 gives a 128-byte array.
		if (result <= 0) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "encrypt error! Error code = " + result);
		}
		byte[] _result = new byte[result];
		System.arraycopy(data, 0, _result, 0, result);
		Debug.level3("hsm decrypt>>>>>");
		return _result;
	}
	
	@Override
	public boolean deleteCertificate(int certType, String alias) throws DeviceException {
		Debug.level3("<<<<<hsm deleteCertificate");
		checkNotOpened();
		ParameterUtils.checkCertType(certType);
		ParameterUtils.checkAlias(alias);
		int result = HSMInterface.deleteCertificate(certType, alias);
		Debug.level3(TAG, "invoke getCertificate method , result = " + result);
		if (result < 0) {
			// The native code -13 is reported as NO_PERMISSION. Every other negative code becomes
			// GENERAL_EXCEPTION with the raw code in the message; the same mapping recurs in the
			// other certificate and key methods.
			if (result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "deleteCertificate error! Error code = " + result);
		}
		Debug.level3("hsm deleteCertificate>>>>>");
		return true;
	}

	@Override
	public boolean deleteKeyPair(String alias) throws DeviceException {
		Debug.level3("<<<<<hsm deleteKeyPair");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		int result = 0;
		// On terminals where SystemUtil.isLogoCUP is true, the alias pk2048 is deleted through
		// deleteUnionPayPrivateKey rather than deleteKeyPair. On this path a failure comes back as
		// false instead of an exception.
		if (SystemUtil.isLogoCUP() && alias.equals("pk2048")) {
			result = HSMInterface.deleteUnionPayPrivateKey();
			Debug.level3(TAG, "invoke deleteUnionPayPrivateKey method , result = " + result);
			return result >= 0;
		} else {
			result = HSMInterface.deleteKeyPair(alias);
			Debug.level3(TAG, "invoke deleteKeyPair method , result = " + result);
		}
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "deleteCertificate error! Error code = " + result);
		}
		Debug.level3("hsm deleteKeyPair>>>>>");
		return true;
	}

	@Override
	public byte[] encrypt(int algorithm, String alias, byte[] _data) throws DeviceException {
		Debug.level3("<<<<<hsm encrypt");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkAlgorithm(algorithm);
		ParameterUtils.checkBuff(_data);
		byte[] data = new byte[256];// modulus 可能有2048个bit,那么就会返回结果。
		int result = HSMInterface.doRSAEncrypt(alias, _data, data, data.length);
		Debug.level3(TAG, "invoke doRSAEncrypt method , result = " + result);
		// Same trimming as decrypt: the 256-byte buffer is cut to the returned count.
		if (result <= 0) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "encrypt error! Error code = " + result);
		}
		byte[] _result = new byte[result];
		System.arraycopy(data, 0, _result, 0, result);
		Debug.level3("hsm encrypt>>>>>");
		return _result;
	}

	@Override
	public byte[] generateCSR(String alias, X500Principal x500Principal) throws DeviceException {
		Debug.level3("<<<<<hsm generateCSR");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		String CN = ParameterUtils.checkX500PrincipalForCN(x500Principal);
		// 8 KB buffer for the CSR; the native call returns the number of bytes written, and the
		// copy below trims to that length.
		byte[] data = new byte[1024 * 8];
		int result;
		// The alias wp_injectkey, in any letter case, selects the PIN pad CSR. The common name is
		// still extracted and checked first, but only the other branch passes it and the alias on.
		if ("wp_injectkey".equalsIgnoreCase(alias)) {
			result = HSMInterface.generatePINPadCSR(data, data.length);
		} else {
			result = HSMInterface.generateCSR(alias, CN, data, data.length);
		}
		Debug.level3(TAG, "invoke generateCSR method , result = " + result);
		if (result <= 0) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "deleteCertificate error! Error code = " + result);
		}
		byte[] _result = new byte[result];
		System.arraycopy(data, 0, _result, 0, result);
		Debug.level3("hsm generateCSR>>>>>");
		return _result;
	}

	@Override
	public void generateKeyPair(String alias, int algorithm, int keyLength) throws DeviceException {
		Debug.level3("<<<<<hsm generateKeyPair");
		checkNotOpened();
		ParameterUtils.checkAlgorithm(algorithm);
		ParameterUtils.checkAlgorithmKeySize(keyLength);
		ParameterUtils.checkAlias(alias);
		
		// algorithm is only validated here; the native call always receives 1 as its algorithm,
		// together with the checked keyLength.
		int _result = HSMInterface.generateKeyPair(alias, 1, keyLength);
		Debug.level3(TAG, "invoke generateKeyPair method , result = " + _result);
		if (_result < 0) {
			if (_result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "generateKeyPair error! Error code = " + _result);
		}
		Debug.level3("hsm generateKeyPair>>>>>");
	}

	@Override
	public byte[] generateRandom(int lenght) throws DeviceException {
		Debug.level3("<<<<<hsm generateRandom");
		checkNotOpened();
		ParameterUtils.checkLengthByInt(lenght);
		// The buffer is sized to the requested length and returned whole once the native result is
		// not negative. The result value itself is never used as a length.
		byte[] data = new byte[lenght];
		int result = HSMInterface.getRandom(data, lenght);
		Debug.level3(TAG, "invoke isTampered method , result = " + result);
		if (result < 0) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "generateRandom error! Error code = " + result);
		}
		Debug.level3("hsm generateRandom>>>>>");
		return data;
	}

	@Override
	public byte[] getCertificate(int certType, String alias, int format) throws DeviceException {
		Debug.level3("<<<<<hsm getCertificate");
		checkNotOpened();
		ParameterUtils.checkCertType(certType);
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkCertFormat(format);
		// 8192 bytes plus 4 spare. format is validated, but the native call is passed 0 for it,
		// and the returned byte count trims the copy.
		byte[] data = new byte[1024 * 8 + 4];
		int result = HSMInterface.getCertificate(certType, alias, data, data.length, 0);
		Debug.level3(TAG, "invoke getCertificate method , result = " + result);
		if (result <= 0) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "getCertificate error! Error code = " + result);
		}
		byte[] _result = new byte[result];
		System.arraycopy(data, 0, _result, 0, result);
		Debug.level3("hsm getCertificate>>>>>");
		return _result;
	}

	@Override
	public long getFreeSpace() throws DeviceException {
		checkNotOpened();
		Debug.level3(TAG, "Programmer no implement  this method . The programmer has been on the keyboard to write code. ");
		throw new DeviceException(DeviceException.NO_IMPLEMENT);
	}

	/**
	 * Not an interface override: it returns the raw native tamper value that isTampered reduces to
	 * a boolean.
	 */
	public int getIsTampered() throws DeviceException {
		checkNotOpened();
		int result = HSMInterface.isTampered();
		Debug.level3(TAG, "invoke isTampered method , result = " + result);
		return result;
	}

	@Override
	public boolean injectPrivateKey(byte[] _keyData, int format) throws DeviceException {
		Debug.level3("<<<<<hsm injectPrivateKey");
		checkNotOpened();
		Debug.level3(TAG, "invoke injectPrivateKey method dataFormat = " + format);
		ParameterUtils.checkCertFormat(format);
		ParameterUtils.checkBuff(_keyData);
		// A private key can be stored only on terminals where SystemUtil.isLogoCUP is true;
		// elsewhere the method logs and returns false without touching the HSM. format is
		// validated but not passed on.
		if (SystemUtil.isLogoCUP()) {
			int _result = HSMInterface.saveUnionPayPrivateKey(_keyData, _keyData.length);
			Debug.level3(TAG, "invoke injectPrivateKey method finished:result " + _result);
			return _result >= 0;
		} else {
			Debug.level3(TAG, "invoke injectPrivateKey method failed: moudle not cup.");
		}
		Debug.level3("hsm injectPrivateKey>>>>>");
		return false;
	}

	@Override
	public boolean injectPublicKeyCertificate(String alias, String caAlias, byte[] publicCert, int format)
			throws DeviceException {
		Debug.level3("<<<<<hsm injectPublicKeyCertificate");
		checkNotOpened();
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkAlias(caAlias);
		ParameterUtils.checkBuff(publicCert);
		ParameterUtils.checkCertFormat(format);
		int result = HSMInterface.injectPublicKeyCertificate(alias, caAlias, publicCert,
				publicCert.length, format);
		Debug.level3(TAG, "invoke injectPublicKeyCertificate method , result = " + result);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "injectPublicKeyCertificate error! Error code = "
					+ result);
		}
		Debug.level3("hsm injectPublicKeyCertificate>>>>>");
		return true;
	}

	@Override
	public boolean injectRootCertificate(int certType, String alias, byte[] rootCert, int format) throws DeviceException {
		Debug.level3("<<<<<hsm injectRootCertificate");
		checkNotOpened();
		ParameterUtils.checkRootCertType(certType);
		ParameterUtils.checkAlias(alias);
		ParameterUtils.checkBuff(rootCert);
		ParameterUtils.checkCertFormat(format);
		int result = HSMInterface.injectRootCertificate(certType, alias, rootCert, rootCert.length,
				format);
		Debug.level3(TAG, "invoke injectRootCertificate method , result = " + result);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "injectRootCertificate error! Error code = " + result);
		}
		Debug.level3("hsm injectRootCertificate>>>>>");
		return true;
	}
	
	@Override
	public boolean isKeyExist(int keyID) throws DeviceException {
		Debug.level3("<<<<<hsm isKeyExist keyID = " + keyID);
		checkNotOpened();
		// This overload skips the checkKeyID(keyID, 3, 50) call that the other key-ID methods
		// make, so only the checkIntLess0 test applies.
		checkIntLess0(keyID);
		boolean bExist = false;
		int[] alg = { 8, 4, 5, 9 };// 依次检查的算法
		// Each code is converted with convertAlgorithm before the lookup. The loop stops at the
		// first algorithm that reports the key, so a key found under 8 never causes queries for 4,
		// 5 or 9.
		for (int i = 0; i < alg.length; i++) {
			int algorithm = alg[i];
			int _algorithm = convertAlgorithm(algorithm);
			Debug.level3("DEBUG", "isKeyExist keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = "
					+ _algorithm);
			try {
				// Key IDs above 9 go through the com.meltatia.sdk.server service. The service is
				// opened with the stored binder and closed around every single call. IDs 9 and
				// below go to the native interface.
				if (keyID > 9) {
					if (checkSdkServer() && iAdvanceHsmDeviceService != null) {
						iAdvanceHsmDeviceService.open(iBinder);
						bExist = iAdvanceHsmDeviceService.isKeyExist(keyID, _algorithm);
						iAdvanceHsmDeviceService.close();
					} else {
						throw new DeviceException(DeviceException.NO_IMPLEMENT);
					}
				} else {
					bExist = HSMInterface.isKeyExist(keyID, _algorithm);
				}
			} catch (NoSuchMethodException e) {
				Debug.level3(e.getMessage());
				throw new DeviceException(DeviceException.NO_IMPLEMENT);
			} catch (RemoteException e) {
				// A RemoteException leaves bExist unchanged and the loop moves on to the next
				// algorithm. A NoSuchMethodException instead ends the search with NO_IMPLEMENT.
				Debug.level3(e.getMessage());
			}
			Debug.level3("hsm isKeyExist, convertAlgorithm = " + _algorithm + ", result=" + bExist + ">>>>>");
			if (bExist)
				return bExist;
		}
		// Reached only when all four algorithms reported no key, so false is returned here rather
		// than thrown.
		return bExist;
	}

	@Override
	public boolean isKeyExist(int keyID, int algorithm) throws DeviceException {
		Debug.level3("<<<<<hsm isKeyExist");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		boolean result = false;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG", "isKeyExist keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = "
				+ _algorithm);
		try {
			// Same routing as the one-argument overload: IDs above 9 need the bound service and
			// fail with NO_IMPLEMENT when it is missing.
			if (keyID > 9) {
				if (checkSdkServer() && iAdvanceHsmDeviceService != null) {
					iAdvanceHsmDeviceService.open(iBinder);
					result = iAdvanceHsmDeviceService.isKeyExist(keyID, _algorithm);
					iAdvanceHsmDeviceService.close();
				} else {
					throw new DeviceException(DeviceException.NO_IMPLEMENT);
				}
			} else {
				result = HSMInterface.isKeyExist(keyID, _algorithm);
			}
		} catch (NoSuchMethodException | RemoteException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm isKeyExist,result=" + result + ">>>>>");
		// A missing key is not returned as false; it is handed to throwsExceptionByErrorResult
		// with -1.
		if (!result) {
			throwsExceptionByErrorResult(-1);
		}
		return result;
	}

	@Override
	public boolean isTampered() throws DeviceException {
		Debug.level3("<<<<<hsm isTampered");
		checkNotOpened();
		int result = HSMInterface.isTampered();
		Debug.level3(TAG, "invoke isTampered method , result = " + result);
		int type = TerminalHelper.getTerminalType();
		Debug.level3("hsm isTampered>>>>>");
		// Terminal type 0 treats any non-zero native value as tampered. Other types count only
		// values above 0x8000, so 0x8000 itself is untampered there while 0x8001 is tampered.
		if (type == 0) {
			return result != 0;
		}
		return result > 0x8000;
	}

	@Override
	public int keyDecrypt(int keyID, int algorithm, int padding, byte[] _input, byte[] _output)
			throws DeviceException {
		Debug.level3("<<<<<hsm keyDecrypt");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		int result = 0;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG",
				"keyDecrypt keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = " + _algorithm);
		try {
			// This int variant always uses the native interface for every accepted key ID. Only
			// the _v1 variant sends IDs above 9 to the service.
			result = HSMInterface.keyDecrypt(keyID, _algorithm, padding, _input, _output);
		} catch (NoSuchMethodException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm keyDecrypt,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public byte[] keyDecrypt_v1(int keyID, int algorithm, int padding, byte[] _input, byte[] _output)
			throws DeviceException {
		Debug.level3("<<<<<hsm keyDecrypt");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		byte[] input = _input;
		byte[] output = _output;
		int result = 0;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG",
				"keyDecrypt_v1 keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = " + _algorithm);
		try {
			// For IDs above 9 the service returns the output array and result stays 0, so the
			// negative-result check below applies only to the native path.
			if (keyID > 9) {
				if (checkSdkServer() && iAdvanceHsmDeviceService != null) {
					iAdvanceHsmDeviceService.open(iBinder);
					output = iAdvanceHsmDeviceService.keyDecrypt(keyID, _algorithm, padding, input, output);
					iAdvanceHsmDeviceService.close();
				} else {
					throw new DeviceException(DeviceException.NO_IMPLEMENT);
				}
			} else {
				result = HSMInterface.keyDecrypt(keyID, _algorithm, padding, _input, _output);
				// 本地接口的结果写回输入缓冲区
				output = input;
			}
		} catch (NoSuchMethodException | RemoteException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm keyDecrypt_v1,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return output;
	}

	@Override
	public int keyEncrypt(int keyID, int algorithm, int padding, byte[] _input, byte[] _output) throws DeviceException {
		Debug.level3("<<<<<hsm keyEncrypt");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		int result = 0;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG",
				"keyEncrypt keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = " + _algorithm);
		try {
			result = HSMInterface.keyEncrypt(keyID, _algorithm, padding, _input, _output);
		} catch (NoSuchMethodException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm keyEncrypt,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public byte[] keyEncrypt_v1(int keyID, int algorithm, int padding, byte[] _input, byte[] _output)
			throws DeviceException {
		Debug.level3("<<<<<hsm keyEncrypt");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		byte[] input = _input;
		byte[] output = _output;
		int result = 0;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG",
				"keyEncrypt_v1 keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = " + _algorithm);
		try {
			// Mirrors keyDecrypt_v1: the service path returns the array the service produced,
			// while the native path returns the caller's input array.
			if (keyID > 9) {
				if (checkSdkServer() && iAdvanceHsmDeviceService != null) {
					iAdvanceHsmDeviceService.open(iBinder);
					output = iAdvanceHsmDeviceService.keyEncrypt(keyID, _algorithm, padding, input, output);
					iAdvanceHsmDeviceService.close();
				} else {
					throw new DeviceException(DeviceException.NO_IMPLEMENT);
				}
			} else {
				result = HSMInterface.keyEncrypt(keyID, _algorithm, padding, _input, _output);
				// 本地接口的结果写回输入缓冲区
				output = input;
			}
		} catch (NoSuchMethodException | RemoteException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm keyEncrypt_v1,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return output;
	}

	@Override
	public void open() throws DeviceException {
		open(0);
	}

	@Override
	public void open(int currentID) throws DeviceException {
		Debug.level3("<<<<<hsm open");
		// checkOpened and checkDefaultID run before the native open, so a rejected call leaves the
		// device untouched.
		checkOpened();
		checkDefaultID(currentID);
		int _result = HSMInterface.open();
		Debug.level3(TAG, "invoke open method , result = " + _result);
		if (_result < 0) {
			// The raw code is mapped with transfer2SoftWareErrorCode. A mapped -13 always means
			// NO_PERMISSION, and a mapped -200 does too when the terminal type is 0, which sets
			// _type to 1. Other failures carry the raw, unmapped code in the message.
			int errorCode = ErrorCode.transfer2SoftWareErrorCode(_result);
			int _type = (TerminalHelper.getTerminalType() != 0 ? 0 : 1);
			if (errorCode == -13
					|| (_type != 0 && errorCode == -200)) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException("open error! Error code = " + _result);
		}
		// isOpened and currentID are set before the service bind, so a slow or failed bind does
		// not undo the native open.
		isOpened = true;
		this.currentID = currentID;
		
		if (checkSdkServer()) {
			//com.meltatia.sdk.server版本号>=7才支持aidl连接
			bindIAdvanceHsmDeviceAidl();//bind aidl
		}else {
			Debug.level3("com.meltatia.sdk.server not find");
		}		
		
		Debug.level3("hsm open>>>>>");
	}
	
	private boolean checkSdkServer() {
		// The installed version code is looked up on every call, so key-ID methods also check it
		// again after open.
		int versionCode = SystemUtil.getAPPVersionCodeFromAPP(POSTerminalImpl.getAndoridContext(), "com.meltatia.sdk.server");
		return versionCode >= 7;
	}

	/**bind service class: com.meltatia.sdk.server.service.HsmExtDeviceService */
	private void bindIAdvanceHsmDeviceAidl() throws DeviceException {
		Debug.level3("<<<<<IAdvanceHsmDevice bindIAdvanceHsmDeviceAidl");
		Context context = POSTerminalImpl.getAndoridContext();
		Intent intent=new Intent(); // 指定组件名称方式
		ComponentName cn = new ComponentName("com.meltatia.sdk.server", "com.meltatia.sdk.server.service.HsmExtDeviceService");
		intent.setComponent(cn);
		if (iAdvanceHsmDeviceConnection == null) {
			iAdvanceHsmDeviceConnection = new IAdvanceHsmDeviceConnection();
		}
		try {
			// The result of tryAcquire is ignored. After three seconds without onServiceConnected,
			// open carries on with iAdvanceHsmDeviceService possibly still null, and calls for key
			// IDs above 9 throw NO_IMPLEMENT until the connection arrives.
			context.bindService(intent, iAdvanceHsmDeviceConnection, Context.BIND_AUTO_CREATE);
			semaphore.tryAcquire(3, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			Debug.level3(e.getMessage());
			// Restores the interrupt flag that the interrupted wait cleared, so callers further up
			// can still see it.
			Thread.currentThread().interrupt();
		}
		if (!isOpened) {
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "bind IAdvanceHsmDevice failed,IAdvanceHsmDevice =" + iAdvanceHsmDeviceService);
		}
		Debug.level3("IAdvanceHsmDevice bindIAdvanceHsmDeviceAidl>>>>>");
	}

	@Override
	public String[] queryCertificates(int certType) throws DeviceException {
		Debug.level3("<<<<<hsm queryCertificates");
		checkNotOpened();
		ParameterUtils.checkCertType(certType);
		// Labels come back in a 256-byte buffer as one colon-separated string, so "a:b" becomes
		// {"a", "b"}. An empty string gives null instead of an empty array.
		byte[] data = new byte[256];
		int result = HSMInterface.queryCertLabels(certType, data, data.length);
		Debug.level3(TAG, "invoke queryCerts method , result = " + result);
		if (result < 0) {
			if (result == -13) {
				throw new DeviceException(DeviceException.NO_PERMISSION);
			}
			throw new DeviceException(DeviceException.GENERAL_EXCEPTION, "deleteCertificate error! Error code = " + result);
		}
		// The string is decoded from the whole buffer with the platform charset and then cut to
		// result characters.
		String labels = new String(data).substring(0, result);
		if (labels.equals(""))
			return null;
		String[] retstrs = labels.split(":");
		Debug.level3("hsm queryCertificates>>>>>");
		return retstrs;
	}

	@Override
	public boolean resetSensorStatus() throws DeviceException {
		Debug.level3("<<<<<hsm resetSensorStatus");
		checkNotOpened();
		int result = HSMInterface.resetSensorStatus();
		Debug.level3("HSMDeviceImpl", "hsm resetSensorStatus,result = " + result);
		Debug.level3("hsm resetSensorStatus>>>>>");
		// Failures are returned as false rather than thrown.
		return result >= 0;
	}

	@Override
	public int updateKey(int keyID, int algorithm, byte[] keyData) throws DeviceException {
		Debug.level3("<<<<<hsm updateKey");
		checkNotOpened();
		checkKeyID(keyID, 3, 50);
		checkIntLess0(keyID);
		int result = 0;
		int _algorithm = convertAlgorithm(algorithm);
		Debug.level3("DEBUG",
				"updateKey keyID = " + keyID + ",algorithm = " + algorithm + ",convertAlgorithm = " + _algorithm);
		try {
			// IDs above 9 go to the bound service and lower IDs to the native updateKey; a
			// negative result from either path is raised below.
			if (keyID > 9) {
				if (checkSdkServer() && iAdvanceHsmDeviceService != null) {
					iAdvanceHsmDeviceService.open(iBinder);
					result = iAdvanceHsmDeviceService.updateKey(keyID, _algorithm, keyData);
					iAdvanceHsmDeviceService.close();
				} else {
					throw new DeviceException(DeviceException.NO_IMPLEMENT);
				}
			} else {
				result = HSMInterface.updateKey(keyID, _algorithm, keyData);
			}
		} catch (NoSuchMethodException | RemoteException e) {
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm updateKey,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}

	@Override
	public int updateSM4Key(int keyID, byte[] keyData, byte[] extraData) throws DeviceException {
		Debug.level3("<<<<<contains updateSM4Key");
		checkNotOpened();
		// Only the checkIntLess0 test applies; there is no checkKeyID range check, and the call
		// always goes to the native interface.
		checkIntLess0(keyID);
		int result = 0;
		Debug.level3("DEBUG", "updateSM4Key keyID = " + keyID);
		try {
			result = HSMInterface.updateSM4Key(keyID, keyData, extraData);
		} catch (NoSuchMethodException e) {
			Debug.level3(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("contains updateSM4Key,result=" + result + ">>>>>");
		if (result < 0) {
			throwsExceptionByErrorResult(result);
		}
		return result;
	}
	
	private byte[] contactBuff(byte[]...datas ) {
		// With no arguments the result is an empty array. Otherwise the arrays are joined in
		// argument order, so 20 bytes and 12 bytes give 32.
		if (null == datas || datas.length < 1) {
			return new byte[0];
		}
		int length = 0;
		for(byte[] data : datas) {
			length += data.length;
		}
		
		byte[] buff = new byte[length];
		int offset = 0;
		for(byte[] data : datas) {
			System.arraycopy(data, 0, buff, offset, data.length);
			offset += data.length;
		}
		
		return buff;
	}
	
	private byte[] calculateSM4(byte[] source, int keyID) throws DeviceException {
		Debug.level3("<<<<<hsm calculateSM4");
		try {
			// Uses algorithm 0, padding 0 and an empty output array. source itself is returned on
			// a positive count, matching the in-place write the _v1 native paths return; a zero or
			// negative count gives null.
			int result = HSMInterface.keyEncrypt(keyID, 0, 0, source, new byte[0]);
			
			if (result > 0) {
				Debug.level3("hsm calculateSM4>>>>>");
				return source;
			}
		} catch (NoSuchMethodException e) {
			Debug.level4(e.getMessage());
			Debug.level3(TAG, "calculateSM4 failed! reason : not found keyEncrypt method.");
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		Debug.level3("hsm calculateSM4>>>>> null");
		return null;
	}

	@Override
	public String getEncryptedUniqueCode(String uniqueCode, String random) throws DeviceException {
		Debug.level3("<<<<<hsm getEncryptedUniqueCode");
		int keyID = 0;
		
		Cursor cursor = null;
        try {
            // The key ID comes from the terminal content provider row for this app's package name.
            // With no row, or on any query error, keyID stays 0.
            Uri uri = Uri.parse("content://com.com.meltatia.terminal.provider/" + "query");
            ContentResolver cr = POSTerminalImpl.getAndoridContext().getContentResolver();
            String where = "packageName=?";
            String[] selectionArgs={POSTerminalImpl.getAndoridContext().getPackageName()};
            cursor = cr.query(uri, new String[]{"keyID"}, where, selectionArgs, null);
            if (cursor != null&&cursor.moveToNext()) {
            	keyID = cursor.getInt(0);
            	Debug.level3(TAG, String.format("find keyID : %d", keyID));
            }
        }catch (Exception e) {
        	Debug.level3(TAG, "find sn failed:" + e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
		
		Debug.level3(TAG, "uniqueCode:" + uniqueCode);
		Debug.level3(TAG, "randomFactor:" + random);
		Debug.level3(TAG, "keyID:" + keyID);
		
		
		// The opened check runs only after the provider query, so a closed device still performs
		// the lookup before failing.
		checkNotOpened();
		boolean result = false;
		try {
			// Key existence is checked with algorithm 0 directly on the native interface, even for
			// IDs above 9. A missing key returns null rather than throwing.
			result = HSMInterface.isKeyExist(keyID, 0);
		} catch (NoSuchMethodException e) {
			Debug.level4(TAG, "No implement.");
			Debug.level4(e.getMessage());
			throw new DeviceException(DeviceException.NO_IMPLEMENT);
		}
		
		if (!result) {
			Debug.level3(APP_TAG, "Union key has not injected:" + keyID);
			return null;
		}
		
		// build source key
		byte[] sourceBuff = (uniqueCode + random).getBytes();
		// Zero-pads to a multiple of 16 bytes: 20 bytes leave remainder 4, so 12 zero bytes are
		// added to make 32.
		int help = sourceBuff.length % 16;
		if (help != 0) {
			Debug.level3(TAG, "remainder : " + help);
			sourceBuff = contactBuff(sourceBuff, new byte[16 - help]);
		}
		Debug.level3(TAG, "source:" + ByteConvertStringUtil.bytesToHexString(sourceBuff, true));
		
		// 按16字节分组异或
		byte[] sourceKey = new byte[16];
		// Folds the padded data into one 16-byte block by XOR; with 32 bytes, sourceKey[j] =
		// buf[j] ^ buf[16 + j]. The inner loop advances i, and the padding keeps it within bounds.
		for(int i=0; i<sourceBuff.length;) {
			for(int j=0; j<16;j++,i++) {
				sourceKey[j] ^= sourceBuff[i]; 
			}
		}
		
		String sourceHex = ByteConvertStringUtil.bytesToHexString(sourceKey, true);
		// The hex text is split into its first 16 characters and the rest. The ASCII bytes of each
		// half, not decoded bytes, feed the next steps.
		String highPart = sourceHex.substring(0,16);
		String lowPart = sourceHex.substring(16);
		
		// The encrypted high half is then XORed with the low half's first 16 characters and
		// encrypted again. If either encryption fails, the method returns null.
		byte[] highEncrypted = calculateSM4(highPart.getBytes(), keyID);
		
		if (highEncrypted == null) {
			Debug.level3("hsm getEncryptedUniqueCode>>>>>");
			return null;
		}

		byte[] lowBuff = lowPart.getBytes();
		for (int i=0;i<16;i++) {
			sourceKey[i] = (byte)(highEncrypted[i] ^ lowBuff[i]);
		}
		
		byte[] encrypted = calculateSM4(sourceKey, keyID);
		if (encrypted == null) {
			Debug.level3("hsm getEncryptedUniqueCode>>>>>");
			return null;
		}
		String strEncryptedHex = ByteConvertStringUtil.bytesToHexString(encrypted, true);
		Debug.level3("hsm getEncryptedUniqueCode>>>>>");
		// Only the first 8 hex characters of the final block are returned, upper-cased.
		return strEncryptedHex.substring(0, 8).toUpperCase();
	}

	/**
	 * Receives the result of bindIAdvanceHsmDeviceAidl and is the only place that sets
	 * iAdvanceHsmDeviceService and iBinder; close only clears the service.
	 */
	private class IAdvanceHsmDeviceConnection implements ServiceConnection {

		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			try {
				// If getInterfaceDescriptor throws, nothing is stored and the semaphore is not
				// released, so open waits the full three seconds.
				Debug.level3("<<<<<IAdvanceHsmDevice onServiceConnected + service=" + service.getInterfaceDescriptor());
				iAdvanceHsmDeviceService = IAdvanceHsmDevice.Stub.asInterface(service);
				iBinder = service;
				HSMDeviceImpl.this.semaphore.release();
				Debug.level3("IAdvanceHsmDevice onServiceConnected = " + iAdvanceHsmDeviceService + ">>>>>");
			} catch (RemoteException e) {
				Debug.level3(e.getMessage());
			}
		}

		/**
		 * Disconnection leaves the stored interface and binder in place. Later service calls may
		 * then fail with RemoteException, which most key-ID methods turn into NO_IMPLEMENT.
		 */
		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	}

}
