// Part of the backend replacement (stubs/server): the forum, posts, comments, papers and the home news list.
package stub.server;

public class HomeRoutes {

    static void register(StubServer s) {
    }
}
