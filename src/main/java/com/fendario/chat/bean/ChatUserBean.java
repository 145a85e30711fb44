/*
 * Room entity for one cached chat contact, kept in a table named after the class, with a column
 * for each private field.
 */
package com.fendario.chat.bean;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity
public class ChatUserBean {
    /**
     * The id string is the non-null primary key, so ChatUserDao.insert replaces any row that
     * already holds the same id.
     */
    @PrimaryKey
    @NonNull
    private String t_id;
    private String headUrl;
    private String nickName;

    public String getT_id() {
        return t_id;
    }

    public void setT_id(String t_id) {
        this.t_id = t_id;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
