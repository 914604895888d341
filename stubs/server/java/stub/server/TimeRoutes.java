// Part of the backend replacement (stubs/server): the doctor's visiting times.
package stub.server;

public class TimeRoutes {

    static void register(StubServer s) {
    }
}
