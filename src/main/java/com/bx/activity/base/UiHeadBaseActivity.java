/*
 * Base for activities with a title bar: it registers each instance with ActivityColloner, makes
 * the back button finish the activity, and mirrors setTitle calls into the bound tvTitle. Title
 * alignment is tracked in titlePosition and applied to tvTitle only when a different value is set.
 */
package com.bx.activity.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.bx.activity.R;
import com.bx.activity.util.ActivityColloner;

/**
 * 带标题栏界面的基类
 */
public class UiHeadBaseActivity extends BaseActivity {
    public enum TitlePosition {Left, Center, Right}

    @Bind(R.id.btnBack)
    ImageView btnBack;
    @Bind(R.id.tvTitle)
    TextView tvTitle;
    private TitlePosition titlePosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts as Left without touching tvTitle, so setTitlePosition(Left) does nothing at first
        // and the initial alignment comes from the layout.
        titlePosition = TitlePosition.Left;
        // Registered before super.onCreate, so the activity is in the collection even if the
        // parent's setup fails.
        ActivityColloner.getInstance().addActivity(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setRootView() {
        super.setRootView();
    }

    @Override
    public void initWidget() {
        // Clicks go to this activity, and widgetClick finishes it when btnBack is clicked.
        btnBack.setOnClickListener(this);
        super.initWidget();
    }

    @Override
    public void setTitle(CharSequence title) {
        // setTitle can be called before the views are bound, and then only the parent's title is
        // set.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
        super.setTitle(title);
    }

    @Override
    public void setTitle(int titleId) {
        if (tvTitle != null) {
            tvTitle.setText(titleId);
        }
        super.setTitle(titleId);
    }

    public TitlePosition getTitlePosition() {
        return titlePosition;
    }

    public void setTitlePosition(TitlePosition titlePosition) {
        // Example: moving from Left to Center sets the gravity to
        // CENTER_HORIZONTAL|CENTER_VERTICAL; setting Center again skips the switch.
        if (titlePosition != this.titlePosition) {
            this.titlePosition = titlePosition;
            switch (titlePosition) {
                case Left:
                    tvTitle.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                    break;
                case Center:
                    tvTitle.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
                    break;
                case Right:
                    tvTitle.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                    break;
            }
        }
    }

    @Override
    public void widgetClick(View v) {
        super.widgetClick(v);
        switch (v.getId()) {
            case R.id.btnBack:
                finish();
                break;
            default:
                break;
        }
    }
}
