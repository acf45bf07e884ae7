/*
 * Loads a request by wrapping a LoadRequestCoroutine run in ih.b_2.f and passing the result
 * through n0_2.b.
 */
package app.fetch

import c2.g_2
import com.facebook.applinks.b_2
import app.analytics.n0_2
import hi.u_2

public class RequestLoader(source: g_2) {
    val source: b_2 = source

    fun load(request: c2.a_2): kb.b_2 {
        return n0_2.b(
            ih.b_2.f(
                hd.d_2.a(u_2.a),
                { LoadRequestCoroutine(this@RequestLoader, request).run() }
            )
        )
    }
}
