/*
 * DatePickerDialog reduced to choosing a year. onCreate hides the day and month pickers, finding
 * them by platform resource name. The title shows the selected year followed by 年, both at
 * construction and on every date change.
 */
package administrator.peak.com.hailvcharge.dialog;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.DatePicker;

public class YearPickerDialog extends DatePickerDialog {

    public YearPickerDialog(Context context,
            OnDateSetListener listener, int year, int monthOfYear, int dayOfMonth) {
        super(context, listener, year, monthOfYear, dayOfMonth);
        setTitle(year + "年");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Depends on the platform picker layout using these ids. When a view is not found,
        // findViewById gives null and the check leaves the layout unchanged.
        int dayId = getContext().getResources().getIdentifier("android:id/day", null, null);
        View day = findViewById(dayId);
        if (day != null) {
            day.setVisibility(View.GONE);
        }

        int monthId = getContext().getResources().getIdentifier("android:id/month", null, null);
        View month = findViewById(monthId);
        if (month != null) {
            month.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int month, int day) {
        super.onDateChanged(view, year, month, day);
        // Keeps the title in step with the year the user has scrolled to.
        setTitle(year + "年");
    }
}
