/*
 * Shows a list of option entries in a RecyclerView, one inflated item_option row per entry, with
 * the entry's content as the row's title text. setItems replaces the adapter's own list and
 * refreshes the view. Rows are then created and filled on demand through onCreateViewHolder and
 * onBindViewHolder. A tap on a row looks up that row's entry and passes its id, not its position,
 * to the listener given at construction.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.entity.OptionEntity;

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

public class OptionAdapter extends RecyclerView.Adapter {

    private ArrayList<OptionEntity> options = new ArrayList<>();

    private Context context;
    private OnItemClickListener listener;


    public OptionAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders reach RecyclerView only through onCreateViewHolder, which
        // always builds an OptionAdapterViewHolder.
        bindViewHolder((OptionAdapterViewHolder) holder, position);
    }

    public OptionAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView can attach the row itself, while parent still
        // supplies the layout params.
        OptionAdapterViewHolder viewHolder = new OptionAdapterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_option, parent, false));

        return viewHolder;
    }

    public void bindViewHolder(OptionAdapterViewHolder holder, int position) {
        OptionEntity optionEntity = options.get(position);
        if (optionEntity != null) {
            holder.txvSelectDialogTitle.setText(optionEntity.getContent());
        }
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public class OptionAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_select_dialog_title)
        TextView txvSelectDialogTitle;


        public OptionAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition returns NO_POSITION while the row's place in the data is not
            // settled, for example right after setItems. The lookup below is skipped in that case,
            // so the list is never indexed with -1.
            int position = getAdapterPosition();
            if (listener != null && position != RecyclerView.NO_POSITION) {
                listener.onItemClick(options.get(position).getId());
            }
        }
    }

    /**
     * Copies the given entries into the adapter's own list, and null leaves the list empty. The
     * full-data notify redraws every visible row.
     */
    public void setItems(ArrayList<OptionEntity> items) {
        this.options.clear();
        if (items != null) {
            this.options.addAll(items);
        }

        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /***
         * @param id 被点击选项的id
         */
        void onItemClick(int id);
    }
}
