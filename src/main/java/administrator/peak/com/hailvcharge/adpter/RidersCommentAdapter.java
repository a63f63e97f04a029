/*
 * Shows rider comments in a RecyclerView, one item_riders_comment row per comment with its author,
 * text, formatted time and up to two replies. setItems fills the adapter's own list.
 * bindViewHolder first hides the optional reply views, then reveals only those that the comment's
 * replies need. The Fragment passed in supplies the context for inflation, colors and strings. It
 * must be a RidersCommentFragment, because tapping a row casts it to that type to open the comment
 * details screen.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.entity.RidersCommentEntity;
import administrator.peak.com.hailvcharge.entity.RidersCommentReplyEntity;
import administrator.peak.com.hailvcharge.frg.details.station.RidersCommentDetailsFragment;
import administrator.peak.com.hailvcharge.frg.details.station.RidersCommentFragment;
import administrator.peak.com.hailvcharge.module.utils.DateUtil;
import administrator.peak.com.hailvcharge.module.utils.ResourceCompat;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class RidersCommentAdapter extends RecyclerView.Adapter {
    private ArrayList<RidersCommentEntity> items = new ArrayList<>();
    private Fragment fragment;

    public RidersCommentAdapter(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RidersCommentAdapterViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // The fragment must be attached when rows are created, because its context drives the
        // inflater. attachToRoot is false so RecyclerView attaches the row itself.
        RidersCommentAdapterViewHolder holder = new RidersCommentAdapterViewHolder(LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_riders_comment, parent, false));

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RidersCommentAdapterViewHolder) holder, position);
    }

    public void bindViewHolder(RidersCommentAdapterViewHolder holder, int position) {
        final RidersCommentEntity item = getItem(position);
        if (item != null) {
            holder.txvRidersCommentFloorHostNickname.setText(item.getFloorHost());
            holder.txvRidersCommentFloorHostMsg.setText(item.getMsgContent());
            // A date that fails to format is only logged, so it does not stop the rest of the row
            // from being bound.
            try {
                holder.txvRidersCommentCreationDatetime.setText(DateUtil.formatDate(item.getDateTime(), 2));
            }catch (Exception e){
                e.printStackTrace();
            }

            // Rows are recycled, so the optional views are reset to GONE on every bind. Otherwise
            // a comment with no replies could show the replies left over from a row that used this
            // holder before.
            holder.txvRidersCommentDialogue1.setVisibility(View.GONE);
            holder.txvRidersCommentDialogue2.setVisibility(View.GONE);
            holder.txvRidersCommentInfoNum.setVisibility(View.GONE);

            holder.viewRidersCommentDivider.setVisibility(View.GONE);

            ArrayList<RidersCommentReplyEntity> ridersCommentReplyEntities = item.getRidersCommentReplyEntities();
            if (ridersCommentReplyEntities != null){
                int size = ridersCommentReplyEntities.size();
                if (size > 0){
                    holder.viewRidersCommentDivider.setVisibility(View.VISIBLE);
                    // Each index picks a slot: 0 fills dialogue 1, 1 fills dialogue 2, and 2 shows
                    // the more-replies label and stops the loop. With 4 replies, the first two are
                    // shown and the label gets "4", the full count rather than the 2 hidden ones.
                    // With 2 replies the label stays hidden, and with 1 reply only dialogue 1
                    // appears.
                    for (int i = 0; i < size; i++){
                        RidersCommentReplyEntity replyEntity = ridersCommentReplyEntities.get(i);
                        String sender = replyEntity.getSender() + ":";

                        SpannableString senderSpannableString = new SpannableString(sender);
                        // The color span covers only "sender:". Its end is exclusive, so the
                        // message text appended after it is not colored.
                        senderSpannableString.setSpan(new ForegroundColorSpan(ResourceCompat.getColor2(fragment.getContext(), R.color.color_e04e4b)), 0, sender.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        String sendObject = replyEntity.getSendObject();
                        String msgContent = replyEntity.getMsgContent();
                        // A reply aimed at the floor host shows only its text. A reply to anyone
                        // else is prefixed with " 回复 " and that person's name, so sender A
                        // replying to B reads "A: 回复 B: text" with "A:" colored.
                        if (!sendObject.equals(item.getFloorHost())){
                            msgContent = " 回复 " + sendObject + ": " + msgContent;
                        }

                        if (i == 0){
                            // setText replaces whatever this recycled view showed before, and
                            // append then adds the message after the colored sender.
                            holder.txvRidersCommentDialogue1.setText(senderSpannableString);
                            holder.txvRidersCommentDialogue1.append(msgContent);
                            holder.txvRidersCommentDialogue1.setVisibility(View.VISIBLE);
                        } else if (i == 1){
                            holder.txvRidersCommentDialogue2.setText(senderSpannableString);
                            holder.txvRidersCommentDialogue2.append(msgContent);
                            holder.txvRidersCommentDialogue2.setVisibility(View.VISIBLE);
                        } else {
                            holder.txvRidersCommentInfoNum.setText(fragment.getString(R.string.more_s_reply, String.valueOf(size)));
                            holder.txvRidersCommentInfoNum.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside 0 to size-1.
     */
    public RidersCommentEntity getItem(int position) {
        return items.get(position);
    }

    /**
     * The entries are copied into the adapter's own list. Adding to or removing from the caller's
     * list later is not shown until setItems is called again, and null clears the list.
     */
    public void setItems(ArrayList<RidersCommentEntity> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }

        notifyDataSetChanged();
    }

    protected class RidersCommentAdapterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.imv_riders_comment_floor_host_hear)
        ImageView imvRidersCommentFloorHostHear;
        @BindView(R.id.txv_riders_comment_floor_host_nickname)
        TextView txvRidersCommentFloorHostNickname;
        @BindView(R.id.txv_riders_comment_floor_host_msg)
        TextView txvRidersCommentFloorHostMsg;
        @BindView(R.id.txv_riders_comment_creation_datetime)
        TextView txvRidersCommentCreationDatetime;
        @BindView(R.id.txv_riders_comment_creation_reply)
        TextView txvRidersCommentCreationReply;
        @BindView(R.id.txv_riders_comment_dialogue_1)
        TextView txvRidersCommentDialogue1;
        @BindView(R.id.txv_riders_comment_dialogue_2)
        TextView txvRidersCommentDialogue2;
        @BindView(R.id.txv_riders_comment_info_num)
        TextView txvRidersCommentInfoNum;
        @BindView(R.id.rel_item_riders_comment)
        RelativeLayout relItemRidersComment;
        @BindView(R.id.view_riders_comment_divider)
        View viewRidersCommentDivider;

        public RidersCommentAdapterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @Override
        @OnClick(R.id.rel_item_riders_comment)
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.rel_item_riders_comment:
                    ((RidersCommentFragment)fragment).openFragment(RidersCommentDetailsFragment.class.getName(), null, true);
                    break;
            }
        }
    }
}
