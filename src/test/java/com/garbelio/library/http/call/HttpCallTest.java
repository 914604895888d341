/*
 * Exercises the HTTP call builder against the stub server, using a freshly launched LoginActivity
 * as context. The fields record whether the success or failure callback fired and which bean the
 * failure carried. The tests cover a refused connection, an expired token, a silent error code, a
 * server message shown or suppressed, and calls missing params, context or a fitting bean class.
 * Within one test the flags are reset by hand between calls, because JUnit only gives each test a
 * fresh instance.
 */
package com.garbelio.library.http.call;

import android.content.Intent;

import com.garteno.doctor.AppTestCase;
import com.garteno.doctor.R;
import com.garteno.doctor.entity.DepartDataBean;
import com.garteno.doctor.ui.login.LoginActivity;
import com.garteno.doctor.utils.Utils;
import com.garbelio.library.base.BaseBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.util.HashMap;

import stub.server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HttpCallTest extends AppTestCase {

    private static final String URL = "http://www.service-host.example/treatHeartFront/";
    /**
     * Set from the callbacks and polled through idleUntil, which runs the main looper until they
     * change.
     */
    private boolean succeeded, failed;
    /**
     * Stays null when the failure had no parsed body, as for a network error or an unparsable
     * reply.
     */
    private BaseBean failedBean;

    private void call(String path) {
        call(path, false);
    }

    /**
     * Posts empty params to the base URL plus the path, with a newly launched LoginActivity as
     * context.
     */
    private void call(String path, boolean unShowToast) {
        LoginActivity activity = launch(LoginActivity.class);
        HttpBuilder builder = HttpCall.post().setContext(activity).setParams(new HashMap<String, String>())
                .setUrl(URL + path);
        if (unShowToast) builder.setUnShowToast();
        call(builder, BaseBean.class);
    }

    private void call(HttpBuilder builder, Class<? extends BaseBean> beanClass) {
        builder.build().call(new HttpCallBack<BaseBean>() {
            @Override
            public void successful(String result, int id, BaseBean bean) {
                succeeded = true;
            }

            @Override
            public void defeated(BaseBean bean, Exception e, int id) {
                failed = true;
                failedBean = bean;
            }
        }, beanClass);
    }

    @Test
    public void aNetworkErrorToastsAndReportsFailure() throws Exception {
        int closedPort;
        // Binding port 0 takes a free port; closing it right away leaves a port that refuses
        // connections.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(StubServer.SERVER_SETTING, "http://localhost:" + closedPort);
        try {
            call("rest/systemDictionary/list.do");
            idleUntil(() -> failed);
        } finally {
            // Restoring the stub address in finally keeps later tests pointed at the server even
            // if the wait fails.
            System.setProperty(StubServer.SERVER_SETTING, server.address());
        }
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_erro), ShadowToast.getTextOfLatestToast());
        assertNull(failedBean);
    }

    @Test
    public void anExpiredTokenSendsTheUserBackToLogIn() {
        loginDoctor();
        // Changing the stored token makes the login's token stale, so the next authenticated call
        // is rejected.
        server.db.find("members", "id", "1").addProperty("token", "another-device");
        call("rest/member/updateMember.do");
        expectToast("您长时间未登录，请重新登录");
        assertNull(Utils.getUser());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        // The expired-token path logs out and opens login without calling either callback.
        assertFalse(succeeded || failed);
    }

    @Test
    public void aSilentFailureShowsNothing() {
        server.route("test/silent.do", false, r -> StubServer.fail(-100, "静默失败"));
        call("test/silent.do");
        idleUntil(() -> failed);
        assertNull(ShadowToast.getTextOfLatestToast());
        // A -100 result raises no toast but still reaches defeated with its parsed bean.
        assertEquals(-100, failedBean.getResult());
    }

    @Test
    public void otherFailuresToastTheServersMessageUnlessAskedNotTo() {
        call("rest/no/such.do");
        idleUntil(() -> failed);
        assertEquals("接口不存在：rest/no/such.do", ShadowToast.getTextOfLatestToast());

        // Clearing the toast and the flag lets the second call, with toasts turned off, be judged
        // on its own.
        ShadowToast.reset();
        failed = false;
        call("rest/no/such.do", true);
        idleUntil(() -> failed);
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aCallWithoutParamsContextOrAMatchingBeanStillAnswers() {
        server.route("test/text.do", false, r -> StubServer.ok("文本"));
        LoginActivity activity = launch(LoginActivity.class);
        // No setParams here, yet the call still reaches successful.
        call(HttpCall.post().setContext(activity).setUrl(URL + "test/text.do"), BaseBean.class);
        idleUntil(() -> succeeded);

        // The text reply does not parse as DepartDataBean, so defeated receives a null bean.
        call(HttpCall.post().setContext(activity).setParams(new HashMap<String, String>()).setUrl(URL + "test/text.do"), DepartDataBean.class);
        idleUntil(() -> failed);
        assertNull(failedBean);

        failed = false;
        call(HttpCall.post().setParams(new HashMap<String, String>()).setUrl(URL + "test/text.do"), BaseBean.class);
        // Without a context the failure arrives before any idling, together with the network-error
        // toast.
        assertTrue(failed);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.internet_erro), ShadowToast.getTextOfLatestToast());
    }
}
