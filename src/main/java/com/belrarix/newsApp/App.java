package com.belrarix.newsApp;

import android.app.Application;

import com.belrarix.newsApp.di.AppComponent;
import com.belrarix.newsApp.di.DaggerAppComponent;

/**
 * Holds the application instance and the app-wide Dagger component.
 */
public class App extends Application {

    private static App instance;
    private static AppComponent appComponent;

    public static App get() {
        return instance;
    }

    public static AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        // Set first: AppModule's constructor reads App.get() while the component is built.
        instance = this;
        super.onCreate();
        appComponent = DaggerAppComponent.builder().build();
    }
}
