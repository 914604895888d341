package com.garteno.doctor.ui.home;

import com.garteno.doctor.MainActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends HomeTestCase {

    @Test
    public void theHomeTabListsTheNewsNewestFirst() {
        MainActivity main = loginDoctor();
        idleUntil(() -> list(main).getAdapter().getItemCount() == 2);
        assertEquals("[冬季心脏保健提示, 2026-01-06 08:00]", texts(row(main, 0)).toString());
        assertEquals("[心血管病防治指南更新, 2026-01-05 08:00]", texts(row(main, 1)).toString());
    }
}
