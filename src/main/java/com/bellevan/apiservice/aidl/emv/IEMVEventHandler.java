/*
 * Defines ten callbacks a Binder peer can receive, and the code that carries them between
 * processes. Stub.asInterface turns an IBinder into an IEMVEventHandler: a Stub in the same
 * process is used directly, and any other binder is wrapped in Proxy, which writes each call's
 * arguments into a Parcel under a transaction code. On the receiving side, Stub.onTransact
 * dispatches on that code, reads the arguments back in the same order and calls the subclass. When
 * a transact reports failure, Proxy replays the call on a process-wide default handler set once
 * through setDefaultImpl; Default is a do-nothing handler.
 */
package com.bellevan.apiservice.aidl.emv;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

/**
 * Every method declares RemoteException because, when reached through Proxy, the call crosses a
 * Binder and an error on the remote side is rethrown here.
 */
public interface IEMVEventHandler extends IInterface {
  void onOnlineProcess(String tlvList) throws RemoteException;

  void onEndProcess(int result, String status) throws RemoteException;

  void onObtainData(int tag, byte[] head, byte[] body) throws RemoteException;

  void onSendOut(int tag, byte[] outData) throws RemoteException;

  void onWaitCard(int type) throws RemoteException;

  void onProcessInteractionPoint(int status) throws RemoteException;

  void onServiceIDSelect(java.util.List<ServiceID> list) throws RemoteException;

  void onAppSelect(boolean reselect, java.util.List<CandidateAID> list) throws RemoteException;

  void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException;

  void onUpdateParameters(byte[] status) throws RemoteException;

  /**
   * Subclass this and implement the callbacks to receive them. The instance itself is the Binder
   * handed to the other process.
   */
  public abstract static class Stub extends Binder implements IEMVEventHandler {
    /**
     * This string is written as the token at the start of every call and checked by
     * enforceInterface before any argument is read. Both ends must use the same string or calls
     * are refused.
     */
    private static final String DESCRIPTOR = "com.bellevan.apiservice.aidl.emv.IEMVEventHandler";

    /**
     * These numbers identify each method on the wire: the Proxy sends them and onTransact
     * dispatches on them. A peer using other numbers would reach the wrong method or none.
     */
    static final int TRANSACTION_onAppSelect = 1;
    static final int TRANSACTION_onCardHolderVerify = 2;
    static final int TRANSACTION_onUpdateParameters = 3;
    static final int TRANSACTION_onOnlineProcess = 4;
    static final int TRANSACTION_onEndProcess = 5;
    static final int TRANSACTION_onObtainData = 6;
    static final int TRANSACTION_onSendOut = 7;
    static final int TRANSACTION_onWaitCard = 8;
    static final int TRANSACTION_onProcessInteractionPoint = 9;
    static final int TRANSACTION_onServiceIDSelect = 10;

    public Stub() {
      // Registering this object under DESCRIPTOR is what lets queryLocalInterface in asInterface
      // find it when caller and receiver share a process.
      this.attachInterface(this, DESCRIPTOR);
    }

