/*
 * Callbacks the game implements and registers through StarboomManger.initActivity; the SDK reaches
 * them through GameConfig.
 */
package com.lg.starboom.callback;

import com.lg.starboom.bean.GameUserInfo;

public interface GameManagerInterface {
    void onPlayFail(int code, String msg);

    void onPlaySuccess(String msg);

    void onLoginFail(int code, String msg);

    void onLoginSuccess(GameUserInfo gameUserInfo);

    void onLoginSignOut();

    void onUserLocal(String msg);

    void onBingEmail(String msg);

    void onRegistrationPlay(String msg);

    /**
     * show is true while no claim for that reward type is stored.
     */
    void onQueryReward(boolean show);

    void onBackPressed();
}
