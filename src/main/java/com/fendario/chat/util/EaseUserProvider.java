/*
 * Resolves chat user ids to EaseUI profiles with nickname and avatar. getUser first handles a few
 * fixed ids, then the local ChatUserDao cache, and only then the server. Results always reach an
 * optional AjaxCallback, but the return value is null whenever a network fetch is started. setUser
 * and the fetch path both write to the same cache, so later lookups for that id are answered
 * locally.
 */
package com.fendario.chat.util;

import com.hyphenate.easeui.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.fendario.chat.R;
import com.fendario.chat.base.AppDatabase;
import com.fendario.chat.base.AppManager;
import com.fendario.chat.base.BaseResponse;
import com.fendario.chat.bean.ChatUserBean;
import com.fendario.chat.bean.InfoBean;
import com.fendario.chat.constant.ChatApi;
import com.fendario.chat.dao.ChatUserDao;
import com.fendario.chat.net.AjaxCallback;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 用户信息提供类，自己从服务器获取用户昵称和头像，数据库中有就不会重新下载
 */
public class EaseUserProvider implements EaseUI.EaseUserProfileProvider {
    /**
     * 构造基础Response。抽取出来以供复用。
     */
    protected static BaseResponse<InfoBean> buildResponse(EaseUser user) {
        // Shapes a locally built profile like a successful server reply (status 1), so callbacks
        // can treat cached and fetched users the same way as the check in the network branch.
        BaseResponse<InfoBean> response = new BaseResponse<>();
        response.m_istatus = 1;
        InfoBean bean = new InfoBean();
        bean.t_nickName = user.getNickname();
        bean.t_id = user.getId();
        bean.t_handImg = user.getAvatar();
        response.m_object = bean;
        return response;
    }

    /**
     * @param username 用户id，本地数据库先找，若没有，则去服务器查。
     */
    @Override
    public EaseUser getUser(String username) {
        return getUser(username, null);
    }

    /**
     * Local hits call the callback synchronously with id 0 before returning. A network fetch
     * returns null at once and delivers the server response later, so callers needing the data
     * must use the callback.
     */
    public static EaseUser getUser(String username, final AjaxCallback<BaseResponse<InfoBean>> callback) {
        if (username == null) {
            return null;
        }
        AppDatabase appDatabase = AppManager.getAppDatabase();
        // The cache lookup runs before the fixed-id checks, though only the later branches use its
        // result.
        ChatUserBean chatUserBean = appDatabase.chatUserDao().findById(username);
        final ChatUserDao dao = appDatabase.chatUserDao();
        // 客服账号
        if (username.equals("2516") || username.equals("2766")) {
            EaseUser user = new EaseUser(username);
            user.setAvatar("https://files.example/message_online.png");
            user.setNickname(AppManager.getInstance().getApplication().getResources().getString(R.string.customer_service));
            // The id is parsed from the username, which is numeric for both of these fixed
            // accounts.
            user.setId(Integer.valueOf(username));
            if (callback != null) {
                callback.onResponse(buildResponse(user), 0);
            }
            return user;
        }
        // This id gets a fixed profile with no numeric id set, and it never touches the database
        // or network.
        if (username.equals("system_notice")) {
            EaseUser user = new EaseUser(username);
            user.setAvatar("https://files.example/message_system.png");
            user.setNickname(AppManager.getInstance().getApplication().getResources().getString(R.string.system_message));
            if (callback != null) {
                callback.onResponse(buildResponse(user), 0);
            }
            return user;
        }
        // A cached row whose nickname is null or empty counts as a miss and is fetched again.
        if (chatUserBean == null || chatUserBean.getNickName() == null || chatUserBean.getNickName().isEmpty()) {
            Map<String, String> map = new HashMap<>();
            // The request sends both the signed-in user's id and the id being looked up, wrapped
            // into one "param" value by ParamUtil.
            map.put("userId", Integer.toString(AppManager.getInstance().getUserInfo().t_id));
            map.put("coverUserId", username);
            OkHttpUtils.post().url(ChatApi.GET_USER_DATA).addParams("param", ParamUtil.getParam(map)).build()
                    .execute(new AjaxCallback<BaseResponse<InfoBean>>() {
                        @Override
                        public void onResponse(BaseResponse<InfoBean> response, int id) {
                            if (response != null && response.m_istatus == 1) {
                                final InfoBean object = response.m_object;
                                if (object != null) {
                                    // The row is read again inside the callback rather than
                                    // reusing chatUserBean, so the merge uses the cache as it is
                                    // when the reply arrives.
                                    ChatUserBean user = dao.findById(username);
                                    if (user == null) {
                                        user = new ChatUserBean();
                                        user.setT_id(username);
                                        user.setHeadUrl(object.t_handImg);
                                        user.setNickName(object.t_nickName);
                                    } else {
                                        user.setNickName(object.t_nickName);
                                        user.setHeadUrl(object.t_handImg);
                                    }
                                    dao.insert(user);
                                }
                            }
                            // The callback receives the raw response even when the status is not 1
                            // or m_object is null, so callers must check both.
                            if (callback != null) {
                                callback.onResponse(response, id);
                            }
                        }

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            super.onError(call, e, id);
                            if (callback != null) {
                                callback.onError(call, e, id);
                            }
                        }
                    });
            // From the EaseUI provider path this means the first lookup of an unknown user shows
            // nothing. Once the reply is stored, later calls take the cache branch.
            return null;
        }
        EaseUser user = new EaseUser(username);
        user.setAvatar(chatUserBean.getHeadUrl());
        user.setNickname(chatUserBean.getNickName());
        // Expects the stored id to be a numeric string, or parseInt throws NumberFormatException.
        user.setId(Integer.parseInt(chatUserBean.getT_id()));
        if (callback != null) {
            callback.onResponse(buildResponse(user), 0);
        }
        return user;
    }

    /**
     * Writes a nickname and avatar into the cache for coverId, creating the row if needed, so
     * getUser can answer later lookups locally.
     */
    public static ChatUserBean setUser(String coverId, String headImg, String nickname) {
        ChatUserDao dao = AppManager.getAppDatabase().chatUserDao();
        ChatUserBean user = dao.findById(coverId);
        if (user == null) {
            user = new ChatUserBean();
            user.setT_id(coverId);
            user.setHeadUrl(headImg);
            user.setNickName(nickname);
        } else {
            user.setNickName(nickname);
            user.setHeadUrl(headImg);
        }
        dao.insert(user);
        return user;
    }
}
