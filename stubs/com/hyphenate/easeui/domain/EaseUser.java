// Stand-in for EaseUI's chat user.
package com.hyphenate.easeui.domain;

public class EaseUser {
    private String nickname;
    private String avatar;
    private int id;

    /**
     * The username is ignored here, unlike EaseUI's EaseUser, which stores it as the user's name.
     */
    public EaseUser(String username) {
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
