// Part of the backend replacement (stubs/server): the member's profile, assistants, messages, vouchers and settings.
package stub.server;

public class PersonRoutes {

    static void register(StubServer s) {
    }
}
