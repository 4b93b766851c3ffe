/*
 * Accepts an order whose id arrives in the "orderId" extra. Tapping commit first asks the
 * application for a location fix. Only once a non-null fix arrives is the confirm request sent
 * through BulletinConfirmPresenter, whose reply comes back in responseOrderConfirm. A reply of
 * category "info" shows a toast, plays a voice prompt, opens BulletinOrderDetailActivity for the
 * returned id, posts RefreshMainEntity on EventBus, sets RESULT_OK and finishes. Any other reply
 * shows the server's message, and an unparsable one shows a generic failure toast.
 */
package com.ixtano.wuliu.activity.ui.activity.bulletin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.ixtano.wuliu.activity.R;
import com.ixtano.wuliu.activity.app.MyApplication;
import com.ixtano.wuliu.activity.db.entity.ResponseEntity;
import com.ixtano.wuliu.activity.db.eventbus.RefreshMainEntity;
import com.ixtano.wuliu.activity.presenter.BasePresenter;
import com.ixtano.wuliu.activity.presenter.BulletinConfirmPresenter;
import com.ixtano.wuliu.activity.ui.base.BaseActivity;
import com.ixtano.wuliu.activity.ui.viewInterface.IBulletinConfirmView;
import com.ixtano.wuliu.activity.util.CommonUtil;
import com.ixtano.wuliu.activity.util.ToastUtil;

import de.greenrobot.event.EventBus;

public class BulletinConfirmActivity extends BaseActivity implements IBulletinConfirmView{

    @BindView(R.id.set_offer_price_edittext)
    EditText etOfferPrice;

    private String orderId;

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public BasePresenter getPresenter() {
        // The cast in requestCommit relies on the presenter being of this type.
        return new BulletinConfirmPresenter();
    }

    @Override
    public void getIntentValue() {
        // Null if the extra is missing; string concatenation in requestCommit then writes the text
        // null as the demand id.
        orderId = getIntent().getStringExtra("orderId");
    }

    @Override
    public void BindView(Bundle savedInstanceState) {

    }

    @Override
    public int getContentLayout() {
        return R.layout.activity_bulletin_confirm;
    }

    @OnClick({R.id.back_btn, R.id.commit_btn})
    public void click(View view){
        switch(view.getId()){
            case R.id.back_btn:finish();
                break;
            case R.id.commit_btn:
                //接单前先获取当前位置
                MyApplication.getInstance().startLocation(true, new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation amapLocation) {
                        // A null fix means no position, and because accepting is distance-limited
                        // the request is not sent; instead the user is told to check location
                        // settings.
                        if(amapLocation!=null){
                            requestCommit();
                        }else{
                            ToastUtil.showToast("由于接单有距离限制，无法获取当前位置，请检查位置信息设置");
                        }
                    }
                });
                break;
        }
    }

    private void requestCommit(){
        showLoadingDialog();
        // Builds the JSON body by concatenation with weight fixed at "0"; for orderId A1 it is
        // {"demandId":"A1","weight":"0"}.
        String rqBody = "{\"demandId\":\"" + orderId + "\",\"weight\":\"0\"}";
        ((BulletinConfirmPresenter)mPresenter).orderConfirm(rqBody);

    }

    @Override
    public void responseOrderConfirm(String responseBody) {
        hideLoadingDialog();
        // The first parse is untyped, just to read category and message. Only on success is the
        // body parsed again with results typed as a JSONObject, so the new order id can be read.
        ResponseEntity responseEntity = JSON.parseObject(responseBody, ResponseEntity.class);
        if(responseEntity!=null){
            if(responseEntity.category.equals("info")){
                ResponseEntity<JSONObject> resp = JSON.parseObject(responseBody,new TypeReference<ResponseEntity<JSONObject>>(){});
                ToastUtil.showToast("接单成功");
                CommonUtil.playVoice(BulletinConfirmActivity.this,"bulletin_driver_acceptance2");
                if(resp!=null){
                    Intent intent = getIntent(BulletinOrderDetailActivity.class);
                    intent.putExtra("orderId",resp.results.getString("id"));
                    startActivityForResult(intent,200);
                }
                // These three steps run even when the typed parse gave null, so the caller is
                // refreshed and told RESULT_OK whether or not the detail screen opened.
                EventBus.getDefault().post(new RefreshMainEntity());
                setResult(RESULT_OK);
                finish();
            }else{
                ToastUtil.showToast(responseEntity.message);
            }
        }else{
            ToastUtil.showToast("请求失败");
        }
    }
}
