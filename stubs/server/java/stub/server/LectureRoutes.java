// Part of the backend replacement (stubs/server): lectures, articles, videos, orders and payment.
package stub.server;

public class LectureRoutes {

    static void register(StubServer s) {
    }
}
