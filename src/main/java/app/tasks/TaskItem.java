package app.tasks;

/** One permission request of a batch: the permission it asks for (AppUtils.checkPermission). */
public class TaskItem {
    private final String permission;

    public TaskItem(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
