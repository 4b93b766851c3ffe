/*
 * Gallery image whose id is derived from a URL path.
 */
package com.ixtano.wuliu.activity.db.entity;

import java.io.Serializable;

public class GalleryEntity implements Serializable {
    public String id;
    public String imgId;
    public String url;

    /**
     * Reads the argument, not the url field; e.g. a/b/c.jpg yields c.jpg, which is also stored in
     * imgId; null or empty input gives an empty id.
     */
    public String getImageUrlId(String url) {
        String imgUrlId = "";
        if(url != null && url.length() > 0) {
            String[] imageUrlIds = url.split("/");
            if(imageUrlIds.length > 0) {
                imgUrlId = imageUrlIds[imageUrlIds.length - 1];
            }
        }
        imgId = imgUrlId;
        return imgUrlId;
    }
}