    /**
     * Returns null for a null binder. For a same-process Stub it returns that object, so calls
     * skip parceling; any other binder is wrapped in a new Proxy on each call.
     */
    public static IEMVEventHandler asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      } else {
        IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
        if (iin != null && iin instanceof IEMVEventHandler) {
          return (IEMVEventHandler) iin;
        } else {
          return new IEMVEventHandler.Stub.Proxy(obj);
        }
      }
    }

    public static IEMVEventHandler getDefaultImpl() {
      return IEMVEventHandler.Stub.Proxy.sDefaultImpl;
    }

    /**
     * Accepts only the first non-null handler. It returns true when the handler is stored and
     * false if one is already set or impl is null, so the fallback cannot be replaced later.
     */
    public static boolean setDefaultImpl(IEMVEventHandler impl) {
      if (IEMVEventHandler.Stub.Proxy.sDefaultImpl == null && impl != null) {
        IEMVEventHandler.Stub.Proxy.sDefaultImpl = impl;
        return true;
      } else {
        return false;
      }
    }

    @Override
    public IBinder asBinder() {
      return this;
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      // Each case checks the token, reads arguments in the order the matching Proxy method wrote
      // them, and calls the subclass. It then writes an empty exception header so that
      // readException on the caller finds no error.
      switch (code) {
        case INTERFACE_TRANSACTION: {
          // Answers the framework's descriptor query without a token check, so a caller can learn
          // which interface this binder serves.
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onAppSelect: {
          // Throws SecurityException when the token at the start of data is not DESCRIPTOR, before
          // any argument is read.
          data.enforceInterface(DESCRIPTOR);
          boolean _arg0;
          // The boolean travels as an int: the Proxy writes 1 for true and 0 for false, and any
          // non-zero value reads as true.
          _arg0 = (0 != data.readInt());
          java.util.List<CandidateAID> _arg1;
          // Rebuilds each element through CandidateAID.CREATOR. A list the Proxy wrote as null
          // comes back null rather than empty.
          _arg1 = data.createTypedArrayList(CandidateAID.CREATOR);
          this.onAppSelect(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onCardHolderVerify: {
          data.enforceInterface(DESCRIPTOR);
          CVMMethod _arg0;
          // The Proxy writes 1 followed by the object's fields, or 0 alone for null. This flag
          // decides whether a CVMMethod is rebuilt or null is passed on.
          if ((0 != data.readInt())) {
            _arg0 = CVMMethod.CREATOR.createFromParcel(data);
          } else {
            _arg0 = null;
          }
          this.onCardHolderVerify(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onUpdateParameters: {
          data.enforceInterface(DESCRIPTOR);
          byte[] _arg0;
          _arg0 = data.createByteArray();
          this.onUpdateParameters(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onOnlineProcess: {
          data.enforceInterface(DESCRIPTOR);
          String _arg0;
          _arg0 = data.readString();
          this.onOnlineProcess(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onEndProcess: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          String _arg1;
          _arg1 = data.readString();
          this.onEndProcess(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onObtainData: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          byte[] _arg1;
          _arg1 = data.createByteArray();
          byte[] _arg2;
          _arg2 = data.createByteArray();
          this.onObtainData(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onSendOut: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          byte[] _arg1;
          _arg1 = data.createByteArray();
          this.onSendOut(_arg0, _arg1);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onWaitCard: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.onWaitCard(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onProcessInteractionPoint: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.onProcessInteractionPoint(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onServiceIDSelect: {
          data.enforceInterface(DESCRIPTOR);
          java.util.List<ServiceID> _arg0;
          _arg0 = data.createTypedArrayList(ServiceID.CREATOR);
          this.onServiceIDSelect(_arg0);
          reply.writeNoException();
          return true;
        }
        default: {
          // Codes not listed here go to Binder's own handling.
          return super.onTransact(code, data, reply, flags);
        }
      }
    }

    /**
     * Caller-side implementation bound to one remote IBinder. Each method builds a request Parcel
     * and waits for the reply.
     */
    private static class Proxy implements IEMVEventHandler {
      /**
       * Shared by all Proxy instances in the process. It is set only through Stub.setDefaultImpl
       * and read after a failed transact.
       */
      public static IEMVEventHandler sDefaultImpl;
      private IBinder mRemote;

      Proxy(IBinder remote) {
        mRemote = remote;
      }

      @Override
      public IBinder asBinder() {
        return mRemote;
      }

      public String getInterfaceDescriptor() {
        return DESCRIPTOR;
      }

      @Override
      public void onAppSelect(boolean reselect, List<CandidateAID> list) throws RemoteException {
        // Both parcels come from the Parcel pool and are recycled in finally, so they are returned
        // even when transact or readException throws.
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          // The token goes first because onTransact checks it before reading anything else.
          // Arguments follow in the order onTransact reads them.
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(((reselect) ? (1) : (0)));
          _data.writeTypedList(list);
          // Flags 0 makes this a two-way call: the thread blocks until the remote onTransact
          // returns and fills _reply.
          boolean _status = mRemote.transact(Stub.TRANSACTION_onAppSelect, _data, _reply, 0);
          // A false result means the transaction was not handled. If a default handler is
          // registered, the call is replayed on it locally and the reply is not read.
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onAppSelect(reselect, list);
            return;
          }
          // Rethrows an exception reported by the remote side. After writeNoException on that
          // side, it reads a zero header and returns normally.
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // Matches the flag read in onTransact: 1 followed by the fields for an object, or 0
          // alone for null.
          if (cvmMethod != null) {
            _data.writeInt(1);
            cvmMethod.writeToParcel(_data, 0);
          } else {
            _data.writeInt(0);
          }
          boolean _status = mRemote.transact(Stub.TRANSACTION_onCardHolderVerify, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onCardHolderVerify(cvmMethod);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onEndProcess(int result, String status) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(result);
          _data.writeString(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onEndProcess, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onEndProcess(result, status);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onObtainData(int tag, byte[] head, byte[] body) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(tag);
          // head and body are written as separate length-prefixed arrays, so either may be null
          // and comes back null on the other side.
          _data.writeByteArray(head);
          _data.writeByteArray(body);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onObtainData, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onObtainData(tag, head, body);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onUpdateParameters(byte[] status) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeByteArray(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onUpdateParameters, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onUpdateParameters(status);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onOnlineProcess(String tlvList) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(tlvList);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onOnlineProcess, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onOnlineProcess(tlvList);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onSendOut(int tag, byte[] outData) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(tag);
          _data.writeByteArray(outData);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onSendOut, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onSendOut(tag, outData);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onWaitCard(int type) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onWaitCard, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onWaitCard(type);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onProcessInteractionPoint(int status) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(status);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onProcessInteractionPoint, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onProcessInteractionPoint(status);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }

      @Override
      public void onServiceIDSelect(List<ServiceID> list) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeTypedList(list);
          boolean _status = mRemote.transact(Stub.TRANSACTION_onServiceIDSelect, _data, _reply, 0);
          if (!_status && Stub.getDefaultImpl() != null) {
            Stub.getDefaultImpl().onServiceIDSelect(list);
            return;
          }
          _reply.readException();
        } finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
  }

  /**
   * Handler whose callbacks all do nothing and whose asBinder is null. It can serve as the
   * fallback for setDefaultImpl or as a base that overrides only some callbacks.
   */
  public static class Default implements IEMVEventHandler {
    @Override
    public void onOnlineProcess(String tlvList) throws RemoteException {

    }

    @Override
    public void onEndProcess(int result, String status) throws RemoteException {

    }

    @Override
    public void onObtainData(int tag, byte[] head, byte[] body) throws RemoteException {

    }

    @Override
    public void onSendOut(int tag, byte[] outData) throws RemoteException {

    }

    @Override
    public void onWaitCard(int type) throws RemoteException {

    }

    @Override
    public void onProcessInteractionPoint(int status) throws RemoteException {

    }

    @Override
    public void onServiceIDSelect(List<ServiceID> serviceIds) throws RemoteException {

    }

    @Override
    public void onAppSelect(boolean reselect, List<CandidateAID> candidateAIDList) throws RemoteException {

    }

    @Override
    public void onCardHolderVerify(CVMMethod cvmMethod) throws RemoteException {

    }

    @Override
    public void onUpdateParameters(byte[] context) throws RemoteException {

    }

    /**
     * Returns null because this object is not backed by any Binder, so it cannot be passed to
     * another process.
     */
    @Override
    public IBinder asBinder() {
      return null;
    }
  }
}
