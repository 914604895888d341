// Stand-in for the live-streaming SDK (com.pelvador.*, not served here): only the members this app calls;
// a webinar's details as the watch classes read them.
package com.pelvador.business.data;

import java.util.List;

public class WebinarInfo {

    public static class Definition {
        public int valid;
        public String value;
    }

    public static class Stream {
        public String src;
    }

    public static class DataReport {
        public String topic;
        public String vfid;
        public String vid;
        public String vtype;
        public String guid;
    }

    public int is_publish_vr;
    public Definition SD;
    public Definition HD;
    public Definition UHD;
    public Definition A;
    public Definition HLS_HD;
    public Definition HLS_SD;
    public List<Stream> hlsStreams;
    public String rtmp_video;
    public DataReport data_report;
    public String session_id;
    public String webinar_id;
    public String join_id;
    public List<String> filters;
    public int status;
    public String video;
}
