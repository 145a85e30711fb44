/*
 * Room database over the single ChatUserBean table, at schema version 1 with no exported schema;
 * ChatUserDao reads and writes it.
 */
package com.fendario.chat.base;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.fendario.chat.bean.ChatUserBean;
import com.fendario.chat.dao.ChatUserDao;

@Database(entities = ChatUserBean.class, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract ChatUserDao chatUserDao();
}
