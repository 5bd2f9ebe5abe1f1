package com.mivorio.dev413647.app483446;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Looks up the app's drawables by name.
 */
class IconProvider {

    // The drawable resource of that name in the app's own package.
    Drawable getIcon(Context context, String name) {
        // getIdentifier returns 0 for an unknown name, and getDrawable(0) then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return context.getResources().getDrawable(id);
    }
}
