/*
 * invoke(Any?) casts its argument and routes it by kind. Kinds 0 and 1 go to invoke(Throwable?),
 * 19, 20, 22 and 24 to buildDescriptor, 21 and 23 to describeElement, and 25 and 26 to setNode.
 * Kind 12 renders a type directly. Any unlisted kind returns null; kinds that only run an action
 * return Unit. Every helper casts owner to the type its kind expects, so owner and kind must be
 * paired at construction.
 */
package app.datastore2

import oi.e1_2
import oi.q1_2
import java.util.concurrent.CancellationException

/**
 * Out of the build: the kinds of the built ViewActionHandler (src/main/java/app/datastore2/ViewActionHandler.kt)
 * that belong to libraries whose internals are not in the tree: 0 (androidx.datastore's file release,
 * DataStoreImpl), 1 (WorkManager's output future, androidx.work.n_2), 19 to 26 (kotlinx.serialization descriptor
 * builders, mi.*, li.*, oi.*, pi.*, qi.*, jh.*), and kind 12's rendering of the stdlib's type references
 * (kotlin.jvm.internal.c0_2.a, private in kotlin-stdlib; the rest of kind 12 is built). The branches stand as in
 * the first commit.
 */
class ViewActionHandler(private val owner: Any?, private val kind: Int) : (Any?) -> Any? {

    /**
     * Joins the index-th entry of f (kind 21) or e (other kinds) with i() of the matching element
     * from g or h(index), separated by ": ". An index out of range throws.
     */
    fun describeElement(index: Int): String {
        return when (kind) {
            21 -> {
                val descriptor = owner as mi.h_2
                "${descriptor.f[index]}: ${descriptor.g[index].i()}"
            }
            else -> {
                val descriptor = owner as e1_2
                "${descriptor.e[index]}: ${descriptor.h(index).i()}"
            }
        }
    }

    fun buildDescriptor(builder: mi.a_2) {
        when (kind) {
            19 -> {
                // Kind 19 uses the annotations of b's descriptor when b is non-null, and otherwise
                // falls back to jh.p_2.a.
                val fallback = (owner as li.a_2).b
                val annotations = fallback?.descriptor?.annotations
                builder.a = annotations ?: jh.p_2.a
            }
            20 -> {
                // Kind 20 adds two elements, "type" and "value", in that order. The second one's
                // name embeds b() of owner's a inside "kotlinx.serialization.Polymorphic<…>".
                mi.a_2.a(builder, "type", q1_2.b)
                mi.a_2.a(
                    builder, "value",
                    ih.b_2.k(
                        "kotlinx.serialization.Polymorphic<" + ((owner as li.f_2).a as kotlin.jvm.internal.e_2).b() + ">",
                        mi.l_2.a, arrayOf<mi.g_2>(), mi.k_2.b
                    )
                )
                builder.a = jh.p_2.a
            }
            22 -> {
                builder.a = (owner as oi.c0_2).d
            }
            else -> {
                val serializer = owner as li.a_2
                // b!! throws NullPointerException when b is null, and the three elements are added
                // in the order first, second, third.
                mi.a_2.a(builder, "first", serializer.b!!.descriptor)
                mi.a_2.a(builder, "second", (serializer.d as li.c_2).descriptor)
                mi.a_2.a(builder, "third", (serializer.e as li.c_2).descriptor)
            }
        }
    }

    /**
     * Kind 25 passes node to encoder.N under the String from H0(encoder.a). Other kinds store node
     * in owner's field a.
     */
    fun setNode(node: pi.j_2) {
        when (kind) {
            25 -> {
                val encoder = owner as qi.c_2
                encoder.N(jh.n_2.H0(encoder.a) as String, node)
            }
            else -> (owner as kotlin.jvm.internal.y_2<Any?>).a = node
        }
    }

    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                invoke(p as Throwable?)
                return Unit
            }
            1 -> {
                invoke(p as Throwable?)
                return Unit
            }
            12 -> {
                // The projection's type, as in the built kind 12, then:
                val type = (p as yh.r_2).b
                // a(true) is tried only on c0_2 instances. A null from the safe cast or from
                // a(true) falls back to toString().
                var typeString = (type as? kotlin.jvm.internal.c0_2)?.a(true)
                if (typeString == null) {
                    typeString = type.toString()
                }
                // ... the variance prefix as in the built kind 12.
                return typeString
            }
            19 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            20 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            21 -> return describeElement((p as Number).toInt())
            22 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            23 -> return describeElement((p as Number).toInt())
            24 -> {
                buildDescriptor(p as mi.a_2)
                return Unit
            }
            25 -> {
                setNode(p as pi.j_2)
                return Unit
            }
            26 -> {
                setNode(p as pi.j_2)
                return Unit
            }
        }
        return null
    }

    fun invoke(e: Throwable?) {
        when (kind) {
            0 -> {
                // A failure is recorded as a PhotoActivityCallback state only when e is non-null.
                // The file path is removed from activeFiles on every call, under activeFilesLock
                // because the set is shared.
                if (e != null) {
                    (owner as DataStoreImpl<*>).state.update(PhotoActivityCallback(e))
                }
                val lock = DataStoreImpl.activeFilesLock
                val store = owner as DataStoreImpl<*>
                synchronized(lock) {
                    DataStoreImpl.activeFiles.remove(store.file.absolutePath)
                }
            }
            1 -> {
                val outputFuture = owner as androidx.work.n_2
                // A null e requires the future to be done, or require throws
                // IllegalArgumentException. A CancellationException cancels with interruption. Any
                // other failure passes its cause to j when present, and e itself otherwise.
                if (e == null) {
                    require(outputFuture.a.isDone())
                } else if (e is CancellationException) {
                    outputFuture.a.cancel(true)
                } else {
                    outputFuture.a.j(e.cause ?: e)
                }
            }
        }
    }
}
