/*
 * Stand-in for the HIDL service vendor.oplus.hardware.cryptoeng@1.0::ICryptoeng/default, which
 * the host lacks. It keeps an in-memory RPMB store of 256-byte blocks.
 * Command: byte 0 the operation (1 write, 2 read), byte 1 the block (0-255), then for a write the
 * data (at most 256 bytes). Reply: byte 0 the status (0 ok, 1 bad command, 2 block never
 * written), then for a read the block's data.
 */
package vendor.oplus.hardware.cryptoeng.V1_0;

import com.oplus.appplatform.cryptoeng.ICryptoeng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CryptoengService extends ICryptoeng.Stub {
    private static final int WRITE = 1;
    private static final int READ = 2;
    private static final int BLOCK_SIZE = 256;
    private final Map<Integer, List<Byte>> mBlocks = new HashMap<>();

    @Override
    public synchronized ArrayList<Byte> cryptoeng_invoke_command(ArrayList<Byte> command) {
        ArrayList<Byte> reply = new ArrayList<>();
        int op = command.size() < 2 ? 0 : command.get(0);
        Integer block = command.size() < 2 ? 0 : command.get(1) & 0xff;
        if (op == WRITE && command.size() - 2 <= BLOCK_SIZE) {
            mBlocks.put(block, new ArrayList<>(command.subList(2, command.size())));
            reply.add((byte) 0);
        } else if (op == READ && command.size() == 2) {
            List<Byte> data = mBlocks.get(block);
            reply.add((byte) (data == null ? 2 : 0));
            if (data != null) {
                reply.addAll(data);
            }
        } else {
            reply.add((byte) 1);
        }
        return reply;
    }

    @Override
    public void debug(android.os.NativeHandle handle, ArrayList<String> options) {
    }
}
