/*
 * Shows a list of plain strings in a RecyclerView, one per row, with each string set as the text
 * of the row's single text view. The whole list is replaced through setWorkers, which redraws
 * every row.
 */
package administrator.peak.com.hailvcharge.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class DriverWorkerAdapter extends RecyclerView.Adapter<DriverWorkerAdapter.DriverWorkerAdapterViewHolder> {
    private Context context;
    /**
     * Owned by the adapter; callers' lists are copied in and never kept.
     */
    private ArrayList<String> workers = new ArrayList<>();

    public DriverWorkerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public DriverWorkerAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DriverWorkerAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.driver_worker_info_item, parent, false));
    }

    @Override
    public void onBindViewHolder(DriverWorkerAdapterViewHolder holder, int position) {
        holder.txvDriverWorkerInfo.setText(getWorker(position));
    }

    @Override
    public int getItemCount() {
        return workers.size();
    }

    /**
     * Passing null clears the list, which leaves an empty display.
     */
    public void setWorkers(ArrayList<String> workers) {
        this.workers.clear();
        if (workers != null)
            this.workers.addAll(workers);
        notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list.
     */
    public String getWorker(int position) {
        return workers.get(position);
    }

    protected class DriverWorkerAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txv_driver_worker_info)
        TextView txvDriverWorkerInfo;

        public DriverWorkerAdapterViewHolder(View view) {
            super(view);
            // Fills txvDriverWorkerInfo through ButterKnife; no click listener is set.
            ButterKnife.bind(this, view);
        }
    }
}
