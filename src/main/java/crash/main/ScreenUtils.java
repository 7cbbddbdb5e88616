/*
 * Answers two screen questions from platform resources and window insets, returning 0 or false
 * when the context can't tell.
 */
package crash.main;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;

public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The system's status bar height in pixels, 0 if unknown. */
    public static int getStatusBarHeight(Context context) {
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // getIdentifier returns 0 when the platform has no such dimension.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : resources.getDimensionPixelSize(id);
    }

    /** Whether the screen has a cutout; known only for an Activity whose window is attached, on API 28+. */
    public static boolean isConcaveScreen(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || !(context instanceof Activity)) {
            return false;
        }
        Window window = ((Activity) context).getWindow();
        if (window == null) {
            return false;
        }
        WindowInsets insets = window.getDecorView().getRootWindowInsets();
        // A null cutout means the insets report none.
        return insets != null && insets.getDisplayCutout() != null;
    }
}
