/*
 * Renders an HTML string off screen and either prints the result or hands it back as a bitmap.
 * Each public entry sets PrinterDeviceImpl.htmlWorking and builds a fresh private instance holding
 * the context, the listener and at most one printer backend. That instance loads the HTML into a
 * WebView inside a fully transparent overlay dialog. Picture callbacks from the WebView, with a
 * 500 ms timer as fallback, trigger one capture of the whole page into a bitmap. The bitmap is
 * then sent to the printer path chosen by device type, or returned as is, and results and failures
 * are reported through listenerState, which clears htmlWorking.
 */
package com.meltatia.sdk.printer.html;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.os.Build;
import android.os.RemoteException;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meltatia.POSTerminal;
import com.meltatia.apiadapter.aidl.IApiAdapterService;
import com.meltatia.printer.PrinterHtmlListener;
import com.meltatia.sdk.common.Common;
import com.meltatia.sdk.impl.POSTerminalImpl;
import com.meltatia.sdk.printer.impl.PrinterDeviceImpl;
import com.meltatia.sdk.util.Debug;
import com.meltatia.sdk.util.Logger;
import com.msprintsdk.PrintCmd;
import com.msprintsdk.UsbDriver;
import com.msprintsdk.UtilsTools;
import com.tx.printlib.UsbPrinter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The public no-argument instance only dispatches; rendering state lives in the per-call instances
 * that the private constructors create.
 */
