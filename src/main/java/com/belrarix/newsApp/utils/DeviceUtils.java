package com.belrarix.newsApp.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import java.lang.reflect.Method;

public class DeviceUtils {

    /**
     *
     * @param context, the context used to get the device information.
     * @return the screen width, using the metrics of the context's resources.
     */
    public static int getScreenWidth (Context context){
        // Resource metrics can leave out space taken by system bars, so this may be smaller than
        // the physical screen; getFullScreenWidth reads the real size.
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.widthPixels;
    }

    /**
     *
     * @param context, the context used to get the device information.
     * @return the screen height, using the metrics of the context's resources.
     */
    public static int getScreenHeight (Context context){
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return metrics.heightPixels;
    }
    /**
     * getRealSize needs API 17, and lint cannot see the guard because it goes through
     * VersionUtils, hence the suppression.
     */
    @SuppressLint("NewApi")
    public static int getFullScreenWidth (Context context){

        int fullScreenWidth;
        if (VersionUtils.isJellyBeanMr1OrHigher()){
            // building a point with the actual screen resolution.
            final WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = window.getDefaultDisplay();
            final Point point = new Point();
            display.getRealSize(point);
            fullScreenWidth = point.x;
        }else{
            // older versions: read the raw size by reflection.
            try{
                // Older releases have no public raw-size call, so it is looked up by name. Any
                // failure, such as a missing method or a failed invoke, falls back to the metrics
                // width.
                Method m = Display.class.getMethod("getRawWidth");
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                fullScreenWidth = (Integer) m.invoke(display);
            }catch(Exception e){
                fullScreenWidth = getScreenWidth(context);
            }
        }
        return fullScreenWidth;
    }
    /**
     * Same approach as getFullScreenWidth, applied to the height.
     */
    @SuppressLint("NewApi")
    public static int getFullScreenHeight (Context context){

        int fullScreenHeight;

        if (VersionUtils.isJellyBeanMr1OrHigher()){
            // building a point with the actual screen resolution.
            final WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            final Display display = window.getDefaultDisplay();
            final Point point = new Point();
            display.getRealSize(point);
            fullScreenHeight = point.y;
        }else{
            // older versions: read the raw size by reflection.
            try{
                Method m = Display.class.getMethod("getRawHeight");
                WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                Display display = windowManager.getDefaultDisplay();
                fullScreenHeight = (Integer) m.invoke(display);
            }catch(Exception e){
                fullScreenHeight = getScreenHeight(context);
            }
        }
        return fullScreenHeight;
    }

    public static boolean isUsingLargeLayout (Context context){
        int screenLayout = context.getResources().getConfiguration().screenLayout;
        // The masked size values rise from small to extra large, so this test accepts extra large
        // too.
        if ( (screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE){
           return true;
        }
        return false;
    }

    public static boolean isTabletHigherSevenInch(Context context){
        // Either check is enough. The diagonal is rounded first, so 7.4 inches gives 7 and fails,
        // while 7.6 gives 8 and passes.
        return (isUsingLargeLayout(context) || (getDiagonalInchesRounded(context) > 7)); // those checks allows us to know the device is a tablet with the size we want.
    }

    public static double getDiagonalInches(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        // Pixels over dots per inch gives inches on each axis. For example, 1080 px / 420 dpi ≈
        // 2.57 and 1920 / 420 ≈ 4.57, for a diagonal of about 5.24.
        float width = getFullScreenWidth(context) / displayMetrics.xdpi;
        float height = getFullScreenHeight(context) / displayMetrics.ydpi;
        return Math.sqrt(width * width + height * height);
    }

    public static int getDiagonalInchesRounded(Context context){
        // Math.round on a double returns a long and rounds halves up, so 7.5 becomes 8.
        return (int) Math.round(getDiagonalInches(context));
    }
}
