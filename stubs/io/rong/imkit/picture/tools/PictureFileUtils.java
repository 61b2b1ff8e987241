// Stand-in for the picture tools of RongCloud IMKit (the IM SDK is not served): only the member Duta calls.
package io.rong.imkit.picture.tools;

import android.graphics.BitmapFactory;

public class PictureFileUtils {

    /** The smallest side, in pixels, a picture may have. */
    static final int MIN_SIDE = 200;

    /** Whether the file is a picture whose sides both reach MIN_SIDE. */
    public static boolean checkPictureSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth >= MIN_SIDE && options.outHeight >= MIN_SIDE;
    }
}
