/*
 * Names each new thread IronSourceThread-N, with N rising from 1 per factory; the atomic counter
 * keeps names unique under concurrent calls.
 */
package app.bridge2

import java.util.Locale
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

internal class IronSourceThreadFactory : ThreadFactory {
    private val threadCounter = AtomicInteger()

    override fun newThread(r: Runnable): Thread =
        Thread(
            r,
            String.format(Locale.ENGLISH, "%s-%d", "IronSourceThread", threadCounter.incrementAndGet()),
        )
}
