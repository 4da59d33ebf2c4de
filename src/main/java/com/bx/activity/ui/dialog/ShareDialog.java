/*
 * Share sheet with four targets: SHARE_MEDIA.WEIXIN, WEIXIN_CIRCLE, QQ and QZONE. onCreate binds
 * one layout row to each target. A tap first closes the dialog and then calls that target's share
 * method. Each method sends the same link, title, text and app icon through the socialize
 * ShareAction builder. The methods differ only in the platform and in which callbacks show a
 * message. All four report success, and only the QQ share also reports errors and cancellation.
 */
package com.bx.activity.ui.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.bx.activity.R;
import com.bx.activity.util.BxUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享的Dialog
 */
public class ShareDialog extends AlertDialog {
    /**
     * The shared payload: urls is the target link, title and content are the heading and body
     * text; all four platforms get the same three values.
     */
    String urls, title, content;
    Context context;
    /**
     * ShareAction is built on this activity; context is used only for the icon image and the
     * messages.
     */
    Activity activity;

    public ShareDialog(Context context, String urls, String title, String content, Activity activity) {
        super(context);
        this.urls = urls;
        this.title = title;
        this.content = content;
        this.context = context;
        this.activity = activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.share_dialog);
        LinearLayout llwx = (LinearLayout) findViewById(R.id.llwx);
        LinearLayout llfriend = (LinearLayout) findViewById(R.id.llfriend);
        LinearLayout qqfriend = (LinearLayout) findViewById(R.id.qqfriend);
        LinearLayout qqZonqe = (LinearLayout) findViewById(R.id.qqZonqe);
        // Each row closes the dialog before starting its share, so the dialog is gone however the
        // share ends.
        llwx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
                shareToweixinFriend();
            }
        });
        llfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
                shareToWeixinCircle();
            }
        });
        qqfriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
                shareToQQfriend();
            }
        });
        qqZonqe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
                shareToQzone();
            }
        });
    }

    //微信好友
    public void shareToweixinFriend() {
        //resource转bitmap
        UMImage thumb = new UMImage(context, R.mipmap.icon);
        // Only success gives feedback here; errors and cancellation pass silently.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                BxUtil.showMessage(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        // Target URL, title, text and thumbnail together form one link share. share() starts it,
        // and the outcome arrives in umShareListener.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(umShareListener)
                .withTargetUrl(urls)
                .withTitle(title)
                .withText(content)
                .withMedia(thumb)
                .share();
    }

    //微信朋友圈分享
    public void shareToWeixinCircle() {
        //resource转bitmap
        UMImage thumb = new UMImage(context, R.mipmap.icon);
        // As with the WEIXIN share, only onResult shows a message.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                BxUtil.showMessage(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        // Same payload as the friend share; only the platform constant differs.
        new ShareAction(activity).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                .withTargetUrl(urls)
                .withTitle(title)
                .withText(content)
                .withMedia(thumb)
                .share();
    }

    //QQ好友分享
    public void shareToQQfriend() {
        //resource转bitmap
        UMImage thumb = new UMImage(context, R.mipmap.icon);
        // The only listener that reports all three outcomes; cancellation shows the literal text
        // "onCancel".
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                BxUtil.showMessage(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                BxUtil.showMessage(context, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                BxUtil.showMessage(context, "onCancel");
            }
        };
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener)
                .withTargetUrl(urls)
                .withTitle(title)
                .withText(content)
                .withMedia(thumb)
                .share();
    }


    //QQ空间分享
    public void shareToQzone() {
        //resource转bitmap
        UMImage thumb = new UMImage(context, R.mipmap.icon);
        // Like the two WEIXIN shares, this one reports success only.
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA platform) {
                BxUtil.showMessage(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

            }
        };
        new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener)
                .withTargetUrl(urls)
                .withTitle(title)
                .withText(content)
                .withMedia(thumb)
                .share();
    }
}
