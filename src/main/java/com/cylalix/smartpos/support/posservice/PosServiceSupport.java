/*
 * Adapts one set of POS device calls to two remote service interfaces, a legacy IPosService and
 * its v30 counterpart, so callers need not care which one is installed. initPosService uses the
 * inherited isOldVersion() check to fill one of the two handles, restarting the service and
 * retrying once if the lookup fails. Single-result calls use if/else-if, so the legacy handle wins
 * when both are set, while setters and the AID/CAPK list readers test each handle on its own. Card
 * and chip callbacks are held in wrapper objects that setPosServiceListener must create before the
 * other listener setters can reach them.
 */
package com.cylalix.smartpos.support.posservice;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.text.TextUtils;

import com.cylalix.smartpos.service.ByteArray;
import com.cylalix.smartpos.service.IPosService;
import com.cylalix.smartpos.service.SmartPosService;
import com.cylalix.smartpos.support.DeviceSupport;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCardSearchedListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYCcidListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYHceListener;
import com.cylalix.smartpos.tysmartposapi.ccid.listener.TYSecurityChipStartedListener;
import com.cylalix.smartpos.tysmartposapi.inner.api.DeviceApi;
import com.cylalix.smartpos.tysmartposapi.modules.pos.inner.APN;
import com.cylalix.smartpos.tysmartposapi.utils.GPMethods;
import com.cylalix.smartpos.tysmartposapi.utils.TYLog;

import java.util.ArrayList;
import java.util.List;

public class PosServiceSupport  extends DeviceSupport {
    /**
     * Log tag taken from the runtime class, so a subclass logs under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    //会根据posservice版本分别有不同的服务端和客户端，也会调用不同的方法
    // posservice Service
    private IPosService mPosService = null;
    /**
     * Filled instead of mPosService when isOldVersion() is false; methods treat whichever handle
     * is non-null as the live connection.
     */
    private com.cylalix.smartpos.service.v30.IPosService mPosServiceV30 = null; // SmartPos 3.0

    //回调
    private TYPosServiceListener securityChipListener;
    private TYPosServiceListener hceListener;
    private TYPosServiceListener mscCardListener;
    private TYPosServiceListener nfcCardListener;
    private TYPosServiceListener icCardListener;
    /**
     * One v30 callback object carrying all events, created in setPosServiceListener; the card, HCE
     * and security chip setters only update it, so for v30 they do nothing until that call has
     * run.
     */
    private TYPosServiceListenerV30 posServiceListenerV30;  // posservice 3.0 回调

    /**
     * Captured by initPosService and reused by transceive (to re-run initialisation) and by the
     * legacy recovery broadcast; null until initPosService has run.
     */
    private Context mContext;

    /**
     * Does no setup; until initPosService succeeds both handles are null, so the other methods do
     * nothing or return a default (null, false or an empty list).
     */
    public PosServiceSupport() {
    }

