/*
 * Keeps one in-process lock per lock-file absolute path, so every FileLocker built for the same
 * name and directory shares the same lock object. The constructor only looks up or creates that
 * lock and never acquires it. release closes any channel assigned to the instance and then
 * unlocks, so the caller must hold the lock first, or ReentrantLock's unlock throws.
 */
package app.filelock;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class FileLocker {
    // One lock per lock-file path, shared by all instances.
    public static final HashMap lockMap = new HashMap();
    /**
     * The constructor leaves this null; release closes it only if something has assigned it.
     */
    public FileChannel channel;
    public final Lock lock;
    public final File lockFile;
    public final boolean shared;
    
    public FileLocker(final String name, final File directory, final boolean shared) {
        this.lockFile = new File(directory, name + ".lck");
        final String absolutePath = this.lockFile.getAbsolutePath();
        final HashMap lockMap = FileLocker.lockMap;
        Lock reentrantLock;
        // The lookup and insert run under the map's monitor, so two threads building lockers for
        // one path get the same lock rather than each storing its own.
        synchronized (lockMap) {
            final Lock lock = (Lock) lockMap.get(absolutePath);
            reentrantLock = lock;
            if (lock == null) {
                reentrantLock = new ReentrantLock();
                lockMap.put(absolutePath, reentrantLock);
            }
        }
        this.lock = reentrantLock;
        this.shared = shared;
    }
    
    public final void release() {
        final FileChannel channel = this.channel;
        if (channel != null) {
            try {
                // A failed close is swallowed so that the unlock below still runs.
                channel.close();
            } catch (IOException ex) {
            }
        }
        this.lock.unlock();
    }
}
