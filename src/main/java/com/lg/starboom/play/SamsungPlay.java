/*
 * Runs Samsung in-app purchases, verifies them with the game server and recovers orders left
 * unverified. samSungPlay launches the purchase through SamSungIap and, on success, records a
 * purchase event and passes the result to samSungPost. samSungPost saves a pending record in MMKV
 * keyed by the sku id and posts the order. On success it removes the record, reports success and
 * consumes the item. querySungPlay replays samSungPost for each saved record, or, when none exist,
 * for each owned product SamSungIap reports. All outcomes reach the game through the GameConfig
 * GameManagerInterface.
 */
package com.lg.starboom.play;

import com.alibaba.fastjson.JSON;
import com.lg.starboom.R;
import com.lg.starboom.bean.PlayInfoBean;
import com.lg.starboom.bean.SubmitPlayBean;
import com.lg.starboom.callback.ConsumePurchasedItemsCallback;
import com.lg.starboom.callback.NetworkCallBack;
import com.lg.starboom.callback.OwnedListCallBack;
import com.lg.starboom.callback.StartPlayCallback;
import com.lg.starboom.config.GameConfig;
import com.lg.starboom.config.LogUtils;
import com.lg.starboom.config.MMKVUtils;
import com.lg.starboom.event.AppsflyerInit;
import com.lg.starboom.networke.HttpUtils;
import com.samsung.android.sdk.iap.lib.vo.ConsumeVo;
import com.samsung.android.sdk.iap.lib.vo.ErrorVo;
import com.samsung.android.sdk.iap.lib.vo.OwnedProductVo;
import com.samsung.android.sdk.iap.lib.vo.PurchaseVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SamsungPlay {

    private static SamsungPlay samsungPlay;

    public static SamsungPlay getInstance() {
        if (samsungPlay == null) {
            samsungPlay = new SamsungPlay();
        }
        return samsungPlay;
    }


    /**
     *  发起支付
     * @param id
     * @param gameInfo
     * @param submitPlayBean
     */
    public  void samSungPlay(String id, String gameInfo, SubmitPlayBean submitPlayBean){
        LogUtils.Log("samSungPlay");
        SamSungIap.getInstance().samSungInapp(id, gameInfo, new StartPlayCallback() {
            @Override
            public void successful(PurchaseVo purchaseVo) {
                    AllPlayManger.getInstance().playEvent(id,purchaseVo.getOrderId());
                    // The purchase's pass-through parameter serves as the order number and its
                    // purchase id as the product id; the index 3 is stored as 2.
                    samSungPost(id,purchaseVo.getPurchaseId(),purchaseVo.getPassThroughParam(),3);
            }

            @Override
            public void onError(ErrorVo errorVo,String msg) {
                //发现当前商品是未消耗状态 进行补登掉单
                if(errorVo.getErrorCode() == -1002){
                    // This branch only marks the error and logs the cached uid with the serialized
                    // submit bean as an AppsFlyer event; no verification is posted from here.
                    AllPlayManger.getInstance().activatePlayError();
                    // 请求补单
                    String uid =  MMKVUtils.getInstance().getDev("u_id");
                    String json = JSON.toJSONString(submitPlayBean);
                    Map<String, Object> values = new HashMap();
                    values.put("uid",uid);
                    values.put("cp_json",json);
                    LogUtils.Log(values.toString());
                    AppsflyerInit.getInstance().event(values,"samsung_already_purchase");
                }else{
                    Map<String, Object> values = new HashMap();
                    values.put("code",errorVo.getErrorCode());
                    values.put("msg",errorVo.getErrorString());
                    AppsflyerInit.getInstance().event(values,"samsung_purchase_error");
                    LogUtils.Log(errorVo.getErrorString() + ":::支付失败::"+errorVo.getErrorCode());
                }
                // Both branches end here, so the game receives the Samsung error code and text as
                // a play failure either way.
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(errorVo.getErrorCode(),errorVo.getErrorString());
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));
            }
        });
    }


    /**
     * 三星验证
     */
    public void samSungPost(String id,String productId,String orderSn,int index){
        // 进行验证
        HashMap<String,Object> map = new HashMap<>();
        // Only the text before the first underscore goes to the server, e.g. "A17_x" becomes
        // "A17"; a value with no underscore makes substring throw.
        map.put("OrderSn",orderSn.substring(0,orderSn.indexOf("_")));
        map.put("PurchaseId",productId);

        //储存当前订单 为规范申请成功前
        PlayInfoBean playInfoBean = new PlayInfoBean();
        playInfoBean.setOrderSn(orderSn);
        playInfoBean.setProductId(map.get("PurchaseId").toString());
        playInfoBean.setIndex(index-1);
        // Written before posting so a failed or unanswered verification leaves a record for
        // querySungPlay to replay.
        MMKVUtils.getInstance().setPlaySku(id, JSON.toJSONString(playInfoBean));

        HttpUtils.getInstance().playSamsungPost(map, new NetworkCallBack() {
            @Override
            public void onFail(String msg) {
                // Network failure reports code 17 and keeps the pending record.
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(17,msg);
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));

            }

            @Override
            public void onSuccess(String msg) {
                //验证成功 删除本地储存的订单
                MMKVUtils.getInstance().removePlaySku(id);
                GameConfig.getInstance().getGameManagerInterface().onPlaySuccess("支付成功");
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_yes));
                //进行消耗
                SamSungIap.getInstance().consumePurchasedItems(productId, new ConsumePurchasedItemsCallback() {
                    // Consume results are ignored; success was already reported before consumption
                    // starts.
                    @Override
                    public void successful(ArrayList<ConsumeVo> list) {

                    }

                    @Override
                    public void onError(ErrorVo error) {

                    }
                });

            }

            // The server's code is not forwarded; the game always sees 17 here.
            @Override
            public void onCode(int code) {
                GameConfig.getInstance().onToast(GameConfig.getInstance().getResourcesStr(R.string.play_no));
                GameConfig.getInstance().getGameManagerInterface().onPlayFail(17,"验证失败");
            }
        });
    }


    /**
     * 查询补单
     */
    public  void querySungPlay(){
        //查询本地储存的商品
        String[] strings = MMKVUtils.getInstance().getPlayMMKV().allKeys();
        // A null or empty key set falls back to the products the store still reports as owned.
        if(strings == null || strings.length ==0){
            //不是自己控制的补单 兼容 防历史
            LogUtils.Log("one 补单");
            SamSungIap.getInstance().getOwnedList(new OwnedListCallBack() {
                @Override
                public void successful(ArrayList<OwnedProductVo> list) {
                    for(int a =0;a<list.size();a++){
                        //进行验证
                        OwnedProductVo ownedProductVo = list.get(a);
                        // The purchase id fills both the key and the product id, so the pending
                        // record for such an order is keyed by purchase id, and the index passed
                        // is 3, stored as 2.
                        samSungPost(ownedProductVo.getPurchaseId(),ownedProductVo.getPurchaseId(),ownedProductVo.getPassThroughParam(),3);
                        //skuId 由于没有skuid  使用订单号进行占位
                    }
                }

                @Override
                public void onError(ErrorVo error) {

                }
            });
        }else{
            LogUtils.Log("本地 补单");
            for(int a =0;a<strings.length;a++){
                //获取 当前skid信息 进行掉单
                PlayInfoBean playInfoBean = JSON.parseObject(MMKVUtils.getInstance().getPlaySku(strings[a]),PlayInfoBean.class);
                // Replaying passes the saved index back in and samSungPost saves it minus one, so
                // a record at 2 is rewritten at 1 before the request; a successful verification
                // then removes it.
                samSungPost(strings[a], playInfoBean.getProductId(),playInfoBean.getOrderSn(),playInfoBean.getIndex());
            }
        }

    }
}
