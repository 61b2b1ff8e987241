// Stand-in for the lmx video-list library's PageListener (not served by any registry): only the members Duta calls.
package com.lmx.library.media;

import android.view.View;

/**
 * Told which page (item position and its view) a paging video list settled on.
 */
public interface PageListener {
    void onPageSelected(int position, View view);
}
