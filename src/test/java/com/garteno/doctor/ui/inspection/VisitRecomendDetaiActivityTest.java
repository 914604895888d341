/*
 * Checks the screen for a recommended visit. Accepting sets the stub's recommendState and
 * doctorId, while refusing changes only recommendState. Taps made before a detail has loaded start
 * nothing.
 */
package com.garteno.doctor.ui.inspection;

import android.content.Intent;

import com.garteno.doctor.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class VisitRecomendDetaiActivityTest extends VisitTestCase {

    /** The recommended visit as a message of category 8 opens it: extra "id" = relevanceId. */
    private static VisitRecomendDetaiActivity openRecommendation() {
        loginDoctor();
        VisitRecomendDetaiActivity screen = launch(VisitRecomendDetaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitRecomendDetaiActivity.class).putExtra("id", "521"));
        // The refuse and accept labels mark the detail as loaded and not yet answered.
        idleUntil(() -> "拒绝接诊".equals(text(screen, R.id.tv_cancel)));
        assertEquals("确认接诊", text(screen, R.id.tv_sure_cure));
        return screen;
    }

    @Test
    public void acceptsARecommendation() {
        VisitRecomendDetaiActivity screen = openRecommendation();
        click(screen, R.id.tv_sure_cure);
        // After accepting, the cancel button offers to cancel the visit, and the stub holds
        // recommendState 1 and doctorId 1.
        idleUntil(() -> "取消就诊".equals(text(screen, R.id.tv_cancel)));
        assertEquals("1", Db.str(visit("521"), "recommendState"));
        assertEquals("1", Db.str(visit("521"), "doctorId"));
        assertEquals("已确认接诊", text(screen, R.id.tv_commit));
    }

    @Test
    public void refusesARecommendation() {
        VisitRecomendDetaiActivity screen = openRecommendation();
        click(screen, R.id.tv_cancel);
        // Refusing sets recommendState 2 and leaves doctorId at 101.
        idleUntil(() -> "您已拒绝接诊".equals(text(screen, R.id.tv_cancel)));
        assertEquals("2", Db.str(visit("521"), "recommendState"));
        assertEquals("101", Db.str(visit("521"), "doctorId"));
    }

    @Test
    public void tapsBeforeTheDetailCameDoNothing() throws Exception {
        loginDoctor();
        // Id 599 is launched and settled, then every action is tapped; none of them may start an
        // activity.
        VisitRecomendDetaiActivity screen = launch(VisitRecomendDetaiActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VisitRecomendDetaiActivity.class).putExtra("id", "599"));
        settle();
        click(screen, R.id.tv_sure_cure);
        click(screen, R.id.tv_cancel);
        popup(screen).findViewById(R.id.tv_collect).performClick();
        popup(screen).findViewById(R.id.tv_consult).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
