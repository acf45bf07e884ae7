package app.datastore2

import androidx.lifecycle.i1_2
import androidx.lifecycle.u0_2
import androidx.lifecycle.x0_2
import app.device.DeviceFragment
import app.dialog.DeviceDialog
import java.io.File
import kotlin.jvm.internal.Lambda

/**
 * Out of the build: the kinds of the built DataStoreTask (src/main/java/app/datastore2/DataStoreTask.kt) whose
 * classes are not in the tree: 0 (androidx.datastore's one-store-per-file check: DataStoreImpl), 2 (lifecycle's
 * SavedStateHandlesVM lookup: androidx.lifecycle.i1_2, u0_2, x0_2, f.d_2), 14 (a device fragment's lazy dialog:
 * app.device.DeviceFragment, app.dialog.DeviceDialog), 15 (hd.d_2.V), 16 and 17 (kotlinx.serialization's
 * polymorphic descriptor and lazies: li.f_2, ih.b_2, mi.*, DataStoreAction, com.facebook.appevents.g_2). They
 * stand as in the first commit, but kind 0 takes activeFilesLock, the lock under which the store's scope removes
 * the path.
 */
class DataStoreTask(val target: Any?, val kind: Int) : Lambda<Any?>(0), Function0<Any?> {

    fun checkedFile(): File = when (kind) {
        0 -> (target as DataStoreImpl<*>).produceFile().apply {
            synchronized(DataStoreImpl.activeFilesLock) {
                val path = absolutePath
                val order = DataStoreImpl.activeFiles
                // Only one live store may hold an absolute path. The check and the add happen
                // under one lock, so two stores created at once cannot both pass.
                check(path !in order) {
                    "There are multiple DataStores active for the same file: $this. You should" +
                            " either maintain your DataStore as a singleton or confirm that there " +
                            "is no two DataStore's active on the same file (by confirming that the" +
                            " scope is cancelled)."
                }
                order.add(path)
            }
        }
        else -> error("No file for kind $kind")
    }

    /**
     * Kinds 10 and 14 return null when the fragment has no context.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> checkedFile()

        2 -> f.d_2(target as i1_2, u0_2())
            .x(x0_2::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as x0_2

        14 -> {
            val context = (target as DeviceFragment).context
            if (context != null) DeviceDialog(context) else null
        }

        15 -> hd.d_2.V(target as Array<Any?>)

        16 -> {
            val serializer = target as li.f_2
            val descriptor = ih.b_2.k(
                "kotlinx.serialization.Polymorphic",
                mi.c_2.a,
                arrayOf<mi.g_2>(),
                DataStoreAction(serializer, 20)
            )
            val context = serializer.a
            mi.b_2(descriptor, context)
        }

        else -> {
            val descriptor = target as mi.h_2
            com.facebook.appevents.g_2.q(descriptor, descriptor.k)
        }
    }
}
