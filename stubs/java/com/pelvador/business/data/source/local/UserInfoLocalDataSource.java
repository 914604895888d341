// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a data source the repositories are built from.
package com.pelvador.business.data.source.local;

public class UserInfoLocalDataSource {

    public static UserInfoLocalDataSource getInstance() {
        return new UserInfoLocalDataSource();
    }
}
