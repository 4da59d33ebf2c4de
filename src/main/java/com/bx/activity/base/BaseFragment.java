/*
 * Base for the app's fragments: it caches the application object before the parent's onCreate
 * runs, and it shows short centred toasts built from the same ui_toast layout the activity base
 * uses. Its view hook returns null.
 */
package com.bx.activity.base;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bx.activity.R;
import com.bx.activity.util.OneLifeApplication;
import com.bx.frame.ui.BxBaseFragment;
import com.bx.frame.utils.FontUtils;

/**
 * 应用所有Fragment页面的基类
 */
public class BaseFragment extends BxBaseFragment {
    protected OneLifeApplication app;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Uses getContext, which is valid here because onCreate runs after the fragment is
        // attached.
        app = OneLifeApplication.get(this.getContext());
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View inflaterView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns null, so this hook supplies no view unless a subclass overrides it.
        return null;
    }

    /**
     * Inflates ui_toast, applies the font, puts content in txtToastContent, and shows the view as
     * a short toast centred on screen.
     */
    public void showMessage(String content) {
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.ui_toast, null);
        FontUtils.logingViewFont(view);
        TextView txtToastContent = (TextView) view
                .findViewById(R.id.txtToastContent);
        txtToastContent.setText(content);
        Toast toast = new Toast(getContext());
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(view);
        toast.show();
    }
}
