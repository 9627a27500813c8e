/*
 * Reads the platform SDK level once, when the class is initialised, and caches it in a private
 * constant. Every public predicate compares only that cached value with a Build.VERSION_CODES
 * constant, so callers such as the screen-size helpers can branch on platform features without
 * parsing anything again. The OrHigher checks use >=, the Before checks use strict <, and isFroyo
 * uses equality. If the level string cannot be parsed, the cached value becomes Integer.MAX_VALUE,
 * which every check then treats as newer than any release.
 */
package com.belrarix.newsApp.utils;

public class VersionUtils {
    
    /**
     * Private so no instance can be made; every member is static.
     */
    private VersionUtils() {
        

    }


    /**
     * True for any cached level of 10000 or more, including the Integer.MAX_VALUE fallback used
     * when the SDK string fails to parse.
     */
    public final static boolean isPreviewVersion(){
        return (_ANDROID_SDK_VERSION >= 10000);
           
    }
    
    
    
    /**
     * Returns the cached value; the level is never read again after class initialisation.
     */
    public final static int getSdkVersion(){
        return  _ANDROID_SDK_VERSION;
    }
    
    /**
     * Blank final, so the compiler requires the static block to assign it exactly once on every
     * path that does not throw.
     */
    private final static int _ANDROID_SDK_VERSION;
    /**
     * A constant expression, so it is already usable inside the static block even though it is
     * declared after the methods.
     */
    private final static int ANDROID_SDK_VERSION_PREVIEW = Integer.MAX_VALUE;
    
    
    static {
        
        // The local collects the result from both try and catch, so the final field is assigned
        // once, after them.
        int sdkVersion;
        
        try
        {
            // The platform reports the level as a string here, so "17" parses to 17.
            sdkVersion = Integer.parseInt(android.os.Build.VERSION.SDK);
        }
        catch(Exception e)
        {
            // Any parse failure lands here; with Integer.MAX_VALUE every OrHigher check returns
            // true and every Before check returns false.
            sdkVersion = ANDROID_SDK_VERSION_PREVIEW;            
        }
        catch(Throwable t)
        {
            // Throwables that are not Exceptions, such as Errors, propagate, so class
            // initialisation fails instead of caching a value.
            throw t;
        }
        
        _ANDROID_SDK_VERSION = sdkVersion;
    }
    
  
    //
    //  isA or Higher
    //
    
    public final static boolean isCupcakeOrHigher          (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.CUPCAKE            );                                      }
    /**
     * Each OrHigher check is true on its named level and on all later ones.
     */
    public final static boolean isDonutOrHigher            (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.DONUT              );                                      }
    public final static boolean isEclairOrHigher           (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.ECLAIR             );                                      }
    public final static boolean isEclairMr1OrHigher        (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.ECLAIR_MR1         );                                      }
    public final static boolean isFroyoOrHigher            (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.FROYO              );                                      }
    public final static boolean isGingerbreadOrHigher      (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.GINGERBREAD        );                                      }
    public final static boolean isGingerbreadMr1OrHigher   (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.GINGERBREAD_MR1    );                                      }
    public final static boolean isHoneycombOrHigher        (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.HONEYCOMB          );  /* 3.0                     */  }
    public final static boolean isHoneycombMr1OrHigher     (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.HONEYCOMB_MR1      );  /* 3.1                     */  }
    public final static boolean isHoneycombMr2OrHigher     (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.HONEYCOMB_MR2      );  /* 3.2                     */  }
    public final static boolean isIceCreamSandwichOrHigher (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH );                                      }
    public final static boolean isIceCreamSandwichMr1OrHigher(  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 );                                      }
    public final static boolean isJellyBeanOrHigher        (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.JELLY_BEAN         );                                      }
    /**
     * Exact negation of isJellyBeanOrHigher; it is also true on every earlier level.
     */
    public final static boolean isBeforeJellyBean          (  )    {   return  ( _ANDROID_SDK_VERSION < android.os.Build.VERSION_CODES.JELLY_BEAN          );                                      }
    /**
     * The screen-size helpers use this check to choose Display.getRealSize over the reflective
     * raw-size lookup.
     */
    public final static boolean isJellyBeanMr1OrHigher     (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1     );                                      }
    public final static boolean isBeforeJellyBeanMr1	   (  )	   {   return  ( _ANDROID_SDK_VERSION	< android.os.Build.VERSION_CODES.JELLY_BEAN_MR1    );                                      }
    public final static boolean isJellyBeanMr2OrHigher     (  )    {   return  ( _ANDROID_SDK_VERSION >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2     );                                      }
    public final static boolean isBeforeJellyBeanMr2	   (  )	   {   return  ( _ANDROID_SDK_VERSION	< android.os.Build.VERSION_CODES.JELLY_BEAN_MR2    );                                      }
    
   
   
    //
    //  isBefore
    //
    
    public final static boolean isBeforeIceCreamSandwichMr1(  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 );                                      }
    /**
     * Strict comparison, so on the named level itself this returns false.
     */
    public final static boolean isBeforeIceCreamSandwich   (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH   );                                      }
    public final static boolean isBeforeHoneycombMr2       (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.HONEYCOMB_MR2        );  /* 3.2                     */  }
    /**
     * On a device at HONEYCOMB_MR1 level, this returns false while isBeforeHoneycombMr2 returns
     * true.
     */
    public final static boolean isBeforeHoneycombMr1       (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.HONEYCOMB_MR1        );  /* 3.1                     */  }
    public final static boolean isBeforeHoneycomb          (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.HONEYCOMB            );  /* 3.0                     */  }
    public final static boolean isBeforeGingerbreadMr1     (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.GINGERBREAD_MR1      );                                      }
    public final static boolean isBeforeGingerbread        (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.GINGERBREAD          );                                      }
    public final static boolean isBeforeFroyo              (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.FROYO                );                                      }
    public final static boolean isBeforeEclairMr1          (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.ECLAIR_MR1           );                                      }
    public final static boolean isBeforeEclair             (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.ECLAIR               );                                      }
    public final static boolean isBeforeDonut              (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.DONUT                );                                      }
    public final static boolean isBeforeCupcake            (  )    {   return  ( _ANDROID_SDK_VERSION <  android.os.Build.VERSION_CODES.CUPCAKE              );                                      }
    
    
    
    
    //  EXCEPTIONS
    
    public final static boolean isFroyo                    (  )    {   return  ( _ANDROID_SDK_VERSION == android.os.Build.VERSION_CODES.FROYO              );                                      }


}
