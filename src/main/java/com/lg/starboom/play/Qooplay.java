/*
 * Handles QooApp purchases and a server verification step. play starts a purchase through QooIap.
 * On success it records a purchase event with AllPlayManger before telling the game and showing a
 * toast; on failure it forwards the code and message. qooPost saves a pending order record in MMKV
 * keyed by the QooApp product id and posts the order for verification. On success it deletes that
 * record, reports success and asks SamSungIap to consume the purchase. All outcomes reach the game
 * through the GameManagerInterface held by GameConfig.
 */
package com.lg.starboom.play;

import com.alibaba.fastjson.JSON;
import com.lg.starboom.R;
import com.lg.starboom.bean.PlayInfoBean;
import com.lg.starboom.bean.QooPlayBeanBase64;
import com.lg.starboom.callback.ConsumePurchasedItemsCallback;
import com.lg.starboom.callback.NetworkCallBack;
import com.lg.starboom.callback.QooPlayInterface;
import com.lg.starboom.config.GameConfig;
import com.lg.starboom.config.LogUtils;
import com.lg.starboom.config.MMKVUtils;
import com.lg.starboom.networke.HttpUtils;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;

import java.util.ArrayList;
import java.util.HashMap;

public class Qooplay {

    private static Qooplay qooplay;

    public static Qooplay getInstance() {
        if (qooplay == null) {
            qooplay = new Qooplay();
        }
        return qooplay;
    }

    public  void play(String id,String cpExtra,String gameOrderSn,float price){
        LogUtils.Log(price+"");
        QooIap.getInstance().qooPluy(id,cpExtra,gameOrderSn,price,new QooPlayInterface() {
            @Override
            public void fail(int code, String msg) {
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(code,msg);
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));
            }

            @Override
            public void succ(QooPlayBeanBase64 result) {
                AllPlayManger.getInstance().playEvent(id,result.getPurchase_id());

                GameConfig.getInstance().getGameManagerInterface().onPlaySuccess("支付成功");
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_yes));

            }
        });

    }


    /**
     *  验证
     * @param qooProductId
     * @param productId
     * @param orderSn
     * @param index
     */
    public void qooPost(String qooProductId,String productId,String orderSn,int index){
        // 进行验证
        HashMap<String,Object> map = new HashMap<>();
        // The server receives only the part before the first underscore, e.g. "9001_ab" gives
        // "9001"; an orderSn without an underscore makes indexOf return -1 and substring throw.
        map.put("OrderSn",orderSn.substring(0,orderSn.indexOf("_")));
        map.put("PurchaseId",productId);

        //储存当前订单 为规范申请成功前
        PlayInfoBean playInfoBean = new PlayInfoBean();
        playInfoBean.setOrderSn(orderSn);
        playInfoBean.setProductId(map.get("PurchaseId").toString());
        // The stored index is one less than the one passed in, e.g. 3 is saved as 2.
        playInfoBean.setIndex(index-1);
        // Saved before the request so the record survives a failed or unanswered verification;
        // only onSuccess removes it.
        MMKVUtils.getInstance().setPlaySku(qooProductId, JSON.toJSONString(playInfoBean));

        HttpUtils.getInstance().playSamsungPost(map, new NetworkCallBack() {
            @Override
            public void onFail(String msg) {
                // Network failures are reported with code 17 and the pending record is kept.
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(17,msg);
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));

            }

            @Override
            public void onSuccess(String msg) {
                //验证成功 删除本地储存的订单
                MMKVUtils.getInstance().removePlaySku(qooProductId);
                GameConfig.getInstance().getGameManagerInterface().onPlaySuccess("支付成功");
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_yes));
                //进行消耗
                SamSungIap.getInstance().consumePurchasedItems(productId, new ConsumePurchasedItemsCallback() {
                    // Consume outcomes are ignored, so success has already been reported whether
                    // or not consumption works.
                    @Override
                    public void successful(ArrayList<ConsumeVo> list) {

                    }

                    @Override
                    public void onError(ErrorVo error) {

                    }
                });

            }

            // The received code is not forwarded; the game sees code 17 here too.
            @Override
            public void onCode(int code) {
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(17,"验证失败");
            }
        });
    }



}
