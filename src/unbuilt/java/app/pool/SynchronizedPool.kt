/*
 * Wraps an object pool so that acquire and release each run under one shared lock, which lets only
 * one thread use the pool at a time.
 */
package app.pool

import pools.ObjectPool

class SynchronizedPool(maxSize: Int) : ObjectPool(maxSize, 1) {
    @JvmField
    val lock: Any = Any()

    override fun release(instance: Any): Boolean {
        synchronized(lock){
            return super.release(instance)
        }

    }
    override fun acquire(): Any? {
        synchronized(lock) {
            return super.acquire()
        }

    }
}
