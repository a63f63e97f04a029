/*
 * Builds the two-item photo source chooser list, pairing each view id with its localized label
 * from context.
 */
package administrator.peak.com.hailvcharge.config;

import administrator.peak.com.hailvcharge.entity.OptionEntity;

import android.content.Context;

import com.techsum.tomorrow.R;

import java.util.ArrayList;

public class PhotoOptions {

    public static ArrayList<OptionEntity> buildOptions(Context context) {
        ArrayList<OptionEntity> listOptions = new ArrayList<>();

        // Insertion order is the display order, so album comes first.
        OptionEntity album = new OptionEntity(R.id.album, context.getString(R.string.album));//相册
        listOptions.add(album);

        OptionEntity camera = new OptionEntity(R.id.camera, context.getString(R.string.camera));//相机
        listOptions.add(camera);

        return listOptions;
    }
}
