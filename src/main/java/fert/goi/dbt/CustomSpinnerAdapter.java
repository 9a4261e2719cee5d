package fert.goi.dbt;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter for plain text items. The spinner_items layout shows its text in rowText; any
 * other layout is expected to hold android.R.id.text1.
 */
public class CustomSpinnerAdapter extends ArrayAdapter<String> {

    public CustomSpinnerAdapter(Context context, int resource, List<String> items) {
        super(context, resource, resource == R.layout.spinner_items ? R.id.rowText : android.R.id.text1, items);
    }
}
