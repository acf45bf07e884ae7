/*
 * A holder of four untyped fields whose meaning depends on which constructor built it and on who
 * reads it. matchFilter fills it as a match result: enabled, filter channels in registry, matching
 * device channels in cache and unmatched ones in owner. The DiskCache/CacheEntry constructor makes
 * it an edit handle used by commit and getFile, and the flag constructor pairs an atomic reference
 * with a BoundedStore sized by the flag. get uses enabled as a reentrancy guard, and readers must
 * cast each field to suit how the instance was built.
 */
package app.discovery;

import android.os.Trace;

import androidx.appcompat.widget.v3_2;

import app.cache.CacheEntry;
import app.cache.DiskCache;
import app.connectivity.ConnectivityMonitor;
import app.io.BoundedStore;
import app.transport.Log2;
import app.util.LazySupplier;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class RegistryProvider implements LazySupplier, ConnectivityMonitor {
    public boolean enabled;
    public Object owner;
    public Object cache;
    public Object registry;

    public RegistryProvider(v3_2 owner, boolean enabled) {
        this.owner = owner;
        cache = new AtomicReference<>(null);
        this.enabled = enabled;
        BoundedStore buffer = new BoundedStore(enabled ? 8192 : 1024);
        registry = new AtomicMarkableReference<>(buffer, false);
    }

    /**
     * The no-argument form leaves enabled false, so the short-circuit keeps cache, still null,
     * from being read.
     */
    public static boolean hasResults(RegistryProvider provider) {
        return provider.enabled && !((List) provider.cache).isEmpty();
    }

    public final void commit() throws IOException {
        DiskCache.completeEdit((DiskCache) owner, this, false);
    }

    public final File getFile() {
        File file;
        synchronized ((DiskCache) owner) {
            Object registry = this.registry;
            // Only the entry's current editor may ask for a file; when the entry is not yet
            // readable, slot 0 of the written flags is set.
            if (((CacheEntry) registry).currentEditor != this) {
                throw new IllegalStateException();
            }
            if (!((CacheEntry) registry).readable) {
                ((boolean[]) cache)[0] = true;
            }
            // Returns the first dirty file once the cache directory exists.
            file = ((CacheEntry) registry).dirtyFiles[0];
            ((DiskCache) owner).directory.mkdirs();
        }
        return file;
    }

    @Override
    public final Object get() {
        // enabled is true only while a build is running, so a nested call throws; finally resets
        // it even when the build fails.
        if (enabled) {
            throw new IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!");
        }
        Trace.beginSection("Glide registry");
        enabled = true;
        try {
            return Log2.createRegistry((com.bumptech.glide.b_2) cache, (List) registry);
        } finally {
            enabled = false;
            Trace.endSection();
        }
    }

    public RegistryProvider() {
        enabled = false;
    }

    public RegistryProvider(DiskCache owner, CacheEntry registry) {
        this.owner = owner;
        this.registry = registry;
        // Written flags are kept only for entries that are not yet readable.
        cache = registry.readable ? null : new boolean[owner.valueCount];
    }

    public RegistryProvider(int unused) {}
}
