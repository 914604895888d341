/*
 * Tests department picking on the profile screen, where the list shows each first-level department
 * with its second-level children. The tests choose departments and save, recover after a child
 * list fails by pulling the empty list up, keep a refreshed list scrollable after a child list
 * fails, and keep choices across row recycling. Failing child lists come from swapping the stub's
 * route and restoring it in finally.
 */
package com.garteno.doctor.ui.person;

import android.os.SystemClock;
import android.view.MotionEvent;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;

import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import in.srain.cube.views.ptr.PtrFrameLayout;
import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class KeshiListActivityTest extends PersonTestCase {

    /**
     * Path of the stub route that returns the second-level departments of a first-level id.
     */
    private static final String CHILDREN = "rest/hospital/administrative/second/list.do";

    /** The stub's route of the second-level departments, to put back after a test has answered them with a failure. */
    @SuppressWarnings("unchecked")
    private static StubServer.Route childRoute() throws Exception {
        // StubServer keeps its routes in a private map keyed by path, read here by reflection to
        // get the handler now installed.
        Field routes = StubServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        return ((Map<String, StubServer.Route>) routes.get(server)).get(CHILDREN);
    }

    /** More first-level departments of the doctor's hospital, with no children, so the list scrolls. */
    private static void addDepartments(int count) {
        // Numbered 科室1 up to 科室count.
        for (int i = 1; i <= count; i++) {
            JsonObject depart = new JsonObject();
            depart.addProperty("hospitaId", "1");
            depart.addProperty("name", "科室" + i);
            server.db.insert("departments", depart);
        }
    }

    @Test
    public void picksSeveralDepartmentsForTheProfile() {
        EditPersonActivity edit = open(loginDoctor(), "个人信息", EditPersonActivity.class);
        click(edit, R.id.ll_part);
        KeshiListActivity keshi = next(edit, KeshiListActivity.class);
        idleUntil(() -> find(root(keshi), "心外科") != null);
        // Two first-level departments, each followed by its children, in the order shown.
        assertEquals(Arrays.asList("内科", "心内科", "呼吸内科", "外科", "心外科"), texts(keshi.findViewById(R.id.recyclerView)));
        clickText(root(keshi), "呼吸内科");
        clickText(root(keshi), "心外科");
        clickText(root(keshi), "保存");
        result(keshi, edit);
        assertEquals("呼吸内科,心外科", text(edit, R.id.tv_part));

        clickText(root(edit), "保存");
        idleUntil(edit::isFinishing);
        // First-level ids, then second-level ids, each in the order picked, with the names joined
        // by commas.
        assertEquals("11,12", field("members", "1", "administrativeOneId"));
        assertEquals("112,121", field("members", "1", "administrativeTwoId"));
        assertEquals("呼吸内科,心外科", field("members", "1", "administrativeName"));
    }

    @Test
    public void loadsAllDepartmentsAgainAfterAChildListFailed() throws Exception {
        StubServer.Route children = childRoute();
        // Fails only for first-level id 12 and hands every other request to the original route, so
        // part of the list loads.
        server.route(CHILDREN, false, r -> "12".equals(r.get("hospitalAdministrativeFirstId")) ? StubServer.fail("科室加载失败") : children.handle(r));
        KeshiListActivity keshi;
        try {
            EditPersonActivity edit = open(loginDoctor(), "个人信息", EditPersonActivity.class);
            click(edit, R.id.ll_part);
            keshi = next(edit, KeshiListActivity.class);
            expectToast("科室加载失败");
        } finally {
            // Put back before the pull, so the reload can succeed.
            server.route(CHILDREN, false, children);
        }
        // a pull up on the empty list loads the departments again
        PtrFrameLayout ptr = (PtrFrameLayout) keshi.findViewById(R.id.rotate_header_list_view_frame);
        idleUntil(() -> !ptr.isRefreshing());
        long t = SystemClock.uptimeMillis();
        // Down at y 400 and up at y 100: a 300-pixel upward drag with no move events.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        idleUntil(() -> find(root(keshi), "心外科") != null);
        // The full list again, the same as a clean load.
        assertEquals(Arrays.asList("内科", "心内科", "呼吸内科", "外科", "心外科"), texts(keshi.findViewById(R.id.recyclerView)));
    }

    @Test
    public void aRefreshWhoseChildListFailsLeavesTheListScrollable() throws Exception {
        // Ten added plus the two seeded first-level departments make 12 rows, enough to scroll.
        addDepartments(10);
        EditPersonActivity edit = open(loginDoctor(), "个人信息", EditPersonActivity.class);
        click(edit, R.id.ll_part);
        KeshiListActivity keshi = next(edit, KeshiListActivity.class);
        RecyclerView list = (RecyclerView) keshi.findViewById(R.id.recyclerView);
        PtrFrameLayout ptr = (PtrFrameLayout) keshi.findViewById(R.id.rotate_header_list_view_frame);
        // Also waits for the first refresh to end, so the pull below starts a new one.
        idleUntil(() -> list.getAdapter().getItemCount() == 12 && !ptr.isRefreshing());

        StubServer.Route children = childRoute();
        server.route(CHILDREN, false, r -> StubServer.fail("科室加载失败"));
        try {
            // a pull down refreshes the shown list
            long t = SystemClock.uptimeMillis();
            // Down at y 100, then move and up at y 700: a 600-pixel downward drag.
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 700, 0));
            ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 700, 0));
            expectToast("科室加载失败");
        } finally {
            server.route(CHILDREN, false, children);
        }
        // After the failed refresh, scrolling past the end and idling must not throw.
        list.scrollBy(0, 3000);
        idle();
    }

    @Test
    public void choicesStayWhenTheListScrolls() {
        addDepartments(20);
        EditPersonActivity edit = open(loginDoctor(), "个人信息", EditPersonActivity.class);
        click(edit, R.id.ll_part);
        KeshiListActivity keshi = next(edit, KeshiListActivity.class);
        RecyclerView list = (RecyclerView) keshi.findViewById(R.id.recyclerView);
        // 20 added rows plus the 2 seeded ones.
        idleUntil(() -> list.getAdapter().getItemCount() == 22);
        clickText(row(list, 0), "呼吸内科");
        // Fetching row 21 scrolls the list to its end, taking row 0 off screen before it is looked
        // up again.
        row(list, 21);
        clickText(row(list, 1), "心外科");
        // The 呼吸内科 choice survives row 0 being bound again.
        assertTrue(((CheckBox) find(row(list, 0), "呼吸内科")).isChecked());
        clickText(root(keshi), "保存");
        result(keshi, edit);
        assertEquals("呼吸内科,心外科", text(edit, R.id.tv_part));
    }
}
