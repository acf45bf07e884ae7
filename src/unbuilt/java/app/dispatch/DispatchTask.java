/*
 * Runnable that passes its stored TaskArgument to the stored TaskHandler when it runs. All three
 * fields are fixed by the constructor, and run only reads them.
 */
package app.dispatch;

import tasks.TaskArgument;

import crashlytics.TaskHandler;

public final class DispatchTask implements Runnable {
    /**
     * The type argument is stored as mode. A null target makes run fail with NullPointerException.
     */
    public DispatchTask(TaskHandler target, TaskArgument arg, int type) {
        this.mode = type;
        this.target = target;
        this.argument = arg;
    }

    // Every mode forwards the argument to the handler the same way.
    @Override
    public final void run() {
        int m = mode;
        TaskArgument arg = this.argument;
        TaskHandler target = this.target;
        switch (m) {
            default:
                target.handle(arg);
                break;
            case 0:
                target.handle(arg);
                break;
        }
    }

    public final TaskHandler target;
    public final TaskArgument argument;
    public final int mode;

}
