/*
 * Gson target for a user reply's m_object, holding the numeric id, nickname and avatar URL.
 */
package com.fendario.chat.bean;

public class InfoBean {
    public int t_id;
    public String t_nickName;
    public String t_handImg;
}
