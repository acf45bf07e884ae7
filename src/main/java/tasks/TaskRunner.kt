package tasks

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Runs the app's blocking work (TV requests) off the main thread. */
object TaskRunner {
    private val pool = Executors.newCachedThreadPool { Thread(it, "TaskRunner").apply { isDaemon = true } }

    /** Runs [task] on [executor], or on the app's background pool when it is null. */
    @JvmStatic
    fun execute(task: () -> Any?, executor: Executor?) {
        (executor ?: pool).execute { task() }
    }
}
