/*
 * Drives the message list reached from the 我的 tab. A shared helper opens the list and checks its
 * three seeded titles in order. Each test then taps one message and checks the screen it starts.
 * It also checks that the stub server's record for that message now has isRead set to "1".
 */
package com.garteno.doctor.ui.person;

import com.garteno.doctor.R;
import com.garteno.doctor.ui.inspection.VisitRecomendDetaiActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

public class MessageActivityTest extends PersonTestCase {

    private MessageActivity messages() {
        MessageActivity messages = open(loginDoctor(), "消息通知", MessageActivity.class);
        // Rows arrive after the screen starts, so the helper waits for the last title before it
        // reads the whole list.
        idleUntil(() -> find(root(messages), "欢迎使用") != null);
        assertEquals(Arrays.asList("新的就诊推荐", "资料审核通过", "欢迎使用"), texts(messages.findViewById(R.id.recyclerView)));
        return messages;
    }

    @Test
    public void opensAnUnreadMessageAndMarksItRead() {
        MessageActivity messages = messages();
        clickText(root(messages), "资料审核通过");
        MessageDetailActivity detail = next(messages, MessageDetailActivity.class);
        assertEquals("资料审核通过", text(detail, R.id.tv_message_title));
        assertEquals("2024-05-02 09:00:00", text(detail, R.id.tv_date));
        assertEquals("您的医生资料已审核通过。", text(detail, R.id.tv_content));
        assertEquals("1", field("messages", "7202", "isRead"));
    }

    @Test
    public void aRecommendationOpensTheRecommendedVisit() {
        MessageActivity messages = messages();
        clickText(root(messages), "新的就诊推荐");
        VisitRecomendDetaiActivity visit = next(messages, VisitRecomendDetaiActivity.class);
        // The recommendation hands the visit id 521 to the visit screen as its "id" extra; this id
        // differs from the message's own record, 7204.
        assertEquals("521", visit.getIntent().getStringExtra("id"));
        assertEquals("1", field("messages", "7204", "isRead"));
    }
}
