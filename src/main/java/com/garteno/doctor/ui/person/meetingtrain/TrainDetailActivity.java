/*
 * Shows a training exactly like a meeting detail, changing only the prefix of the time line.
 */
package com.garteno.doctor.ui.person.meetingtrain;

/**
 * 培训详情：与会议详情相同
 */
public class TrainDetailActivity extends MeetingDetailActivity {

    @Override
    protected String timeLabel() {
        return "培训时间：";
    }
}
