/*
 * Reads device model properties through TerminalHelper and provides small helpers for timeouts and
 * int handle arrays. getType reads ro.product.model first, then reads one more property depending
 * on whether the model matched. getTimes rounds a millisecond timeout up to whole seconds, and
 * isInner and isOpened scan an int array for a value.
 */
package com.meltatia.sdk.common;

import com.meltatia.sdk.helper.TerminalHelper;
import com.meltatia.sdk.util.Debug;

public class Common {
	
	/**
	 * On a MELTATIA_D3 (case-insensitive match) the type comes from ro.wp.product.type; every
	 * other model reports ro.wp.product.model instead.
	 */
	public static String getType(){
		String type = "";
		Debug.debug("<<<<< Common getType");
		if(getProductModel().equalsIgnoreCase("MELTATIA_D3")){
			type = TerminalHelper.getProductModel("ro.wp.product.type");
		}else{
			type = getWPModel();
		}
		Debug.debug("getType",type);
		Debug.debug(" Common getType>>>>>");
		return type;
	}
	
	public static String getModel(){
		Debug.debug("<<<<< Common getModel");
    	String model = TerminalHelper.getProductModel("ro.product.model");
    	Debug.debug("getModel",model);
		Debug.debug(" Common getModel>>>>>");
    	return model;
	}
	
	public static String getProductModel(){
		String productModel = "";
		productModel = TerminalHelper.getProductModel("ro.product.model");
    	Debug.debug("getProductModel",productModel);
    	return productModel;
	}
	
	public static String getWPModel(){
		String wpModel = "";
		Debug.debug("<<<<< Common getWPModel");
		wpModel = TerminalHelper.getProductModel("ro.wp.product.model");
		Debug.debug("getWPModel",wpModel);
		Debug.debug(" Common getWPModel>>>>>");
		return wpModel;
	}
	
	/**
	 * Rounds up to whole seconds: 2500 gives 2 + 1 = 3, 3000 gives exactly 3, and 0 gives 0. For
	 * negative input the remainder is not above zero, so -1500 gives -1.
	 */
	public static int getTimes(int timeout) {
		int time = 0;
		Debug.debug("<<<<< Common getTimes");
		int timeAdd = timeout%1000;
		if (timeAdd>0){
			time = timeout/1000 + 1;
		}
		else{
			time = timeout/1000;
		}
		Debug.debug(" Common getTimes >>>>>");
		return time;
	}
	
	/**
	 * Linear scan that returns true on the first element equal to id. An empty array yields false,
	 * and a null array throws NullPointerException from the for-each loop.
	 */
	public static boolean isInner(int id, int[] openhandles) {
		Debug.debug("<<<<< Common isInner");
		for (int tmp : openhandles) {
			if (id == tmp) {
				return true;
			}
		}
		Debug.debug(" Common isInner>>>>>");
		return false;
	}
	
	/**
	 * Returns true as soon as any entry holds 1. An empty array, or one without a 1, gives false.
	 */
	public static boolean isOpened(int[] openedHandles) {
		Debug.debug("<<<<< Common isOpened");
		for (int handle : openedHandles) {
			if (handle == 1) {
				return true;
			}
		}
		Debug.debug(" Common isOpened>>>>>");
		return false;
	}
	
}
