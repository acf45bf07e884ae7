/*
 * Suspending call that passes the stored request to loader.source.f.
 */
package app.fetch

public final class LoadRequestCoroutine(
    private val loader: RequestLoader,
    private val request: c2.a_2
) {
    suspend fun run(): Any? {
        return loader.source.f(request)
    }
}
