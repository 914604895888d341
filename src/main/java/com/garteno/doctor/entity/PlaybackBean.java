/*
 * Holds code, msg and a data block that lists playback items with a total count. It does not
 * extend BaseBean and has no accessors, only public fields, some of them snake_case, such as
 * webinar_id and start_time.
 */
package com.garteno.doctor.entity;

import java.util.List;

public class PlaybackBean {

    public String code;
    public Data data;
    public String msg;

    public static class Data {

        public int total;
        public List<Playback> lists;

        public static class Playback {

            public int webinar_id;
            public String user_id;
            public String subject;
            public String thumb;
            public String start_time;
            public String topics;
            public int pv;
            public int verify;
            public String desc;
            public int status;
        }
    }
}
