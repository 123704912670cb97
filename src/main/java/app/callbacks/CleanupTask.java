/*
 * Runnable with two shared instances: RESET (kind 0) only reads the static D field of the capture
 * class, and STOP, like any nonzero kind, calls the static g method.
 */
package app.callbacks;

public final class CleanupTask implements Runnable {

    public static final CleanupTask RESET = new CleanupTask(0);
    public static final CleanupTask STOP = new CleanupTask(1);

    public final int kind;

    public CleanupTask(int type) {
        kind = type;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                androidx.camera.core.f_2.e_2 defaults = androidx.camera.core.f_2.D;
                return;
            default:
                com.meizu.cloud.pushsdk.f.a_2.g();
                return;
        }
    }
}
