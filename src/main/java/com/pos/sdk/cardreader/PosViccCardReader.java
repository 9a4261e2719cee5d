/*
 * Exposes ISO15693 card commands on top of a remote card reader service reached through an
 * IBinder, turning each call into one remote method call that returns an int status. The
 * constructor converts the binder into the remote interface. open must return 0 before any other
 * command is forwarded: it sets a local opened flag, and close clears it again only when the
 * service reports 0. Every full-argument method throws NullPointerException when the remote
 * interface is null and returns -1 without a remote call while the reader is not opened; a
 * RemoteException is printed and also yields -1. inventory stores its mode, which the shorter
 * overloads reuse.
 */
package com.pos.sdk.cardreader;

import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pos.sdk.PosLog;
import com.pos.sdk.utils.PosByteArray;

public class PosViccCardReader {
    /**
     * Log tag passed to PosLog for the "device is not opened" errors.
     */
    private static final String TAG = "PosViccCardReader";

    /**
     * Created once per instance in the constructor; the same Binder object is handed to both open
     * and close.
     */
    private IBinder mCb;
    /**
     * Obtained through Stub.asInterface, which returns null for a null binder; in that case every
     * operation throws NullPointerException rather than returning an error code.
     */
    private IPosViccCardReaderImpl mCardReader;
    /**
     * Only open sets this, and only on a 0 result; only close clears it, and only on a 0 result.
     */
    private boolean mDeviceOpened = false;
    /**
     * Mode recorded by the last inventory call. It starts at 0, so a short overload called before
     * any inventory sends mode 0 instead of MODE_ISO15693.
     */
    private int mMode;

    // mode for ISO15693
    public final static int MODE_ISO15693 = 5;

    /**
     * Protected, so instances come from code in this package or subclasses that already hold the
     * service binder.
     */
    protected PosViccCardReader(IBinder service) {
        mCardReader = IPosViccCardReaderImpl.Stub.asInterface(service);
        mCb = new Binder();
    }

