// Part of the backend replacement (stubs/server): hospitals, cooperation, departments' groups, doctors and recommendations.
package stub.server;

public class HospitalRoutes {

    static void register(StubServer s) {
    }
}
