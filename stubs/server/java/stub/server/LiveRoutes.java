// Part of the backend replacement (stubs/server): live lectures and playbacks (the live SDK's web API too).
package stub.server;

public class LiveRoutes {

    static void register(StubServer s) {
    }
}
