// Stand-in: the service connection of a ServiceConnectionManager (manager is read when the binder arrives).
package ipc;

public final class ManagerServiceConnection {
    public final Object manager;

    public ManagerServiceConnection(Object manager) {
        this.manager = manager;
    }
}