public class PrinterHtmlUtil implements PrintHtmlInterface{
	private static final String TAG = "PrinterHtmlUtil";
	private static final String APP_VERSION = "PrinterHtmlUtil-V1.0.6";
	private IApiAdapterService apiAdapterService;
	/**
	 * Largest chunk, in bytes, that partPrint passes to one apiAdapterService.write call.
	 */
	private static final int PART_LENGTH = 5400;// 每段的长度
	private PrinterHtmlListener listener;
	private Context context;
	private WebView mWebView;
	private AlertDialog dialog;
	/**
	 * Set when rendering is requested and used only for the elapsed times in the logs.
	 */
	private long startTime;
	/**
	 * Set by the first wvDraw call so the picture path and the timer path cannot both capture and
	 * print.
	 */
	private boolean wvDrawing=false;
	/**
	 * Image bytes of the last capture on the D3/W22 path, kept only as the input to partPrint.
	 */
	private byte[] htmlBytes;
	private long firstOnNewPictureTime; // 判断第一次onNewPicture的时间
	/**
	 * At most one backend is set, depending on which printHTML overload built the instance; wvDraw
	 * picks which one to use by device type and API level.
	 */
	private UsbDriver msUsbPrinter;
	private UsbPrinter usbPrinter;
	public PrinterHtmlUtil() {
		Debug.debug(TAG, "PrinterHtmlUtil(),VERSION="+APP_VERSION);
	}
	/**
	 * Stores the backend, then on API 23+ without overlay permission opens the permission screen
	 * and returns with no WebView or dialog, so the following initWebView fails inside its try and
	 * reports failure to the listener. The cast requires the context to be an Activity.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener,
			UsbPrinter usbPrinter) {
		this.usbPrinter = usbPrinter;
		this.context = context;
		this.listener = listener;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(context)) {
				Debug.debug(TAG,
						"PrinterHtmlUtil( setting system alert window permission");
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION); 
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((Activity)context).startActivityForResult(intent, 1);
				return;
			} else {
				// enableSlowWholeDocumentDraw has to run before any WebView is created, otherwise
				// only the visible part of the page is drawn into the bitmap.
				enableSlow();
				setDialog(context);
				dialogHide();
			}

		} else {
			enableSlow();
			setDialog(context);
			dialogHide();
		}
		Debug.debug(TAG,
				"PrinterHtmlUtil(Context context, PrinterHtmlListener listener),VERSION="+APP_VERSION);
	}
	/**
	 * Same sequence as the UsbPrinter constructor, storing the UsbDriver backend instead.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener,
			UsbDriver msUsbPrinter) {
		this.msUsbPrinter = msUsbPrinter;
		this.context = context;
		this.listener = listener;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(context)) {
				Debug.debug(TAG,
						"PrinterHtmlUtil( setting system alert window permission");
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION); 
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((Activity)context).startActivityForResult(intent, 1);
				return;
			} else {
				enableSlow();
				setDialog(context);
				dialogHide();
			}

		} else {
			enableSlow();
			setDialog(context);
			dialogHide();
		}
		Debug.debug(TAG,
				"PrinterHtmlUtil(Context context, PrinterHtmlListener listener),VERSION="+APP_VERSION);
	}
	/**
	 * Same sequence, storing the adapter service that partPrint writes through.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener,
			IApiAdapterService apiAdapterService) {
		this.apiAdapterService = apiAdapterService;
		this.context = context;
		this.listener = listener;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(context)) {
				Debug.debug(TAG,
						"PrinterHtmlUtil( setting system alert window permission");
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION); 
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						((Activity)context).startActivityForResult(intent, 1);
				return;
			} else {
				enableSlow();
				setDialog(context);
				dialogHide();
			}

		} else {
			enableSlow();
			setDialog(context);
			dialogHide();
		}
		Debug.debug(TAG,
				"PrinterHtmlUtil(Context context, PrinterHtmlListener listener),VERSION="+APP_VERSION);
	}
	/**
	 * Same sequence with no backend; used by convert2Image and by printHTML without a backend
	 * argument.
	 */
	private PrinterHtmlUtil(Context context, PrinterHtmlListener listener) {
		this.context = context;
		this.listener = listener;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(context)) {
				Debug.debug(TAG,
						"PrinterHtmlUtil( setting system alert window permission");
				Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION); 
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				((Activity)context).startActivityForResult(intent, 1);
				return;
			} else {
				enableSlow();
				setDialog(context);
				dialogHide();
			}
			
		} else {
			enableSlow();
			setDialog(context);
			dialogHide();
		}
		Debug.debug(TAG,
				"PrinterHtmlUtil(Context context, PrinterHtmlListener listener),VERSION="+APP_VERSION);
	}



	/**
	 * 对外 生成bitmap
	 * 
	 * @param context
	 * @param html
	 * @param printHtmlListener
	 */
	@Override
	public void convert2Image(Context context, String html,
			PrinterHtmlListener printHtmlListener) {
		// Stays true until listenerState runs for this request.
		PrinterDeviceImpl.htmlWorking=true;
		// A new instance per call keeps the WebView, dialog and draw flag separate from this
		// dispatcher object.
		PrinterHtmlUtil printHtmlUtil = new PrinterHtmlUtil(context,
				printHtmlListener);
		printHtmlUtil.convert2Image(html);
	}

	/**
	 * 对外 打印html
	 * 
	 * @param context
	 * @param html
	 * @param printHtmlListener
	 */
	@Override
	public void printHTML(Context context, String html,
			PrinterHtmlListener printHtmlListener) {
		PrinterDeviceImpl.htmlWorking=true;
		PrinterHtmlUtil printHtmlUtil = new PrinterHtmlUtil(context,
				printHtmlListener);
		printHtmlUtil.printHTML(html);
	}
	/**
	 * 对外 打印html
	 * 
	 * @param context
	 * @param html
	 * @param printHtmlListener
	 */
	public void printHTML(Context context, String html,
			PrinterHtmlListener printHtmlListener,
			IApiAdapterService apiAdapterService) {
		PrinterDeviceImpl.htmlWorking=true;
		PrinterHtmlUtil printHtmlUtil = new PrinterHtmlUtil(context,
				printHtmlListener, apiAdapterService);
		printHtmlUtil.printHTML(html);
	}
	/**
	 * 对外 打印html
	 * 
	 * @param context
	 * @param html
	 * @param printHtmlListener
	 */
	public void printHTML(Context context, String html,
			PrinterHtmlListener printHtmlListener, UsbDriver msUsbPrinter) {
		PrinterDeviceImpl.htmlWorking = true;
		PrinterHtmlUtil printHtmlUtil = new PrinterHtmlUtil(context,
				printHtmlListener, msUsbPrinter);
		printHtmlUtil.printHTML(html);
	}
	/**
	 * 对外 打印html
	 * 
	 * @param context
	 * @param html
	 * @param printHtmlListener
	 */
	public void printHTML(Context context, String html,
			PrinterHtmlListener printHtmlListener, UsbPrinter usbPrinter) {
		PrinterDeviceImpl.htmlWorking = true;
		PrinterHtmlUtil printHtmlUtil = new PrinterHtmlUtil(context,
				printHtmlListener, usbPrinter);
		printHtmlUtil.printHTML(html);
	}
	private void enableSlow() {
		WebView.enableSlowWholeDocumentDraw();
	}

	private void setDialog(Context context) {
		// The WebView needs a window to be laid out and produce pictures; it is hosted in a dialog
		// built on the application context, which is why an overlay window type is needed.
		mWebView = new WebView(context.getApplicationContext());
		mWebView.setHorizontalScrollBarEnabled(false);// 水平不显示
		mWebView.setVerticalScrollBarEnabled(false);// 垂直不显示

		dialog = new AlertDialog.Builder(context.getApplicationContext())
				.create();
		dialog.setView(mWebView);
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		int type;
		// TYPE_APPLICATION_OVERLAY is required from API 26; older releases use TYPE_SYSTEM_ALERT.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
		} else {
			type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		}
		dialog.getWindow().setType(type);
		dialog.show();
	}

	private void dialogHide() {
		// Zero alpha and dim make the shown dialog invisible while it still lays out and draws the
		// WebView.
		WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
		params.alpha = 0f;
		params.dimAmount = 0f;
		dialog.getWindow().setAttributes(params);
		dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
	}


	private void convert2Image(final String contents) {
		startTime = System.currentTimeMillis();
		initWebView(contents,false);
	}

	private void printHTML(final String contents) {
		startTime = System.currentTimeMillis();
		initWebView(contents,true);
	}
	private void partPrint(byte[] htmlBytes) throws RemoteException {
		// Number of writes is the length divided by 5400, plus one for a remainder: 12000 bytes
		// give 2 full chunks and a remainder of 1200, so chunks of 5400, 5400 and 1200.
		int yushu = htmlBytes.length % PART_LENGTH;// 余数
		Debug.debug("<<<<<printer yushu : " + yushu);
		int zhengshu = htmlBytes.length / PART_LENGTH; // 整数部分
		if (yushu != 0) {
			// 如果有余数，包数多1
			zhengshu += 1;
		}
		Debug.debug(TAG, "PrinterHtmlUtil(apiAdapterService)222222"+apiAdapterService + Thread.currentThread().getId());
			// Lengths up to exactly 5400 go in one write; an empty array is still written once
			// with length 0.
			if(htmlBytes.length > PART_LENGTH ){
				int i =0;
				while(i<zhengshu){
					byte[] size = new byte[PART_LENGTH];
					if(i+1==zhengshu && yushu != 0){
						// 如果是最后一包是余数
						size = new byte[yushu];
					}
					System.arraycopy(htmlBytes, i*PART_LENGTH, size, 0, size.length);
					apiAdapterService.write(size,size.length);
					
					i++;
				}
			}else{
				apiAdapterService.write(htmlBytes,htmlBytes.length);
			}
		
	}
	private void initWebView(final String contents,final boolean andPrint) {
		try {
			Debug.debug(TAG,
					"onNewPicture initWebView Thread.currentThread();" + Thread.currentThread());
			ViewGroup.LayoutParams params = mWebView.getLayoutParams();
			// Page width in pixels is 384 by default and 576 for the listed device types or a
			// serial number containing 02H1; the captured bitmap takes the laid-out width.
			params.width = 384;
			String type = Common.getType();
			// Any exception here, including from the type or serial lookup, lands in the catch
			// below and is reported as a failure.
			String serialNo = POSTerminal.getInstance(POSTerminalImpl.getAndoridContext()).getTerminalSpec().getSerialNumber();
			if ("D3".equalsIgnoreCase(type) || "D22".equalsIgnoreCase(type)||"rk3288".equalsIgnoreCase(type)||"W22".equalsIgnoreCase(type)
					||"03H1".equalsIgnoreCase(type)
					|| serialNo.contains("02H1")
					|| "02H2".equalsIgnoreCase(type)
					|| "04H2".equalsIgnoreCase(type)
					|| type.equalsIgnoreCase("01H2")
					|| type.equalsIgnoreCase("03H2"))
			{
				params.width = 576;
			}
			params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			mWebView.setLayoutParams(params);

			mWebView.setInitialScale(100);// 初始化缩放等级
			mWebView.loadDataWithBaseURL(null, contents, "text/html", "utf-8",
					null);
			mWebView.setWebViewClient(new WebViewClient() {
				@Override
				public void onPageFinished(WebView view, String url) {
					super.onPageFinished(view, url);
                    // Measuring with unspecified specs after load lets the WebView size itself to
                    // the whole document.
                    int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    mWebView.measure(widthMeasureSpec, heightMeasureSpec);

				}
			});

			wvDrawing = false;
			// Rendering is taken as done on the third onNewPicture. If fewer pictures arrive, the
			// timer scheduled on the first one draws after 500 ms.
			mWebView.setPictureListener(new WebView.PictureListener() {

				private int actionCount = 0;
				private WebView realtimeWebView = null;
				Timer timer = new Timer();
				TimerTask task = new TimerTask() {
					@Override
					public void run() {
						// Setting the count to 999 keeps later onNewPicture calls from matching 0
						// or 2, so the timer is not rescheduled and the picture path does not draw
						// again.
						actionCount = 999;
						Debug.debug(TAG,
								"onNewPicture Time task,"
										+ (System.currentTimeMillis() - firstOnNewPictureTime)
										+ " ms," + Thread.currentThread());
						// A WebView may only be measured and drawn on its own thread, not on this
						// timer thread.
						realtimeWebView.post(new Runnable() {
							@Override
							public void run() {
								wvDraw(realtimeWebView, andPrint);
							}
						});
					}
				};

				@Override
				public void onNewPicture(WebView webView, Picture picture) {
					Debug.debug(TAG,
							"onNewPicture,actionCount=" + actionCount + ",view.getWidth()="
									+ webView.getWidth()
									+ " ---- view.getContentHeight()="
									+ webView.getContentHeight());
					// Used only to log how long after the first picture the fallback timer fired.
					if (actionCount == 0){
						firstOnNewPictureTime = System.currentTimeMillis(); // 判断第一次渲染的时间
					}
					
					if (actionCount == 0) { // 有的网页一次或两次就渲染完，用定时器兜底
						realtimeWebView = webView;
						timer.schedule(task, 500);
					}

					// Cancelling the timer drops the pending fallback, so only this path draws.
					if (actionCount == 2) {
                        timer.cancel();
						Debug.debug(TAG,
								"onNewPicture Time "
										+ (System.currentTimeMillis() - startTime)
										+ " ms");
						wvDraw(webView, andPrint);
					}
					actionCount++;

				}
			});
		} catch (Exception e) {
			Debug.level4(e.getMessage());
			// No page will be drawn, so report the failure and clear htmlWorking here.
			listenerState(andPrint ? 0 : 2, null);
		}
	}

	/**
	 * Called both from the timer fallback (posted to the WebView's thread) and from onNewPicture,
	 * so the synchronized block and the wvDrawing flag let only the first caller render; any later
	 * call returns at once.
	 */
	private void wvDraw(final WebView webView,final boolean andPrint) {

		synchronized (this) {
			Debug.debug(TAG, "wvDraw wvDrawing="+wvDrawing);
			if (!wvDrawing) {
				wvDrawing = true;
			} else {
				return;
			}
			final long bmpBegin = System.currentTimeMillis();

			// measure(0, 0) passes UNSPECIFIED specs, since a spec of 0 is UNSPECIFIED with size
			// 0, so the measured height is the full content height rather than the dialog's
			// visible height.
			int webViewWidth = webView.getWidth();
			webView.measure(0, 0);
			int webViewHeight = webView.getMeasuredHeight();
			Debug.debug(TAG, "wvDraw webView.getMeasuredHeight()="+webViewHeight);
			// ARGB_8888 takes 4 bytes per pixel, so a 576 by 3000 capture needs about 6.9 MB.
			Bitmap bitmapNew = Bitmap.createBitmap(webViewWidth,
					webViewHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmapNew);
			webView.draw(canvas);

			Debug.debug(TAG, "bmpReady = " + String.valueOf(System.currentTimeMillis()
					- bmpBegin));
			if (andPrint) {

					try {
						Debug.debug(TAG,
								"bitmap getWidth=" + bitmapNew.getWidth() + ", bitmap getHeight="
										+ bitmapNew.getHeight());
						String type = Common.getType();
						String serialNo = POSTerminal.getInstance(POSTerminalImpl.getAndoridContext()).getTerminalSpec().getSerialNumber();
						// D3 and W22 convert the bitmap into image bytes and send them through
						// apiAdapterService in chunks.
						if ("D3".equalsIgnoreCase(type)||"W22".equalsIgnoreCase(type)) {// 如果是D3设备，需要用特殊的方式打印
							byte[] imageBytes = PrinterBitmapUtil.getImageBytes(bitmapNew);
							this.htmlBytes = imageBytes;
							Debug.debug(TAG,"htmlBytes.length = "+htmlBytes.length);
							// 切割长度
							partPrint(htmlBytes);
						}else if ("D22".equalsIgnoreCase(type) || "rk3288".equalsIgnoreCase(type)
								||"03H1".equalsIgnoreCase(type)
								|| serialNo.contains("02H1")
								|| "02H2".equalsIgnoreCase(type)
								|| "04H2".equalsIgnoreCase(type)
								|| type.equalsIgnoreCase("01H2")
								|| type.equalsIgnoreCase("03H2")) {
							// On API 25 and lower the bitmap reaches usbPrinter as a PNG file;
							// newer releases convert it to black and white pixels, build print
							// command bytes with PrintCmd and write them through msUsbPrinter.
							if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
								String path = saveBitmap(bitmapNew);
								usbPrinter.printImage(path);
							} else {
								bitmapNew = UtilsTools.convertToBlackWhite(bitmapNew);
								int width = bitmapNew.getWidth();
								int height = bitmapNew.getHeight();
								int[] pixels = new int[width * height];
								bitmapNew.getPixels(pixels, 0, width, 0, 0,
										width, height);
								byte[] tt = PrintCmd.PrintDiskImagefile(pixels,
										width, height);
								Logger.debug("wvDraw(%s)", tt.length);
								msUsbPrinter.write(tt);
							}
						}else {
							PrinterBitmapUtil.printBitmap(bitmapNew, 0, 0,
									true, 200);
						}
						Debug.debug(TAG,
								"printBitmapEnd,use time "
										+ (System.currentTimeMillis() -
												startTime) + " ms");
						// State 1 is reported only when the chosen print call returns without
						// throwing; any exception reports state 0 with the bitmap.
						listenerState(1, bitmapNew);
					} catch (Exception e) {
						Debug.level4(e.getMessage());
						listenerState(0, bitmapNew);
					} finally {
						// The dialog is dismissed on success and failure alike, which removes the
						// overlay window.
						mWebView = null;
						dialog.dismiss();
						dialog = null;
					}

			} else {
				Debug.debug(TAG,"only wvDraw use time "
						+ String.valueOf(System.currentTimeMillis() - bmpBegin)
						+ " ms");
				// State 3 hands the bitmap to the listener; if that callback throws, state 2 is
				// sent with the same bitmap.
				try {
					listenerState(3, bitmapNew);
				} catch (Exception e) {
					listenerState(2, bitmapNew);
				} finally {
					mWebView = null;
					dialog.dismiss();
					dialog = null;
				}
			}
		}
	}
	
	/**
	 * Codes 0, 1 and 4 go to onFinishPrinting and codes 2 and 3 to onGet with the bitmap; the
	 * initWebView catch uses 0 when printing and 2 when converting. htmlWorking is cleared first,
	 * even when there is no listener.
	 */
	private void listenerState(int state, Bitmap bitmap) {
		PrinterDeviceImpl.htmlWorking = false;
		if (listener != null) {
			switch (state) {
			case 0: {
				listener.onFinishPrinting(0);
				break;
			}
			case 1: {
				listener.onFinishPrinting(1);
				break;
			}
			case 2: {
				listener.onGet(bitmap, 2);
				break;
			}
			case 3: {
				listener.onGet(bitmap, 3);
				break;
			}
			case 4: {
				listener.onFinishPrinting(4);
				break;
			}
			default:
				break;
			}
		}
	}

	/**
	 * Writes to one fixed file, printimg.png in the app files directory, so each capture replaces
	 * the previous one. Errors while writing are only logged, and the path is returned even then.
	 */
	public String saveBitmap(Bitmap bitmap) {
		String savePath = String.valueOf(context.getFilesDir());
		File filePic = new File(savePath + "/" + "printimg" + ".png");
		if (filePic.exists()) {
			filePic.delete();
		}
		try {
			FileOutputStream fos;
			fos = new FileOutputStream(filePic);
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
			fos.close();
		} catch (Exception e) {
			Debug.debug(e.getMessage());
		}
		savePath = filePic.getPath();
		Debug.debug("saveBitmap path =" + savePath);
		return savePath;
	}
}
