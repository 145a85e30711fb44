/*
 * Room access to ChatUserBean rows, where findById returns the row with that t_id or null when
 * there is none, and insert upserts by t_id.
 */
package com.fendario.chat.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.fendario.chat.bean.ChatUserBean;

@Dao
public interface ChatUserDao {
    @Query("SELECT * FROM ChatUserBean WHERE t_id = :id")
    ChatUserBean findById(String id);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ChatUserBean user);
}
