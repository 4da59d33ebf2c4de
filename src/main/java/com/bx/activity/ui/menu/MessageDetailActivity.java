/*
 * Shows one message fetched from the server. The message id arrives as an int extra and is posted
 * together with the logged-in user's id. A successful reply is parsed into a MyMessageInfo, whose
 * title, time, content and type fill the bound text views. setRootView, initWidget and initData
 * override BaseActivity hooks, views are bound in onCreate through ButterKnife, and widgetClick
 * closes the screen from the return layout. The parsed reply and its result are kept in fields
 * shared by the callback and initInfo.
 */
package com.bx.activity.ui.menu;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bx.activity.R;
import com.bx.activity.base.BaseActivity;
import com.bx.activity.entity.message.MessageInfoClientEntity;
import com.bx.activity.entity.message.MessageInfoServiceEntity;
import com.bx.activity.entity.message.MyMessageInfo;
import com.bx.activity.util.MyBxHttp;
import com.bx.frame.http.HttpCallBack;
import com.bx.frame.parser.Parser;

public class MessageDetailActivity extends BaseActivity {

    @Bind(R.id.layout_return)
    LinearLayout layoutReturn;
    @Bind(R.id.text_title)
    TextView textTitle;
    @Bind(R.id.text_right)
    TextView textRight;
    @Bind(R.id.img_bianji)
    ImageView imgBianji;
    @Bind(R.id.diandian)
    TextView diandian;
    @Bind(R.id.message_title)
    TextView messageTitle;
    @Bind(R.id.text_time)
    TextView textTime;
    @Bind(R.id.llt)
    RelativeLayout llt;
    @Bind(R.id.diandian1)
    TextView diandian1;
    @Bind(R.id.message_content)
    TextView messageContent;
    @Bind(R.id.llt1)
    RelativeLayout llt1;
    @Bind(R.id.message_leixing)
    TextView message_leixing;

    /**
     * Id of the message to show. It is -1 when the starting intent has no messageId extra, and
     * that -1 is still sent in the request.
     */
    int messageId;
    MessageInfoClientEntity messageInfoClientEntity;
    MessageInfoServiceEntity messageInfoServiceEntity;
    MyMessageInfo myMessageInfo;

    @Override
    public void setRootView() {
        super.setRootView();
        setContentView(R.layout.ui_message_detail);
    }

    @Override
    public void initWidget() {
        super.initWidget();
        // Uses the activity as the click listener. widgetClick below handles the return layout's
        // id.
        layoutReturn.setOnClickListener(this);
        textTitle.setText("消息详情");
        diandian.setVisibility(View.GONE);

    }

    @Override
    public void initData() {
        super.initData();

        Intent intent = getIntent();
        messageId = intent.getIntExtra("messageId", -1);
        messageInfoClientEntity = new MessageInfoClientEntity();
        // The request carries the current user id from the app's user entity and the message id,
        // and getHttpParams turns them into the POST parameters.
        messageInfoClientEntity.setUid(app.getMyEntity().getUserId());
        messageInfoClientEntity.setMessageid(messageId);



        // The reply comes back through the callback below, so myMessageInfo and the detail views
        // are filled only once onSuccess has run.
        MyBxHttp.getBXhttp()
                .post("http://203.0.113.10:8080/life_service/activityAction/service.do",
                        messageInfoClientEntity.getHttpParams(),
                        new HttpCallBack() {
                            @Override
                            public void onSuccess(String t) {
                                super.onSuccess(t);
                                messageInfoServiceEntity = (MessageInfoServiceEntity) Parser.getSingleton().getParserServiceEntity(MessageInfoServiceEntity.class, t);
                                // Only a non-null parse whose status equals the string 2000305
                                // fills the views. Any other status, or a null parse, leaves the
                                // layout without message details and shows nothing.
                                if (messageInfoServiceEntity!=null &&  messageInfoServiceEntity.getStatus().equals("2000305")){
                                    myMessageInfo = messageInfoServiceEntity.getResults();
                                    initInfo();
                                }
                            }

                            @Override
                            public void onFailure(int errorNo, String strMsg) {
                                super.onFailure(errorNo, strMsg);
                                // Every failure shows the same message text, whatever errorNo and
                                // strMsg are.
                                showMessage("网络超时");
                            }


                        });
    }

    private void initInfo() {
        // Prefixing an empty string turns each getter result into text, so a null field shows as
        // the word null rather than throwing.
        messageTitle.setText("" + myMessageInfo.getMesstitle());
        textTime.setText("" + myMessageInfo.getMsgtime());
        messageContent.setText("" + myMessageInfo.getContext());
        // Wraps the type in 【 】, for example a type of A shows as 【A】.
        message_leixing.setText("【"+myMessageInfo.getAimtype()+"】");

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields from this activity's views through the generated
        // MessageDetailActivity$$ViewBinder.
        ButterKnife.bind(this);
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        // Only the return layout is registered for clicks in initWidget, so it is the only id
        // handled here.
        switch (v.getId()) {
            case R.id.layout_return:
                finish();
                break;
        }
    }
}
