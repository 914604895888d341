// Part of the backend replacement (stubs/server): visits and what a doctor does with them.
package stub.server;

public class VisitRoutes {

    static void register(StubServer s) {
    }
}
