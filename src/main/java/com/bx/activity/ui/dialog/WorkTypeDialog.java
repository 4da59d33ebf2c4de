/*
 * Industry picker built the same way as the sex dialog. show() sets the window to full display
 * width, shifts it down by half the display height, shows the title and refills a list of twelve
 * fixed labels. A tap stores the chosen label through SexEntity.setWorkType, closes the dialog and
 * then calls the listener, which reads the value back from SexEntity.
 */
package com.bx.activity.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bx.activity.R;
import com.bx.activity.entity.member.SexEntity;

import java.util.ArrayList;
import java.util.List;

public class WorkTypeDialog extends BaseDialog implements AdapterView.OnItemClickListener {
    /**
     * The list view bound to R.id.lvSex inside the dialog_type layout.
     */
    private ListView lvSex;
    private TextView tv;
    List<String> list;
    String title;

    public WorkTypeDialog(Context context, String title) {
        super(context);
        this.layoutRid = R.layout.dialog_type;
        list = new ArrayList<String>();
        this.title = title;
    }

    @Override
    public void show() {
        super.show();
        if (dialog != null) {
            Window window = dialog.getWindow();
            window.setWindowAnimations(R.style.dialog_anim2);
            WindowManager.LayoutParams params = window.getAttributes();
            WindowManager wm = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
            // For example, a 720x1280 display gives width = 720 and y = 640.
            params.width = wm.getDefaultDisplay().getWidth();
            params.y = wm.getDefaultDisplay().getHeight() / 2;
            window.setAttributes(params);

            lvSex = (ListView) dialog.findViewById(R.id.lvSex);
            tv = (TextView) dialog.findViewById(R.id.tv);
            tv.setText(title);
            lvSex.setOnItemClickListener(this);
            // Clearing first keeps the list at twelve entries however many times show() is called.
            list.clear();
            list.add("互联网");
            list.add("金融");
            list.add("制造");
            list.add("物流");
            list.add("房地产");
            list.add("贸易");
            list.add("娱乐");
            list.add("教育");
            list.add("政府");
            list.add("服务");
            list.add("能源");
            list.add("农业");
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item, list);
            lvSex.setAdapter(adapter);
        }

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only the label text is stored, not the position; list.get(position) matches the rows
        // because the same list backs the adapter.
        SexEntity.setWorkType(list.get(position));
        dialog.dismiss();
        if (listener != null)
            listener.onClick(this);
    }

}
