// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a data source the repositories are built from.
package com.pelvador.business.data.source.remote;

public class PlaybackDocumentRemoteDataSource {

    public static PlaybackDocumentRemoteDataSource getInstance() {
        return new PlaybackDocumentRemoteDataSource();
    }
}
