/*
 * Supplies station-name suggestions for an auto-complete box. Its Filter queries the station table
 * on the framework's filtering thread, then swaps in the new list on the UI thread and refreshes
 * the dropdown. When a suggestion is picked, the station's name is written back into the box.
 * getStation gives callers the entity behind the picked row.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.db.ChargeStationTable;
import administrator.peak.com.hailvcharge.entity.ChargeStationEntity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Station-name suggestions for the search boxes, filtered from the local station-name table.
 */
public class AutoAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private ArrayList<ChargeStationEntity> stations = new ArrayList<>();
    private Filter filter;

    public AutoAdapter(Context context) {
        // Keeps the application context because performFiltering uses it off the UI thread,
        // possibly after the calling screen has closed.
        this.context = context.getApplicationContext();
    }

    public ChargeStationEntity getStation(int position) {
        // Returns null for an out-of-range position instead of throwing.
        return position >= 0 && position < stations.size() ? stations.get(position) : null;
    }

    @Override
    public int getCount() {
        return stations.size();
    }

    @Override
    public Object getItem(int position) {
        return getStation(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        }
        ((TextView) convertView).setText(stations.get(position).getChargeStationName());
        return convertView;
    }

    @Override
    public Filter getFilter() {
        // Created once and reused, so every keystroke goes through the same filter.
        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    ArrayList<ChargeStationEntity> found = ChargeStationTable.queryStations(context,
                            constraint == null ? null : constraint.toString(), 2);
                    // A null from the table becomes an empty list, so publishResults never stores
                    // null.
                    if (found == null) {
                        found = new ArrayList<>();
                    }
                    results.values = found;
                    results.count = found.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // The list is replaced whole, not changed in place, so getView never reads a
                    // half-built result.
                    stations = (ArrayList<ChargeStationEntity>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

                @Override
                public CharSequence convertResultToString(Object resultValue) {
                    // This is the text put into the box when a suggestion is picked.
                    return ((ChargeStationEntity) resultValue).getChargeStationName();
                }
            };
        }
        return filter;
    }
}
