// Part of the backend replacement (stubs/server): collections, news, meetings and trainings.
package stub.server;

public class CollectRoutes {

    static void register(StubServer s) {
    }
}
