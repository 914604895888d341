/*
 * Checks the home tab's news list after login: the two seed items appear newest first, and tapping
 * a row opens MyWebActivity with that item's title and detail URL.
 */
package com.garteno.doctor.ui.home;

import com.garteno.doctor.MainActivity;
import com.garteno.doctor.R;
import com.garteno.doctor.ui.common.MyWebActivity;

import org.junit.Test;

import static com.garteno.doctor.ui.inspection.MeetingTrainActivityTest.heart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class HomeFragmentTest extends HomeTestCase {

    @Test
    public void theHomeTabListsTheNewsNewestFirst() {
        MainActivity main = loginDoctor();
        // Waits for the list to fill from the server before any row is read.
        idleUntil(() -> list(main).getAdapter().getItemCount() == 2);
        assertEquals("[冬季心脏保健提示, 2026-01-06 08:00]", texts(row(main, 0)).toString());
        assertEquals("[心血管病防治指南更新, 2026-01-05 08:00]", texts(row(main, 1)).toString());
    }

    @Test
    public void aNewsRowOpensThatItemsPage() {
        MainActivity main = loginDoctor();
        idleUntil(() -> list(main).getAdapter().getItemCount() == 2);
        // Tapping row 1, the older item, shows that the page opened belongs to the tapped row and
        // not to the first one.
        row(main, 1).performClick();
        MyWebActivity web = next(main, MyWebActivity.class);
        assertEquals("心血管病防治指南更新", text(web, R.id.tv_title_name));
        assertEquals("https://www.app-server.example/treatHeartFront/rest/information/info/findDetail.do?id=601",
                shadowOf(web.webView).getLastLoadedUrl());
        // Waits until the heart shows the uncollected drawable, so the item's state has loaded
        // before the test ends.
        idleUntil(() -> heart(web) == R.drawable.like_gray);
    }
}
