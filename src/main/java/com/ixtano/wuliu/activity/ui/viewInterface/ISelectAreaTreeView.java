/*
 * Receives the whole area tree for the area picker in one entity.
 */
package com.ixtano.wuliu.activity.ui.viewInterface;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;

public interface ISelectAreaTreeView extends IBaseView {
    void responseAreaTree(AreaTreeEntity entity);
}
