// Stand-in for the TimeSelector library (org.feezu.liuli.timeselector), not served by Maven Central;
// written from the app's callers, with only the members they use.
package org.feezu.liuli.timeselector;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TimePicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间选择框: 在 [start, end] ("yyyy-MM-dd HH:mm") 之间选择, 确定后交给 ResultHandler.
 * end 早于 start 时范围为空, 不弹出 (无时间可选).
 */
public class TimeSelector {
    public interface ResultHandler {
        void handle(String time);
    }

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US);
    private final Context context;
    private final ResultHandler handler;
    private final Date start;
    private final Date end;

    public TimeSelector(Context context, ResultHandler handler, String start, String end) {
        this.context = context;
        this.handler = handler;
        this.start = parse(start);
        this.end = parse(end);
    }

    public void show() {
        if (start != null && end != null && end.before(start)) {
            return;
        }
        final boolean limited = start != null && end != null;
        Calendar c = Calendar.getInstance();
        if (start != null) {
            c.setTime(start);
        }
        final DatePicker datePicker = new DatePicker(context);
        if (limited) {
            datePicker.setMinDate(start.getTime() - c.get(Calendar.HOUR_OF_DAY) * 3600000L
                    - c.get(Calendar.MINUTE) * 60000L);
            datePicker.setMaxDate(end.getTime());
        }
        datePicker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        final TimePicker timePicker = new TimePicker(context);
        timePicker.setIs24HourView(true);
        timePicker.setCurrentHour(c.get(Calendar.HOUR_OF_DAY));
        timePicker.setCurrentMinute(c.get(Calendar.MINUTE));

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(datePicker);
        layout.addView(timePicker);
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        new AlertDialog.Builder(context)
                .setView(scrollView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Calendar chosen = Calendar.getInstance();
                        chosen.clear();
                        chosen.set(datePicker.getYear(), datePicker.getMonth(), datePicker.getDayOfMonth(),
                                timePicker.getCurrentHour(), timePicker.getCurrentMinute());
                        Date time = chosen.getTime();
                        if (limited && time.before(start)) {
                            time = start;
                        } else if (limited && time.after(end)) {
                            time = end;
                        }
                        handler.handle(format.format(time));
                    }
                })
                .show();
    }

    private Date parse(String text) {
        try {
            return format.parse(text);
        } catch (ParseException e) {
            return null;
        }
    }
}
