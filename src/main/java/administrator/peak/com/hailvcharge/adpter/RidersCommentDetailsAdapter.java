/*
 * Lists the replies to one rider comment in a RecyclerView, one item_riders_comment_details row
 * per reply. Each row shows the sender's name plus a colon in a highlight color, followed by the
 * message. setItems replaces the adapter's copy of the list and redraws it. The Fragment passed in
 * supplies the context for inflation and colors.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.entity.RidersCommentReplyEntity;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class RidersCommentDetailsAdapter extends RecyclerView.Adapter {
    private ArrayList<RidersCommentReplyEntity> items = new ArrayList<>();
    private Fragment fragment;

    private long defaultLimit = 5;

    public RidersCommentDetailsAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RidersCommentDetailsAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The fragment must be attached when rows are created, because its context drives the
        // inflater.
        RidersCommentDetailsAdapterViewHolder holder = new RidersCommentDetailsAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_riders_comment_details, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RidersCommentDetailsAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(RidersCommentDetailsAdapterViewHolder holder, int position) {
        RidersCommentReplyEntity replyEntity = getItem(position);
        if (replyEntity != null) {
            String sender = replyEntity.getSender() + ":";

            SpannableString senderSpannableString = new SpannableString(sender);
            // The exclusive end of the span keeps the appended message out of the highlight color.
            senderSpannableString.setSpan(new ForegroundColorSpan(ResourceCompat.getColor2(fragment.getContext(), R.color.color_e04e4b)), 0, sender.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            String sendObject = replyEntity.getSendObject();
            String msgContent = replyEntity.getMsgContent();
            // Any non-empty target gets the prefix here, while a null or empty target leaves the
            // text bare. For example, sender A, target B and text hi give "A: 回复 B: hi".
            if (sendObject != null && !sendObject.equals("")){
                msgContent = " 回复 " + sendObject + ": " + msgContent;
            }
            // setText clears what a recycled holder showed before, then append adds the message
            // after the colored sender.
            holder.txvRidersCommentDetailsMsg.setText(senderSpannableString);
            holder.txvRidersCommentDetailsMsg.append(msgContent);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public RidersCommentReplyEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * null leaves the list empty. The entries are copied, so later adds or removals in the
     * caller's list do not reach the adapter until the next setItems.
     */
    public void setItems(ArrayList<RidersCommentReplyEntity> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    protected class RidersCommentDetailsAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.txv_riders_comment_details_msg)
        TextView txvRidersCommentDetailsMsg;
        @BindView(R.id.rel_item_riders_comment)
        RelativeLayout relItemRidersComment;

        public RidersCommentDetailsAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick(R.id.rel_item_riders_comment)
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rel_item_riders_comment:

                    break;
            }
        }
    }
}
