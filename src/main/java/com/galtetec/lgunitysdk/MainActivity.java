/*
 * Unity host activity that sets up the SDK bridge at creation and forwards activity results to it.
 * It can also overlay a full-screen splash image that Unity later hides through
 * GaltetecSdk.closeSpl.
 */
package com.galtetec.lgunitysdk;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lg.starboom.config.GameConfig;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity {
    private String TAG = "MainActivity";
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        GaltetecSdk.getInstance().init(this);

        // A resource string of "0" disables the splash; any other value adds it.
        if(!GameConfig.getInstance().getResourcesStr(R.string.spl_img_unity).equals("0")){
            setSplimg();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        GaltetecSdk.getInstance().onActivityResult(requestCode,resultCode,data);
    }



    /**
     * The image fills the parent and is added on top of the existing content view.
     */
    public  void  setSplimg(){
        // 创建一个ImageView对象
        ImageView imageView = new ImageView(this);
        // 设置ImageView的布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(layoutParams);
        // 加载图片资源
        imageView.setBackgroundResource(R.mipmap.spl_unity);
        // 在父布局中添加ImageView
        addContentView(imageView, layoutParams);

        // Registering the view is what lets closeSpl hide it later.
        GaltetecSdk.getInstance().setImageView(imageView);

        // When this second flag is not "0", the image is still added and registered but hidden at
        // once.
        if(!GameConfig.getInstance().getResourcesStr(R.string.spl_img_unity_opem).equals("0")){
            imageView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        mUnityPlayer.resume();
        onWindowFocusChanged(true);
    }





}
