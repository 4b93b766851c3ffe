package com.ixtano.wuliu.activity.util.fresco;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ixtano.wuliu.activity.util.StringUtil;

public class FrescoUtil {

    /**
     * Shows the picture at url; an empty url clears the view.
     */
    public static void loadUrl(String url, SimpleDraweeView view) {
        if (StringUtil.isNullOrEmpty(url)) {
            view.setImageURI((Uri) null);
            return;
        }
        view.setImageURI(Uri.parse(url));
    }
}
