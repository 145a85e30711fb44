/*
 * Application subclass that, on process start, stores itself as the static instance, opens the
 * Room file chat.db and registers EaseUserProvider as EaseUI's profile provider. getInstance and
 * getAppDatabase return null until onCreate has run, and userInfo stays null until setUserInfo is
 * called.
 */
package com.fendario.chat.base;

import android.app.Application;

import androidx.room.Room;

import com.fendario.chat.bean.InfoBean;
import com.fendario.chat.util.EaseUserProvider;
import com.hyphenate.easeui.EaseUI;

public class AppManager extends Application {
    private static AppManager instance;
    private static AppDatabase appDatabase;
    private InfoBean userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // Main-thread queries are allowed, so ChatUserDao calls may run synchronously from UI code
        // without Room throwing.
        appDatabase = Room.databaseBuilder(this, AppDatabase.class, "chat.db").allowMainThreadQueries().build();
        EaseUI.getInstance().setUserProfileProvider(new EaseUserProvider());
    }

    public static AppManager getInstance() {
        return instance;
    }

    public static AppDatabase getAppDatabase() {
        return appDatabase;
    }

    public Application getApplication() {
        return this;
    }

    public InfoBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(InfoBean userInfo) {
        this.userInfo = userInfo;
    }
}
