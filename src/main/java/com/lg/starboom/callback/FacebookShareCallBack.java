/*
 * Facebook share result callback that StarboomManger.shareFacebookImage registers on its
 * CallbackManager.
 */
package com.lg.starboom.callback;

import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;

public interface FacebookShareCallBack extends FacebookCallback<Sharer.Result> {
}
