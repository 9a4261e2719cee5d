/*
 * Argument validators for the HSM implementation: each check method either returns true or throws
 * DeviceException with ARGUMENT_EXCEPTION, so callers can chain them before using the arguments.
 * checkX500PrincipalForCN works differently: it extracts and returns the CN value of a
 * distinguished name, or throws when there is none.
 */
package com.meltatia.sdk.hsm.impl;

import com.meltatia.DeviceException;
import com.meltatia.sdk.util.Debug;

import javax.security.auth.x500.X500Principal;

public class ParameterUtils {

	/**
	 * Only 2048 is accepted; any other size, including 0 or a negative one, throws.
	 */
	public static boolean checkAlgorithmKeySize(int keySize)
			throws DeviceException {
		if (keySize != 2048)
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		return true;
	}

	/**
	 * Only algorithm code 1 passes.
	 */
	public static boolean checkAlgorithm(int algorithm) throws DeviceException {
		switch (algorithm) {
		case 1:
			break;
		default:
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Accepts codes 1 through 5 inclusive.
	 */
	public static boolean checkCertType(int type) throws DeviceException {
		switch (type) {
		case 3:
		case 2:
		case 4:
		case 1:
		case 5:
			break;
		default:
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Only format 0 passes.
	 */
	public static boolean checkCertFormat(int certFormat)
			throws DeviceException {
		switch (certFormat) {
		case 0:
			break;
		default:
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Rejects null and the empty string; an alias made only of spaces passes.
	 */
	public static boolean checkAlias(String alias) throws DeviceException {
		if (null == alias || alias.equals("")) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Only null is rejected; an empty array passes.
	 */
	public static boolean checkBuff(byte[] buff) throws DeviceException {
		if (buff == null) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Any length of 1 or more passes; 0 and negatives throw.
	 */
	public static boolean checkLengthByInt(int length)
			throws DeviceException {
		if (length < 1) {
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

	/**
	 * Splits the RFC 2253 name on commas and each part on '='. It returns the value of the first
	 * part whose name is CN, compared case-insensitively, so "CN=Test,O=Org" gives "Test". Parts
	 * that split into other than two pieces are skipped, and a name without a CN throws with "no
	 * common name!".
	 */
	public static String checkX500PrincipalForCN(
			X500Principal principalToCheck) throws DeviceException {
		Debug.level3("<<<<< ParameterUtils checkX500PrincipalForCN");
		String principal = new String(principalToCheck.getName());
		Debug.level3("principal","principal"+principal);

		String cn = "";
		String[] components = principal.split(",");
		if (components.length > 0) {
			for (int i = 0; i < components.length; i++) {
				String[] nameAndValue = components[i].split("=");
				if (nameAndValue.length == 2) {
					if (nameAndValue[0].toUpperCase().equals("CN")) {
						cn = nameAndValue[1];
						Debug.level3("principal","cn"+cn);
						return cn;
					}
				}
			}
		}
		Debug.level3(" ParameterUtils checkX500PrincipalForCN>>>>>");
		throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION, "no common name!");
	}

	/**
	 * Same as checkCertType except that code 2 is rejected.
	 */
	public static boolean checkRootCertType(int rootCertType)
			throws DeviceException {

		switch (rootCertType) {
		case 3:
		case 4:
		case 1:
		case 5:
			break;
		default:
			throw new DeviceException(DeviceException.ARGUMENT_EXCEPTION);
		}
		return true;
	}

}
