/*
 * Lazily created single shared instance, plus a static notification flag shared by all code
 * through the class.
 */
package com.belrarix.newsApp.utils;

public class SavedApplicationData {

    private static SavedApplicationData mInstance = null;

    /**
     * Static, so it lives on the class and is shared whether or not getInstance was ever called.
     */
    public static boolean notifcationsActived;




    protected SavedApplicationData(){}

    /**
     * Synchronized so concurrent first calls cannot each build their own instance.
     */
    public static synchronized SavedApplicationData getInstance(){
        if(null == mInstance){
            mInstance = new SavedApplicationData();
        }
        return mInstance;
    }
}
