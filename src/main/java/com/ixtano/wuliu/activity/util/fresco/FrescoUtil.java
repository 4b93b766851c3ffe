/*
 * Sets a Fresco view's picture from a URL string, passing addresses that okhttp can parse through
 * CommonUtil.toApiBase first.
 */
package com.ixtano.wuliu.activity.util.fresco;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.StringUtil;

import okhttp3.HttpUrl;

public class FrescoUtil {

    /**
     * Shows the picture at url, on the api.base server when that is set; an empty url clears the
     * view.
     */
    public static void loadUrl(String url, SimpleDraweeView view) {
        if (StringUtil.isNullOrEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        // parse returns null for anything that is not an http or https URL, such as a file path,
        // which is then used unchanged.
        HttpUrl httpUrl = HttpUrl.parse(url);
        view.setImageURI(Uri.parse(httpUrl == null ? url : CommonUtil.toApiBase(httpUrl).toString()));
    }
}
