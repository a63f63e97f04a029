/*
 * Backs an AdapterView of picture rows, each holding an image file path and a decoded, scaled
 * bitmap. setImage resets the list to one picture, and insertImage puts a picture at a given
 * position. Both decode the file through loadBitmap before storing it. getView then shows the
 * bitmap, or a fallback image when decoding gave null. getEntities hands out the live list.
 */
package administrator.peak.com.hailvcharge.adpter;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.entity.StationInfoErrorEntity;
import administrator.peak.com.hailvcharge.util.BitmapUtils;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class StationInfoErrorAdapter extends BaseAdapter {

    private ArrayList<StationInfoErrorEntity> entities = new ArrayList<>();
    private BaseFragment fragment;

    public StationInfoErrorAdapter(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return entities.size();
    }

    public StationInfoErrorEntity getEntity(int position) {
        return entities.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntity(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are recycled: the holder is created once per inflated view and kept in its tag, so
        // later calls skip the id lookups.
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.item_station_error_info_picture, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        StationInfoErrorEntity entity = getEntity(position);
        if (entity != null) {
            Bitmap bitmap = entity.getBitmap();
            // When loadBitmap got no bitmap from the file, the row shows the error photo, so a
            // recycled row does not keep another picture.
            if (bitmap != null)
                holder.imvPicture.setImageBitmap(bitmap);
            else
                holder.imvPicture.setImageResource(R.mipmap.error_photo);
        }

        return convertView;
    }

    public void setImage(String filePath) {
        entities.clear();
        StationInfoErrorEntity entity = new StationInfoErrorEntity();
        entity.setImagePath(filePath);
        entity.setBitmap(loadBitmap(filePath));
        entities.add(entity);
        notifyDataSetChanged();
    }

    public void insertImage(int position, String filePath) {
        // Except at the last position, the entry at the index is replaced: it is removed, then the
        // new one is added at the same index. At the last position nothing is removed, so the new
        // entry goes before the old last one; for example, with 3 entries, position 2 gives 4
        // entries with the new one at index 2.
        if (position != getCount() - 1) {
            StationInfoErrorEntity entity = getEntity(position);
            if (entity != null)
                entities.remove(position);
        }

        StationInfoErrorEntity entity = new StationInfoErrorEntity();
        entity.setImagePath(filePath);
        entity.setBitmap(loadBitmap(filePath));
        entities.add(position, entity);
        notifyDataSetChanged();
    }

    /**
     * Decodes the file and scales only a successful result, passing null through so getView can
     * show the fallback.
     */
    public Bitmap loadBitmap(String filePath) {
        Bitmap bitmap = BitmapUtils.decodeFile(filePath);
        if (bitmap != null)
            bitmap = BitmapUtils.scaleBitmap(bitmap);

        return bitmap;
    }

    /**
     * Callers get the adapter's live list; edits made through it are not shown until
     * notifyDataSetChanged runs.
     */
    public ArrayList<StationInfoErrorEntity> getEntities(){
        return entities;
    }

    public class ViewHolder {
        @BindView(R.id.imv_station_error_info_picture)
        ImageView imvPicture;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
