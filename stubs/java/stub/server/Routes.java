// Stand-in server: one area's endpoints, listed in BackendServer.AREAS.
package stub.server;

/** Adds one area's endpoints with BackendServer.get/post. */
public interface Routes {
    void register();
}
