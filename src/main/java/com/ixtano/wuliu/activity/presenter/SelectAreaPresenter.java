/*
 * Fetches the area tree through a SelectAreaTreeModel and hands it to ISelectAreaTreeView. The
 * view gets the body's results on a response, and null on a missing body or a failure. When the
 * view reference is null, nothing happens.
 */
package com.ixtano.wuliu.activity.presenter;

import com.ixtano.wuliu.activity.db.entity.AreaTreeEntity;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.model.SelectAreaTreeModel;
import com.ixtano.wuliu.activity.model.modelInterface.ISelectAreaTreeModel;
import com.ixtano.wuliu.activity.ui.viewInterface.ISelectAreaTreeView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectAreaPresenter extends BasePresenter<ISelectAreaTreeView> {
    private ISelectAreaTreeModel mISelectAreaTreeModel;
    public SelectAreaPresenter(){
        mISelectAreaTreeModel = new SelectAreaTreeModel();
    }

    /**
     * Takes no arguments and caches nothing, so each call requests the tree again. Category and
     * code are not inspected, so an error body still hands its results to the view.
     */
    public void getAreaTree(){
        mISelectAreaTreeModel.getAreaTree(new Callback<ResponseEntity<AreaTreeEntity>>() {
            @Override
            public void onResponse(Call<ResponseEntity<AreaTreeEntity>> call, Response<ResponseEntity<AreaTreeEntity>> response) {
                if (mView == null)
                    return;
                if (response.body()!=null)
                    mView.responseAreaTree(response.body().results);
                else
                    mView.responseAreaTree(null);
            }

            @Override
            public void onFailure(Call<ResponseEntity<AreaTreeEntity>> call, Throwable t) {
                if (mView == null)
                    return;
                mView.responseAreaTree(null);
            }
        });
    }
}