    /**
     * close the card reader.
     * @return
     */
    public int close() {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        // Closing a reader that this instance never opened is rejected locally with -1, without
        // contacting the service.
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "close:: device is not opened!");
            return -1;
        }

        // Stays -1 when the remote call throws, so a failed transport looks like any other failure
        // to the caller.
        int ret = -1;
        try {
            ret = mCardReader.close(mCb);
            // A nonzero result leaves the reader marked as opened, so later commands are still
            // forwarded to the service.
            if ( ret == 0 ) {
                mDeviceOpened = false;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }



    /**
     * get block security status of specified 15693 card.
     * @param mode
     * @param dsfid @Nullable if UID flag in mode isn't set.
     * @param firstBlock
     * @param numBlocks
     * @param result @NonNull - block security status
     * @return
     */
    public int getMultiBlockSecurityStatus(int mode,@Nullable byte[] dsfid, int firstBlock, int numBlocks,
                                           @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "getMultiBlockSecurityStatus:: device is not opened!");
            return -1;
        }

        try {
            // The return value is the service's status; the service writes the status bytes into
            // result.
            return mCardReader.getMultiBlockSecurityStatus(mode, dsfid, firstBlock,numBlocks,result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same as the full form but sends the mode stored by the last inventory instead of a
     * caller-supplied mode.
     */
    public int getMultiBlockSecurityStatus(byte[] dsfid, int firstBlock, int numBlocks,
                                           @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "getMultiBlockSecurityStatus:: device is not opened!");
            return -1;
        }

        try {
            return mCardReader.getMultiBlockSecurityStatus(mMode, dsfid, firstBlock,numBlocks,result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getMultiBlockSecurityStatus(int firstBlock, int numBlocks,
                                           PosByteArray result) {
        // Passes a null dsfid, which the documented contract allows only when the UID flag in the
        // stored mode is clear.
        return getMultiBlockSecurityStatus(mMode, null, firstBlock, numBlocks, result);
    }


    /**
     * get system information of given 15693 card.
     * @param mode
     * @param dsfid @Nullable if UID flag in mode isn't set.
     * @param result System information.
     * @return
     */
    public int getSystemInfo(int mode,@Nullable byte[] dsfid, @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "getSystemInfo:: device is not opened!");
            return -1;
        }
        try {
            // The mode and dsfid are passed through unchanged; this class does not check them
            // against each other.
            return mCardReader.getSystemInfo(mode, dsfid, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int getSystemInfo(byte[] dsfid, @NonNull PosByteArray result) {
        // Uses the stored mode, so the result depends on which mode inventory last received.
        return getSystemInfo(mMode, dsfid, result);
    }

    public int getSystemInfo(@NonNull PosByteArray result) {
        return getSystemInfo(mMode, null, result);
    }

    /**
     * do inventory to find out the 15693 card in the magnetic field.
     * @param mode
     * @param maskLen Number of significant bits of mask value.
     * @param result inventory result(one or more dsfid)
     * @return
     */
    public int inventory(int mode, int maskLen, @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "inventory:: device is not opened!");
            return -1;
        }

        try {
            // The mode is stored before the remote call, so it is kept even if the call fails or
            // throws. Example: inventory(MODE_ISO15693, 8, r) sets mMode to 5, and a later
            // readBlock(0, r) then sends mode 5.
            mMode = mode;
            return mCardReader.inventory(mode, maskLen, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public int inventory(int maskLen, @NonNull PosByteArray result) {
        // Unlike the other short overloads, the inventory overloads always use MODE_ISO15693 and
        // so reset the stored mode to 5.
        return inventory(MODE_ISO15693, maskLen, result);
    }

    public int inventory(@NonNull PosByteArray result) {
        // Passes -1 as maskLen rather than a bit count.
        return inventory(MODE_ISO15693, -1, result);
    }


    /**
     * Lock 15693 card's AFI.
     * @param mode
     * @param dsfid @Nullable if UID flag in mode isn't set.
     * @return
     */
    public int lockAFI(int mode, @Nullable byte[] dsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "lockAFI:: device is not opened!");
            return -1;
        }

        try {
            // Forwards mode and dsfid unchanged; the outcome is whatever status the service
            // returns.
            return mCardReader.lockAFI(mode, dsfid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int lockAFI(@Nullable byte[] dsfid) {
        return  lockAFI(mMode, dsfid);
    }


    public int lockAFI() {
        // Null dsfid with the stored mode; valid only when that mode has the UID flag clear.
        return  lockAFI(mMode, null);
    }

    /**
     * Lock 15693 card's block.
     * @param mode
     * @param dsfid @Nullable if UID flag in mode isn't set.
     * @param blockNumber
     * @return
     */
    public int lockBlock(int mode, @Nullable byte[] dsfid, int blockNumber) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "lockBlock:: device is not opened!");
            return -1;
        }

        try {
            // blockNumber is not range-checked here; bounds are left to the service and the card.
            return mCardReader.lockBlock(mode, dsfid, blockNumber);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int lockBlock(@Nullable byte[] dsfid, int blockNumber) {
        return lockBlock(mMode, dsfid, blockNumber);
    }

    public int lockBlock(int blockNumber) {
        return lockBlock(mMode, null, blockNumber);
    }

    /**
     * Lock 15693 card's DSFID.
     * @param mode
     * @param dsfid @Nullable if UID flag in mode isn't set.
     * @return
     */
    public int lockDSFID(int mode, @Nullable byte[] dsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "lockDSFID:: device is not opened!");
            return -1;
        }

        try {
            // Forwards unchanged, like lockAFI.
            return mCardReader.lockDSFID(mode, dsfid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int lockDSFID(@Nullable byte[] dsfid) {
        return  lockDSFID(mMode, dsfid);
    }

    public int lockDSFID() {
        return  lockDSFID(mMode, null);
    }
    /**
     * open the card reader.
     * @return
     */
    public int open() {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        // A second open without a successful close is rejected locally with -1, so the service's
        // open is not called twice by one instance.
        if ( mDeviceOpened ) {
            PosLog.e(TAG, "open:: device is already opened!");
            return -1;
        }

        int ret = -1;
        try {
            ret = mCardReader.open(mCb);
            // Only a 0 result marks the reader opened; any other code leaves every command
            // blocked.
            if ( ret == 0 ) {
                mDeviceOpened = true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        return ret;
    }


    /**
     * Unlike most commands, quiet has no overload without a dsfid argument.
     */
    public int quiet(int mode, @Nullable byte[] dsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "quiet:: device is not opened!");
            return -1;
        }

        try {
            // Status comes straight from the service.
            return mCardReader.quiet(mode, dsfid);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int quiet(@Nullable byte[] dsfid) {
        return quiet(mMode, dsfid);
    }


    public int readBlock(int mode, @Nullable byte[] dsfid, int blockNum, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "readBlock:: device is not opened!");
            return -1;
        }

        try {
            // When returnSecurityStatus is true, the service is asked to include security status
            // in result; this class passes the flag through unchanged.
            return mCardReader.readBlock(mode, dsfid, blockNum, returnSecurityStatus, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int readBlock(@Nullable byte[] dsfid, int blockNum, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        return readBlock(mMode, dsfid, blockNum, returnSecurityStatus, result);
    }

    public int readBlock(int blockNum, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        return readBlock(mMode, null, blockNum, returnSecurityStatus, result);
    }

    public int readBlock(@Nullable byte[] dsfid, int blockNum, @NonNull PosByteArray result) {
        // The overloads without the flag always send false for returnSecurityStatus.
        return readBlock(mMode, dsfid, blockNum, false, result);
    }

    public int readBlock(int blockNum,  @NonNull PosByteArray result) {
        return readBlock(mMode, null, blockNum, false, result);
    }


    public int readMultiBlock(int mode, @Nullable byte[] dsfid, int firstBlock, int numBlocks, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "readMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            // firstBlock and numBlocks are sent as given, with no check that they are non-negative
            // or that numBlocks fits the result.
            return mCardReader.readMultiBlock(mode, dsfid, firstBlock, numBlocks, returnSecurityStatus, result);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }


    public int readMultiBlock(@Nullable byte[] dsfid, int firstBlock, int numBlocks, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        return readMultiBlock(mMode, dsfid, firstBlock, numBlocks, returnSecurityStatus, result);
    }

    public int readMultiBlock(int firstBlock, int numBlocks, boolean returnSecurityStatus, @NonNull PosByteArray result) {
        return readMultiBlock(mMode, null, firstBlock, numBlocks, returnSecurityStatus, result);
    }

    public int readMultiBlock(int firstBlock, int numBlocks,  @NonNull PosByteArray result) {
        // Shortest form: stored mode, null dsfid and no security status.
        return readMultiBlock(mMode, null, firstBlock, numBlocks, false, result);
    }

    public int reset(int mode, @Nullable byte[] dsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "reset:: device is not opened!");
            return -1;
        }

        try {
            // Forwards mode and dsfid as given; this class neither resets nor consults mMode here.
            return mCardReader.reset( mode, dsfid );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int reset(@Nullable byte[] dsfid) {
        return reset(mMode, dsfid);
    }

    public int reset() {
        // Sends the stored mode with a null dsfid, like the other argument-less overloads.
        return reset(mMode, null);
    }

    public int select(int mode, @Nullable byte[] dsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "select:: device is not opened!");
            return -1;
        }

        try {
            // Forwards mode and dsfid as given; any selection state stays on the service side.
            return mCardReader.select( mode, dsfid );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * There is no select overload without a dsfid.
     */
    public int select(@Nullable byte[] dsfid) {
        return select(mMode, dsfid);
    }

    public int transmitRawCmd (int mode, @NonNull byte[] cmd, @NonNull PosByteArray result ) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "transmitRawCmd:: device is not opened!");
            return -1;
        }

        try {
            // The cmd bytes go to the service unmodified; result is filled with the service's
            // response.
            return mCardReader.transmitRawCmd( mode, cmd, result );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int transmitRawCmd (@NonNull byte[] cmd, @NonNull PosByteArray result ) {
        return transmitRawCmd( mMode, cmd, result );
    }

    public int writeAFI(int mode, @Nullable byte[] dsfid, int afi) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "writeAFI:: device is not opened!");
            return -1;
        }

        try {
            // afi is passed as an int with no range check here.
            return mCardReader.writeAFI( mode, dsfid, afi );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int writeAFI(@Nullable byte[] dsfid, int afi) {
        return writeAFI(mMode, dsfid, afi);
    }

    public int writeAFI( int afi) {
        // Writes using the stored mode and a null dsfid.
        return writeAFI(mMode, null, afi);
    }

    public int writeBlock(int mode, @Nullable byte[] dsfid, int blockNum, @NonNull byte[] data) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "writeBlock:: device is not opened!");
            return -1;
        }

        try {
            // data length is not checked against a block size here.
            return mCardReader.writeBlock( mode, dsfid, blockNum, data );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int writeBlock(@Nullable byte[] dsfid, int blockNum, @NonNull byte[] data) {
        return writeBlock(mMode, dsfid, blockNum, data);
    }

    public int writeBlock( int blockNum, @NonNull byte[] data) {
        return writeBlock(mMode, null, blockNum, data);
    }

    public int writeDSFID(int mode, @Nullable byte[] dsfid, int newDsfid) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "writeDSFID:: device is not opened!");
            return -1;
        }

        try {
            // newDsfid is the value to write, while dsfid is the card-addressing argument shared
            // with the other commands.
            return mCardReader.writeDSFID( mode, dsfid, newDsfid );
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int writeDSFID(@Nullable byte[] dsfid, int newDsfid) {
        return writeDSFID(mMode, dsfid, newDsfid);
    }

    public int writeDSFID(int newDsfid) {
        return writeDSFID(mMode, null, newDsfid);
    }

    public int writeMultiBlock(int mode, @Nullable byte[] dsfid, int firstBlockNum, int numBlock, @NonNull byte[] data) {
        if (mCardReader == null)
            throw new NullPointerException("mCardReader is null!!");
        if ( !mDeviceOpened ) {
            PosLog.e(TAG, "writeMultiBlock:: device is not opened!");
            return -1;
        }

        try {
            // data is not checked against numBlock here; matching its length to the block count is
            // left to the caller and the service.
            return mCardReader.writeMultiBlock( mode, dsfid, firstBlockNum, numBlock, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int writeMultiBlock(@Nullable byte[] dsfid, int firstBlockNum, int numBlock, @NonNull byte[] data) {
        return writeMultiBlock(mMode, dsfid, firstBlockNum, numBlock, data);
    }

    public int writeMultiBlock(int firstBlockNum, int numBlock, @NonNull byte[] data) {
        // Shortest form: stored mode and a null dsfid.
        return writeMultiBlock(mMode, null, firstBlockNum, numBlock, data);
    }
}
