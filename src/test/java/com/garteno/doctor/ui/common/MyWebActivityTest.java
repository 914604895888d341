package com.garteno.doctor.ui.common;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.garbelio.library.hybrid.HybridConstans;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.server.Db;

import static com.garteno.doctor.ui.inspection.MeetingTrainActivityTest.heart;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class MyWebActivityTest extends AppTestCase {

    @Test
    public void aLinkWithAnIdOpensTheNewsItemThatCanBeCollectedAndShared() {
        loginDoctor();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("garteno://information?id=601"));
        // Resolving the intent, rather than naming the class, shows that the manifest's filter
        // matches the link.
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        assertEquals(MyWebActivity.class.getName(), found.activityInfo.name);
        MyWebActivity web = launch(MyWebActivity.class, intent.setClassName(found.activityInfo.packageName, found.activityInfo.name));
        assertEquals("资讯详情页", text(web, R.id.tv_title_name));
        assertEquals("https://www.medclinic.example/treatHeartFront/rest/information/info/findDetail.do?id=601",
                shadowOf(web.webView).getLastLoadedUrl());
        // Waits until the heart shows the uncollected drawable before tapping it.
        idleUntil(() -> heart(web) == R.drawable.like_gray);

        click(web, R.id.iv_right_collect);
        expectToast("收藏成功");
        assertEquals(R.drawable.like_yellow, heart(web));
        JsonObject collect = server.db.find("collects", "relevanceId", "601");
        // Joining member 1 and type 4 into "1/4" checks both fields in one assertion.
        assertEquals("1/4", Db.str(collect, "memberId") + "/" + Db.str(collect, "type"));

        click(web, R.id.iv_right);
        // The test environment has no share client, so sharing reports failure.
        expectToast("分享失败没有安装分享客户端");

        web.callNative(HybridConstans.URL_TASK, "http://www.medclinic.example/page.html");
        // settle lets the posted load run before the web view's last URL is read.
        settle();
        assertEquals("http://www.medclinic.example/page.html", shadowOf(web.webView).getLastLoadedUrl());
    }

    @Test
    public void aTapBeforeTheNewsItemHasArrivedDoesNothing() {
        loginDoctor();
        MyWebActivity web = launch(MyWebActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("garteno://information?id=999"))
                .setClass(RuntimeEnvironment.getApplication(), MyWebActivity.class));
        expectToast("资讯不存在");
        click(web, R.id.iv_right_collect);
        // settle gives any request from the tap time to land before checking that no collect row
        // exists.
        settle();
        assertEquals(0, server.db.table("collects").size());
    }
}