    /**
     * Fetches the service handle for the detected version and keeps any handle already held. If
     * the first lookup returns null it starts the service component explicitly, blocks the calling
     * thread for three seconds, then tries once more; a second null is left in place without
     * error. Any exception, including InterruptedException from the sleep, is printed and
     * swallowed.
     */
    public void initPosService(Context context) {
        TYLog.d(TAG, "--------initPosService execute-----");
        try {
            mContext = context;
            // isOldVersion() comes from DeviceSupport; only the matching handle is touched here,
            // so the other keeps whatever value it had.
            if (isOldVersion()) {
                if (mPosService == null) {
                    mPosService = SmartPosService.get();
                }
                if (mPosService == null) {
                    TYLog.e(TAG, "------posservice is dead and restart it");
                    Intent intent = new Intent();
                    // Explicit component, so the start request goes straight to the service
                    // package without intent resolution.
                    intent.setComponent(new ComponentName("com.cylalix.smartpos.posservice", "com.cylalix.smartpos.posservice.PosService"));
                    context.startService(intent);
                    // Fixed wait that gives the restarted service time to register before the
                    // retry; nothing polls, so a slower start still leaves the handle null.
                    Thread.sleep(3 * 1000);
                    mPosService = SmartPosService.get();
                }
            } else {
                if (mPosServiceV30 == null) {
                    mPosServiceV30 = com.cylalix.smartpos.service.v30.SmartPosService.get();
                }
                if (mPosServiceV30 == null) {
                    TYLog.e(TAG, "------posservice is dead and restart it");
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.cylalix.smartpos.posservice", "com.cylalix.smartpos.posservice.PosService"));
                    context.startService(intent);
                    Thread.sleep(3 * 1000);
                    mPosServiceV30 = com.cylalix.smartpos.service.v30.SmartPosService.get();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Re-runs initPosService with the stored context before every command, so a service that died
     * since the last call is restarted, which can add the three-second wait to a transceive. If
     * initPosService was never called and the lookup fails, the null context makes startService
     * throw inside initPosService, where it is swallowed, and this returns null. It also returns
     * null on RemoteException or when neither handle is available.
     */
    public byte[] transceive(byte[] cmd) {
        try {
            initPosService(mContext);
            if (mPosService != null) {
                return mPosService.transceive(cmd);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.transceive(cmd);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The legacy service takes the TLV converted by GPMethods.str2bytes through setAIDParam. v30
     * has no such call, so the TLV is appended as one line of /data/system/aid.txt, which getAids
     * later splits on newlines. A TLV that itself contains a newline would be read back as two
     * entries.
     */
    public void addAid(String tlv) {
        try {
            if (mPosService != null) {
                mPosService.setAIDParam(GPMethods.str2bytes(tlv));
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/aid.txt", tlv + "\n", true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as addAid, using setCAPKParam or one line of /data/system/capk.txt.
     */
    public void addCapk(String tlv) {
        try {
            if (mPosService != null) {
                mPosService.setCAPKParam(GPMethods.str2bytes(tlv));
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/capk.txt", tlv + "\n", true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as addAid, using setRFAIDParam or one line of /data/system/rf_aid.txt.
     */
    public void addRfAid(String tlv) {
        try {
            if (mPosService != null) {
                mPosService.setRFAIDParam(GPMethods.str2bytes(tlv));
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/rf_aid.txt", tlv + "\n", true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same scheme as addAid, using setICAIDParam or one line of /data/system/ic_aid.txt.
     */
    public void addIcAid(String tlv) {
        try {
            if (mPosService != null) {
                mPosService.setICAIDParam(GPMethods.str2bytes(tlv));
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/ic_aid.txt", tlv + "\n", true);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent to each handle that is set; a RemoteException from the legacy call skips the v30 call.
     */
    public void cancel() {
        try {
            if (mPosService != null) {
                mPosService.cancel();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.cancel();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the service's string result unchanged, or null when no handle is set or the call
     * fails.
     */
    public String appUninstall(String packageName) {
        try {
            if (mPosService != null) {
                return mPosService.appUninstall(packageName);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.appUninstall(packageName);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * For v30, writing an empty string with append false truncates aid.txt, so getAids afterwards
     * finds it empty and adds nothing.
     */
    public void clearAIDParam() {
        try {
            if (mPosService != null) {
                mPosService.clearAIDParam();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/aid.txt", "", false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * CAPK counterpart of clearAIDParam; v30 truncates capk.txt.
     */
    public void clearCAPKParam() {
        try {
            if (mPosService != null) {
                mPosService.clearCAPKParam();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/capk.txt", "", false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * RF AID counterpart of clearAIDParam; v30 truncates rf_aid.txt.
     */
    public void clearRfAIDParam() {
        try {
            if (mPosService != null) {
                mPosService.clearRFAIDParam();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/rf_aid.txt", "", false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * IC AID counterpart of clearAIDParam; v30 truncates ic_aid.txt.
     */
    public void clearIcAIDParam() {
        try {
            if (mPosService != null) {
                mPosService.clearICAIDParam();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.writeFile("/data/system/ic_aid.txt", "", false);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The legacy service addresses files by bare name, so everything up to the last slash is
     * dropped: "/data/system/aid.txt" becomes "aid.txt". A path with no slash gives lastIndexOf
     * -1, and substring(0) keeps it whole. The v30 service receives the full path.
     */
    public boolean deleteSystemFile(String path) {
        try {
            if (mPosService != null) {
                int last = path.lastIndexOf("/");
                String name = path.substring(last + 1);
                return mPosService.deleteSystemFile(name);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.deleteFile(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The code array goes unchanged to hideNavigation on each set handle; its meaning is defined
     * by the service.
     */
    public void disableStatusBar(int[] code) {
        try {
            if (mPosService != null) {
                mPosService.hideNavigation(code);
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.hideNavigation(code);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts from an empty list and, on the legacy path, replaces it with the service's own list
     * when one is returned. For v30 it then appends one entry per line of aid.txt. split drops
     * trailing empty strings, so the newline that addAid writes after each TLV creates no extra
     * entry: "A\nB\n" yields two items. Whatever was collected, possibly nothing, is returned even
     * after a RemoteException.
     */
    public List<byte[]> getAids() {
        List<byte[]> byteAidList = new ArrayList<byte[]>();
        try {
            if (mPosService != null) {
                ByteArray aidlist = mPosService.getAIDParam();
                if (aidlist != null) {
                    byteAidList = aidlist.getByteArray();
                }
            }
            if (mPosServiceV30 != null) {
                String aids = mPosServiceV30.readFile("/data/system/aid.txt");
                if (!TextUtils.isEmpty(aids)) {
                    // Each line is one TLV exactly as addAid wrote it.
                    String[] aidList = aids.split("\n");
                    for (String aid : aidList) {
                        byte[] b = GPMethods.str2bytes(aid);
                        byteAidList.add(b);
                    }
                }
            }
            return byteAidList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return byteAidList;
    }

    /**
     * Same as getAids, reading getICAIDParam or ic_aid.txt.
     */
    public List<byte[]> getIcAids() {
        List<byte[]> byteAidList = new ArrayList<byte[]>();
        try {
            if (mPosService != null) {
                ByteArray aidlist = mPosService.getICAIDParam();
                if (aidlist != null) {
                    byteAidList = aidlist.getByteArray();
                }
            }
            if (mPosServiceV30 != null) {
                String aids = mPosServiceV30.readFile("/data/system/ic_aid.txt");
                if (!TextUtils.isEmpty(aids)) {
                    String[] aidList = aids.split("\n");
                    for (String aid : aidList) {
                        byte[] b = GPMethods.str2bytes(aid);
                        byteAidList.add(b);
                    }
                }
            }
            return byteAidList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return byteAidList;
    }

    /**
     * Same as getAids, reading getCAPKParam or capk.txt.
     */
    public List<byte[]> getCapks() {
        List<byte[]> byteAidList = new ArrayList<byte[]>();
        try {
            if (mPosService != null) {
                ByteArray aidlist = mPosService.getCAPKParam();
                if (aidlist != null) {
                    byteAidList = aidlist.getByteArray();
                }
            }
            if (mPosServiceV30 != null) {
                String aids = mPosServiceV30.readFile("/data/system/capk.txt");
                if (!TextUtils.isEmpty(aids)) {
                    String[] aidList = aids.split("\n");
                    for (String aid : aidList) {
                        byte[] b = GPMethods.str2bytes(aid);
                        byteAidList.add(b);
                    }
                }
            }
            return byteAidList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return byteAidList;
    }

    /**
     * Same as getAids, reading getRFAIDParam or rf_aid.txt.
     */
    public List<byte[]> getRfAids() {
        List<byte[]> byteAidList = new ArrayList<byte[]>();
        try {
            if (mPosService != null) {
                ByteArray aidlist = mPosService.getRFAIDParam();
                if (aidlist != null) {
                    byteAidList = aidlist.getByteArray();
                }
            }
            if (mPosServiceV30 != null) {
                String aids = mPosServiceV30.readFile("/data/system/rf_aid.txt");
                if (!TextUtils.isEmpty(aids)) {
                    String[] aidList = aids.split("\n");
                    for (String aid : aidList) {
                        byte[] b = GPMethods.str2bytes(aid);
                        byteAidList.add(b);
                    }
                }
            }
            return byteAidList;
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return byteAidList;
    }

    /**
     * On the legacy path the property is read locally through GPMethods.getProperty, not from the
     * service; both paths receive k and v in the same order.
     */
    public String getProperties(String k, String v) {
        try {
            if (mPosService != null) {
                return GPMethods.getProperty(k, v);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.getProperties(k, v);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The legacy path answers with getAPILevel, so the returned text comes from a different
     * service call depending on the version.
     */
    public String getVersionName() {
        try {
            if (mPosService != null) {
                return mPosService.getAPILevel();
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.getVersionName();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * apkpath is handed to the service as is; the result is the service's string, or null when no
     * handle is set or the call fails.
     */
    public String installApp(String apkpath) {
        try {
            if (mPosService != null) {
                return mPosService.appInstall(apkpath);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.appInstall(apkpath);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The legacy service has no existence check, so the file is loaded by bare name (as in
     * deleteSystemFile) and counts as existing only if its content is non-empty. An existing empty
     * file therefore reports false on that path.
     */
    public boolean isFileExist(String path) {
        try {
            if (mPosService != null) {
                int last = path.lastIndexOf("/");
                String fileName = path.substring(last + 1);
                String result = mPosService.loadSystemFile(fileName);
                if (TextUtils.isEmpty(result)) {
                    return false;
                } else {
                    return true;
                }
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.isFileExist(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Legacy reads by bare name through loadSystemFile; v30 reads by full path through readFile.
     */
    public String loadSystemFile(String path) {
        try {
            if (mPosService != null) {
                int last = path.lastIndexOf("/");
                String fileName = path.substring(last + 1);
                return mPosService.loadSystemFile(fileName);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.readFile(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Unlike the other file calls, the full path goes unchanged to both services.
     */
    public String[] querySystemFiles(String path) {
        try {
            if (mPosService != null) {
                return mPosService.querySystemFiles(path);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.querySystemFiles(path);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The legacy path does not call the service. It broadcasts the master-clear intent itself
     * through mContext and asks for external storage to be wiped too, so initPosService must have
     * stored a context first. The v30 path asks the service to perform the recovery.
     */
    public void recovery() {
        try {
            if (mPosService != null) {
                Intent intent = new Intent(ACTION_MASTER_CLEAR);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra(EXTRA_REASON, "MasterClearConfirm");
                intent.putExtra(EXTRA_WIPE_EXTERNAL_STORAGE, true);
                mContext.sendBroadcast(intent);
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.recovery();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sent to each handle that is set.
     */
    public void reboot() {
        try {
            if (mPosService != null) {
                mPosService.reboot();
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.reboot();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The legacy service only overwrites, so append is emulated by reading the current content and
     * saving old plus new: old "ab" and value "cd" save "abcd". An empty or missing old file just
     * saves value. The file is addressed by bare name as in deleteSystemFile, while v30 handles
     * append itself.
     */
    public boolean saveSystemFile(String path, String value, boolean append) {
        try {
            if (mPosService != null) {
                int last = path.lastIndexOf("/");
                String fileName = path.substring(last + 1);
                if (append) {
                    String oldContent = mPosService.loadSystemFile(fileName);
                    if (!TextUtils.isEmpty(oldContent)) {
                        value = oldContent + value;
                    }
                }
                return mPosService.saveSystemFile(fileName, value);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.writeFile(path, value, append);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * On the legacy path the APN is written locally through the APN helper in the caller's
     * context. addAPN returns an id; -1 means it failed and false is returned, otherwise that id
     * is selected with setAPN. The v30 path does both steps inside the service.
     */
    public boolean setAPN(Context context, String name, String apn, String user, String password) {
        try {
            if (mPosService != null) {
                APN apnHelper = new APN(context);
                int id = apnHelper.addAPN(name, apn, user, password);
                if (id == -1) {
                    return false;
                }
                apnHelper.setAPN(id);
                return true;
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.setAPN(name, apn, user, password);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The legacy path registers three separate wrappers for the Msc, IC and NFC card slots, each
     * forwarding to the same callback and each replacing the wrapper registered before it. For v30
     * the callback is only attached to posServiceListenerV30, so setPosServiceListener must run
     * first or nothing is registered.
     */
    public void setCardSearchedListener(TYCardSearchedListener cardSearchedListener) {
        try {
            if (mPosService != null) {
                mscCardListener = new TYPosServiceListener();
                mscCardListener.setCardSearchedListener(cardSearchedListener);
                mPosService.setMscCardListener(mscCardListener);
                icCardListener = new TYPosServiceListener();
                icCardListener.setCardSearchedListener(cardSearchedListener);
                mPosService.setICCardListener(icCardListener);
                nfcCardListener = new TYPosServiceListener();
                nfcCardListener.setCardSearchedListener(cardSearchedListener);
                mPosService.setNFCCardListener(nfcCardListener);
            }
            if (posServiceListenerV30 != null) {
                posServiceListenerV30.setCardSearchedListener(cardSearchedListener);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The parameter has the same name as its type, so inside the anonymous classes TYCcidListener
     * refers to this instance. Each set handle gets its own delegate, and the bytes the callback
     * returns are handed back to the caller of onCcidReceived.
     */
    public void setCcidListener(final TYCcidListener TYCcidListener) {
        try {
            if (mPosService != null) {
                mPosService.setCcidListener(new TYCcidDelegate() {
                    @Override
                    public byte[] onCcidReceived(byte bType, byte bTag, byte[] bData) {
                        return TYCcidListener.onCcidReceived(bType, bTag, bData);
                    }
                });
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.setCcidListener (new TYCcidDelegateV30() {
                    @Override
                    public byte[] onCcidReceived(byte bType, byte bTag, byte[] bData) {
                        return TYCcidListener.onCcidReceived(bType, bTag, bData);
                    }
                });
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches no service handle. It only fills the wrappers created by setPosServiceListener, so
     * calling it earlier has no effect.
     */
    public void setHceListener(TYHceListener hceListener) {
        if (this.hceListener != null) {
            this.hceListener.setHceListener(hceListener);
        }
        if (posServiceListenerV30 != null) {
            posServiceListenerV30.setHceListener(hceListener);
        }
    }

    /**
     * index and status pass straight through to each set handle.
     */
    public void setLed(int index, boolean status) {
        try {
            if (mPosService != null) {
                mPosService.setLed(index, status);
            }
            if (mPosServiceV30 != null) {
                mPosServiceV30.setLed(index, status);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after initPosService, because it checks the handles, and before the HCE, security
     * chip and (for v30) card-search setters, which only update the objects created here. Each
     * call creates new wrappers, and callbacks attached earlier stay on the previous objects.
     * deviceApi is used only by the v30 listener.
     */
    public void setPosServiceListener(DeviceApi deviceApi) {
        try {
            if (mPosService != null) {
                securityChipListener = new TYPosServiceListener();
                hceListener = new TYPosServiceListener();
                mPosService.setSecurityChipListener(securityChipListener);
            }
            if (mPosServiceV30 != null) {
                posServiceListenerV30 = new TYPosServiceListenerV30(deviceApi);
                mPosServiceV30.setPosServiceListener(posServiceListenerV30);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Legacy handle wins when both are set; returns false when neither is set or the call fails.
     */
    public boolean setProperties(String key, String value) {
        try {
            if (mPosService != null) {
                return mPosService.setProperties(key, value);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.setProperties(key, value);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Like setHceListener, this only updates the wrappers from setPosServiceListener and does
     * nothing if they do not exist yet.
     */
    public void setSecurityChipStartedListener(TYSecurityChipStartedListener securityChipStartedListener) {
        if (securityChipListener != null) {
            securityChipListener.setSecurityChipStartedListener(securityChipStartedListener);
        }
        if (posServiceListenerV30 != null) {
            posServiceListenerV30.setSecurityChipStartedListener(securityChipStartedListener);
        }
    }

    /**
     * The time string is passed unchanged; its format is whatever the service accepts.
     */
    public boolean setSystemClock(String time) {
        try {
            if (mPosService != null) {
                return mPosService.setSystemClock(time);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.setSystemClock(time);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's result, or false when no handle is set or the call fails.
     */
    public boolean switchAppEnable(String packageName, boolean running) {
        try {
            if (mPosService != null) {
                return mPosService.switchAppEnable(packageName, running);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.switchAppEnable(packageName, running);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the service's result, or false when no handle is set or the call fails.
     */
    public boolean switchGPS(boolean isGPS) {
        try {
            if (mPosService != null) {
                return mPosService.switchGPS(isGPS);
            } else if (mPosServiceV30 != null) {
                return mPosServiceV30.switchGPS(isGPS);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Intent action and extras used by the legacy recovery path to request a factory reset by
     * broadcast, written out here as the framework's master-clear string literals.
     */
    public static final String ACTION_MASTER_CLEAR = "android.intent.action.MASTER_CLEAR";
    public static final String EXTRA_REASON = "android.intent.extra.REASON";
    public static final String EXTRA_WIPE_EXTERNAL_STORAGE = "android.intent.extra.WIPE_EXTERNAL_STORAGE";


}
