// Stand-in for the MaterialProgressBar library (not served by any registry): material-dialogs names
// this drawable in its progress dialogs, which the app never shows; a plain drawable is enough there.
package me.zhanghai.android.materialprogressbar;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

public class HorizontalProgressDrawable extends ColorDrawable {

    public HorizontalProgressDrawable(Context context) {
    }
}
