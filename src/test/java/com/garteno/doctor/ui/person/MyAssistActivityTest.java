/*
 * Covers the assistant list of the 我的 tab and the add screen it opens. The tests remove an
 * assistant through a confirm dialog and page by pull-up, both on the plain list and on a keyword
 * search. They also apply to a found assistant twice. Each test seeds or reads the stub server's
 * tables, so the assertions check both the rows shown and the records the app wrote.
 */
package com.garteno.doctor.ui.person;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;

import com.garteno.doctor.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class MyAssistActivityTest extends PersonTestCase {

    @Test
    public void listsTheAssistantsAndRemovesOne() {
        MyAssistActivity assist = open(loginDoctor(), "我的医助", MyAssistActivity.class);
        idleUntil(() -> find(root(assist), "王医助") != null);
        // The removal only happens after the dialog's 确定. The row disappearing and record 7101
        // being gone must both hold.
        clickText(root(assist), "删除");
        clickText(dialog().getWindow().getDecorView(), "确定");
        idleUntil(() -> find(root(assist), "王医助") == null);
        assertNull(record("assistants", "7101"));
    }

    @Test
    public void loadsTheNextPageWhenPulledUp() {
        // Sixteen extra links plus the seeded one make seventeen. The first page shows 15, and one
        // pull-up fetches the remaining 2, so the count goes from 15 to 17.
        for (int i = 0; i < 16; i++) {
            JsonObject a = new JsonObject();
            a.addProperty("memberId", "1");
            a.addProperty("toMemberId", "7002");
            a.addProperty("state", "1");
            server.db.insert("assistants", a);
        }
        MyAssistActivity assist = open(loginDoctor(), "我的医助", MyAssistActivity.class);
        RecyclerView list = (RecyclerView) assist.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == 15);
        pullUp(assist);
        idleUntil(() -> list.getAdapter().getItemCount() == 17);
    }

    @Test
    public void loadsTheNextPageOfASearchWhenPulledUp() {
        // Sixteen members match the keyword. The first search page holds 15, and the pull-up
        // brings the sixteenth.
        for (int i = 0; i < 16; i++) {
            JsonObject m = new JsonObject();
            m.addProperty("nickName", "孙医助" + i);
            m.addProperty("type", "2");
            server.db.insert("members", m);
        }
        MyAssistActivity assist = open(loginDoctor(), "我的医助", MyAssistActivity.class);
        clickText(root(assist), "添加助理");
        AddAssistActivity add = next(assist, AddAssistActivity.class);
        RecyclerView list = (RecyclerView) add.findViewById(R.id.recyclerView);
        idleUntil(() -> find(root(add), "王医助") != null);
        type(add, R.id.et_search, "孙");
        // The search is triggered by dispatching an enter-key release to the search field.
        add.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // The wait also requires the default row to vanish, so the count of 15 belongs to the
        // search and not to the first unfiltered page.
        idleUntil(() -> find(root(add), "王医助") == null && list.getAdapter().getItemCount() == 15);
        pullUp(add);
        idleUntil(() -> list.getAdapter().getItemCount() == 16);
    }

    @Test
    public void findsAnAssistantByKeywordAndApplies() {
        MyAssistActivity assist = open(loginDoctor(), "我的医助", MyAssistActivity.class);
        clickText(root(assist), "添加助理");
        AddAssistActivity add = next(assist, AddAssistActivity.class);
        idleUntil(() -> find(root(add), "王医助") != null);
        type(add, R.id.et_search, "赵");
        add.findViewById(R.id.et_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        idleUntil(() -> find(root(add), "王医助") == null && find(root(add), "赵医助") != null);
        // Applying writes a record from the logged-in doctor, memberId "1", with state "0". The
        // second tap on the same row must be refused with a different toast.
        clickText(root(add), "添加");
        expectToast("已经提交申请");
        JsonObject applied = server.db.find("assistants", "toMemberId", "7002");
        assertEquals("1", applied.get("memberId").getAsString());
        assertEquals("0", applied.get("state").getAsString());

        clickText(root(add), "添加");
        expectToast("已经申请过该医助");
    }
}
