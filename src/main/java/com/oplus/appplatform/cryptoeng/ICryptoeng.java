package com.oplus.appplatform.cryptoeng;

import android.internal.hidl.base.V1_0.DebugInfo;
import android.internal.hidl.base.V1_0.IBase;
import android.os.HwBinder;
import android.os.HwBlob;
import android.os.HwParcel;
import android.os.IHwBinder;
import android.os.IHwInterface;
import android.os.NativeHandle;
import android.os.RemoteException;
import android.os.SystemProperties;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

public interface ICryptoeng extends IBase {
    /**
     * Proxy writes this name as the token for code 1, Stub enforces it, and queryLocalInterface
     * and RpmbChannel.asCryptoeng match binders against it.
     */
    public static final String kInterfaceName = "vendor.oplus.hardware.cryptoeng@1.0::ICryptoeng";

    IHwBinder asBinder();

    ArrayList<Byte> cryptoeng_invoke_command(ArrayList<Byte> command) throws RemoteException;

    DebugInfo getDebugInfo() throws RemoteException;

    ArrayList<byte[]> getHashChain() throws RemoteException;

    ArrayList<String> interfaceChain() throws RemoteException;

    String interfaceDescriptor() throws RemoteException;

    boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) throws RemoteException;

    void notifySyspropsChanged() throws RemoteException;

    void ping() throws RemoteException;

    void setHALInstrumentation() throws RemoteException;

    boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) throws RemoteException;

    /**
     * Each method builds a fresh request parcel, transacts on mRemote, checks the status and
     * decodes the reply, and releases the reply in finally even when transact or verifySuccess
     * throws.
     */
    public final class Proxy implements ICryptoeng {
        private final IHwBinder mRemote;

        /**
         * A null binder fails here with NullPointerException, so later calls can use mRemote
         * without checks.
         */
        public Proxy(IHwBinder remote) {
            Objects.requireNonNull(remote);
            this.mRemote = remote;
        }

        @Override // android.os.IHwInterface
        public IHwBinder asBinder() {
            return this.mRemote;
        }

        @Override
        public String toString() {
            // This makes a remote call; if it fails, the RemoteException is swallowed and a fixed
            // label is returned, so toString never throws it.
            try {
                return interfaceDescriptor() + "@Proxy";
            } catch (RemoteException e) {
                return "[class or subclass of vendor.oplus.hardware.cryptoeng@1.0::ICryptoeng]@Proxy";
            }
        }

        @Override
        public ArrayList<Byte> cryptoeng_invoke_command(ArrayList<Byte> command) throws RemoteException {
            HwParcel request = new HwParcel();
            // The token is the ICryptoeng name rather than the IBase name because Stub.onTransact
            // enforces this name for code 1.
            request.writeInterfaceToken(ICryptoeng.kInterfaceName);
            request.writeInt8Vector(command);
            HwParcel reply = new HwParcel();
            try {
                // Flag 0 makes this a blocking call; Stub answers it with status 0 followed by the
                // result vector.
                this.mRemote.transact(1, request, reply, 0);
                // A non-zero status from the service throws here, before anything is read from the
                // reply.
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                // The bytes are returned as the service produced them, with no interpretation on
                // this side.
                return reply.readInt8Vector();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public ArrayList<byte[]> getHashChain() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256398152, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                ArrayList<byte[]> hashChain = new ArrayList<>();
                // Reads the 16-byte vector header that Stub writes, with the element count at
                // offset 8 and the data pointer at offset 0.
                HwBlob readBuffer = reply.readBuffer(16);
                int count = readBuffer.getInt32(8);
                // The data block is count*32 bytes, so two hashes give 64 bytes; it is located
                // through the header's handle at parent offset 0.
                HwBlob readEmbeddedBuffer = reply.readEmbeddedBuffer((long) (count * 32), readBuffer.handle(), 0, true);
                hashChain.clear();
                // each hash is 32 bytes long
                for (int index = 0; index < count; index++) {
                    byte[] hash = new byte[32];
                    long offset = (long) (index * 32);
                    for (int byteIndex = 0; byteIndex < 32; byteIndex++) {
                        // Byte i of hash n comes from offset n*32+i; for n=1 and i=0 that is
                        // offset 32.
                        hash[byteIndex] = readEmbeddedBuffer.getInt8(offset);
                        offset++;
                    }
                    hashChain.add(hash);
                }
                return hashChain;
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public DebugInfo getDebugInfo() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(257049926, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                DebugInfo debugInfo = new DebugInfo();
                // DebugInfo decodes itself, mirroring the writeToParcel call in Stub.onTransact.
                debugInfo.readFromParcel(reply);
                return debugInfo;
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public ArrayList<String> interfaceChain() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256067662, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                // A Stub peer answers with the ICryptoeng name first and the IBase name second;
                // asCryptoeng scans this list for the ICryptoeng name.
                return reply.readStringVector();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public String interfaceDescriptor() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                this.mRemote.transact(256136003, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
                return reply.readString();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public void notifySyspropsChanged() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // Flag 1 makes the call oneway, so the reply is neither verified nor read, and
                // Stub sends no reply for this code.
                this.mRemote.transact(257120595, request, reply, 1);
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) {
            // Death notification goes to the real binder here, whereas Stub's versions only return
            // true.
            return this.mRemote.unlinkToDeath(recipient);
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) {
            return this.mRemote.linkToDeath(recipient, cookie);
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public void ping() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // Returns normally only if neither transact nor verifySuccess throws; no payload
                // is read.
                this.mRemote.transact(256921159, request, reply, 0);
                reply.verifySuccess();
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public void setHALInstrumentation() throws RemoteException {
            HwParcel request = new HwParcel();
            request.writeInterfaceToken(IBase.kInterfaceName);
            HwParcel reply = new HwParcel();
            try {
                // Oneway like notifySyspropsChanged, so there is no status check.
                this.mRemote.transact(256462420, request, reply, 1);
                request.releaseTemporaryStorage();
            } finally {
                reply.release();
            }
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public void debug(NativeHandle handle, ArrayList<String> options) {
        }
    }

    /**
     * A service subclasses this, implements cryptoeng_invoke_command and publishes itself with
     * registerAsService; incoming parcels then reach onTransact.
     */
    public static abstract class Stub extends HwBinder implements ICryptoeng {
        @Override // android.os.IHwInterface
        public IHwBinder asBinder() {
            return this;
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final DebugInfo getDebugInfo() {
            DebugInfo debugInfo = new DebugInfo();
            // Fixed values pid -1, ptr 0 and arch 0 are reported instead of details about the
            // process.
            debugInfo.pid = -1;
            debugInfo.ptr = 0;
            debugInfo.arch = 0;
            return debugInfo;
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final ArrayList<byte[]> getHashChain() {
            // Two fixed 32-byte entries, the same count as interfaceChain returns; onTransact's
            // encoding expects each entry to be 32 bytes long.
            return new ArrayList<>(Arrays.asList(new byte[]{97, -48, -20, 63, 14, 14, -88, -62, 60, 20, -3, 90, -65, 62, -57, 94, -76, -32, 122, 2, -50, -2, 107, 42, -85, -113, 35, 108, 76, 97, 43, -52}, new byte[]{-67, -38, -74, 24, 77, 122, 52, 109, -90, -96, 125, -64, -126, -116, -15, -102, 105, 111, 76, -86, 54, 17, -59, 31, 46, 20, 86, 90, 20, -76, 15, -39}));
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final ArrayList<String> interfaceChain() {
            // The most derived name comes first; asCryptoeng accepts a binder as soon as any entry
            // equals kInterfaceName.
            return new ArrayList<>(Arrays.asList(ICryptoeng.kInterfaceName, IBase.kInterfaceName));
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final String interfaceDescriptor() {
            return ICryptoeng.kInterfaceName;
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final boolean linkToDeath(IHwBinder.DeathRecipient recipient, long cookie) {
            // Returns true without registering the recipient anywhere.
            return true;
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final void notifySyspropsChanged() {
            // Forwards the change notice to SystemProperties in this process.
            SystemProperties.reportSyspropChanged();
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final void setHALInstrumentation() {
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final boolean unlinkToDeath(IHwBinder.DeathRecipient recipient) {
            return true;
        }

        @Override // android.internal.hidl.base.V1_0.IBase
        public final void ping() {
        }

        @Override // android.os.HwBinder
        public void onTransact(int code, HwParcel request, HwParcel reply, int flags) throws RemoteException {
            // Each branch checks the token the matching Proxy method wrote before any argument is
            // read, and codes that match no branch get no reply from this method.
            if (code == 1) {
                request.enforceInterface(ICryptoeng.kInterfaceName);
                ArrayList<Byte> cryptoeng_invoke_command = cryptoeng_invoke_command(request.readInt8Vector());
                // Status 0 must come before the payload because Proxy calls verifySuccess before
                // it reads the vector.
                reply.writeStatus(0);
                reply.writeInt8Vector(cryptoeng_invoke_command);
                reply.send();
            } else if (code == 256067662) {
                request.enforceInterface(IBase.kInterfaceName);
                ArrayList<String> interfaceChain = interfaceChain();
                reply.writeStatus(0);
                reply.writeStringVector(interfaceChain);
                reply.send();
            } else if (code == 256131655) {
                request.enforceInterface(IBase.kInterfaceName);
                reply.writeStatus(0);
                reply.send();
            } else if (code == 256136003) {
                request.enforceInterface(IBase.kInterfaceName);
                String interfaceDescriptor = interfaceDescriptor();
                reply.writeStatus(0);
                reply.writeString(interfaceDescriptor);
                reply.send();
            } else if (code == 256398152) {
                request.enforceInterface(IBase.kInterfaceName);
                ArrayList<byte[]> hashChain = getHashChain();
                reply.writeStatus(0);
                // Builds the header that Proxy.getHashChain reads: the count at offset 8, a false
                // flag at 12 and the child data blob linked at offset 0.
                HwBlob hwBlob = new HwBlob(16);
                int size = hashChain.size();
                hwBlob.putInt32(8, size);
                hwBlob.putBool(12, false);
                // Hashes are packed back to back, with byte i of hash n at n*32+i; an entry
                // shorter than 32 bytes makes the inner loop throw, and bytes past 32 are dropped.
                HwBlob childBlob = new HwBlob(size * 32);
                for (int index = 0; index < size; index++) {
                    long offset = (long) (index * 32);
                    for (int byteIndex = 0; byteIndex < 32; byteIndex++) {
                        childBlob.putInt8(offset, hashChain.get(index)[byteIndex]);
                        offset++;
                    }
                }
                hwBlob.putBlob(0, childBlob);
                reply.writeBuffer(hwBlob);
                reply.send();
            } else if (code == 256462420) {
                // Proxy sends this code oneway, so the method runs and no reply is sent.
                request.enforceInterface(IBase.kInterfaceName);
                setHALInstrumentation();
            } else if (code == 257049926) {
                request.enforceInterface(IBase.kInterfaceName);
                DebugInfo debugInfo = getDebugInfo();
                reply.writeStatus(0);
                debugInfo.writeToParcel(reply);
                reply.send();
            } else if (code == 257120595) {
                request.enforceInterface(IBase.kInterfaceName);
                notifySyspropsChanged();
            }
        }

        @Override
        public IHwInterface queryLocalInterface(String descriptor) {
            // In-process callers get this object from asCryptoeng directly instead of a Proxy; any
            // other descriptor yields null.
            if (ICryptoeng.kInterfaceName.equals(descriptor)) {
                return this;
            }
            return null;
        }

        public void registerAsService(String serviceName) throws RemoteException {
            // registerService comes from HwBinder and publishes this binder under serviceName;
            // RpmbChannel looks the service up under the name default.
            registerService(serviceName);
        }

        @Override
        public String toString() {
            // No remote call is needed here because the descriptor is a constant.
            return interfaceDescriptor() + "@Stub";
        }
    }
}
