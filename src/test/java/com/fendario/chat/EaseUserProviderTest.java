/*
 * Robolectric tests of the EaseUI profile provider and EaseUserProvider.getUser, with ask turning
 * the asynchronous callback into a blocking result through a CompletableFuture. The first test
 * covers the fixed ids and users stored with setUser. The second starts ChatServer on a free port
 * with users 8 and 9, points chat.server at it, and expects the provider to return null until a
 * fetch succeeds and a stopped server to give a failed request.
 */
package com.fendario.chat;

import static org.junit.Assert.*;

import com.fendario.chat.base.AppManager;
import com.fendario.chat.base.BaseResponse;
import com.fendario.chat.bean.InfoBean;
import com.fendario.chat.net.AjaxCallback;
import com.fendario.chat.util.EaseUserProvider;
import com.hyphenate.easeui.EaseUI;
import com.sun.net.httpserver.HttpServer;

import java.util.Properties;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.ChatServer;

@RunWith(RobolectricTestRunner.class)
public class EaseUserProviderTest {
    /**
     * This is taken from the EaseUI singleton each time a test instance is built;
     * AppManager.onCreate is where the shown code registers it.
     */
    private final EaseUI.EaseUserProfileProvider provider = EaseUI.getInstance().getUserProfileProvider();

    private static BaseResponse<InfoBean> ask(String id) throws Exception {
        CompletableFuture<BaseResponse<InfoBean>> answer = new CompletableFuture<>();
        EaseUserProvider.getUser(id, new AjaxCallback<BaseResponse<InfoBean>>() {
            @Override
            public void onResponse(BaseResponse<InfoBean> response, int requestId) {
                answer.complete(response);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                answer.completeExceptionally(e);
            }
        });
        // A reply has ten seconds to arrive; an error from the callback is rethrown as
        // ExecutionException, and no callback at all gives TimeoutException.
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void answersLocally() throws Exception {
        assertNull(provider.getUser(null));
        assertEquals("客服", provider.getUser("2516").getNickname());
        assertEquals(2516, provider.getUser("2516").getId());
        assertEquals("系统消息", provider.getUser("system_notice").getNickname());
        EaseUserProvider.setUser("7", "a.png", "Ann");
        InfoBean local = ask("7").m_object;
        assertEquals(7, local.t_id);
        assertEquals("Ann", local.t_nickName);
        assertEquals("a.png", provider.getUser("7").getAvatar());
    }

    @Test
    public void fetchesUsersNotStored() throws Exception {
        Properties users = new Properties();
        users.setProperty("8", "Bob,b.png");
        users.setProperty("9", "Cy,c.png");
        HttpServer server = ChatServer.start(0, users);
        System.setProperty("chat.server", "http://localhost:" + server.getAddress().getPort() + "/");
        AppManager.getInstance().setUserInfo(new InfoBean());
        // User 9 is stored with an empty nickname and no avatar, yet the loop still expects null
        // from the provider and a server fetch for it.
        EaseUserProvider.setUser("9", null, "");
        for (String id : new String[] {"8", "9"}) {
            assertNull(provider.getUser(id));
            assertEquals(1, ask(id).m_istatus);
        }
        assertEquals("Bob", provider.getUser("8").getNickname());
        assertEquals("c.png", provider.getUser("9").getAvatar());
        // The id 404 is not among the server's users, so the server answers status 0 with no
        // m_object.
        assertEquals(0, ask("404").m_istatus);
        server.stop(0);
        // Once the server is stopped the connection fails, onFailure routes to the test's onError,
        // and get throws ExecutionException.
        assertThrows(ExecutionException.class, () -> ask("10"));
    }
}
