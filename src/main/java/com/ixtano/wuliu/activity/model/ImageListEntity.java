/*
 * Serializable holder pairing a list of ImageEntity items with an int selPosition.
 */
package com.ixtano.wuliu.activity.model;

import com.ixtano.wuliu.activity.db.entity.ImageEntity;

import java.io.Serializable;
import java.util.List;

public class ImageListEntity implements Serializable{
    public int selPosition;
    public List<ImageEntity> imgs;
}
