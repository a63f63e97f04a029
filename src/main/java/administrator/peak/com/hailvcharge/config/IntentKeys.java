/*
 * Turns small integer codes into the string keys used for intent extras, bundle entries and
 * broadcast fields, so screens that use the same code agree on the same key. Codes 0 and 1 name
 * the bundle and the fragment to show. The other codes cover user identity, notifications,
 * downloads, broadcasts and pay type.
 */
package administrator.peak.com.hailvcharge.config;

public class IntentKeys {
    /**
     * Valid codes run from 0 to 23 with no gaps, and each maps to its own string. For example, 9
     * returns key_user_token and 23 returns paytype.
     */
    public static String getKey(int code) {
        // Returned unchanged for any code outside 0 to 23. An unknown code throws nothing, so
        // callers get this empty string instead.
        String key = "";
        switch (code) {
            case 0:
                key = "keyBundle";
                break;
            case 1:
                key = "keyFragmentName";
                break;
            case 2:
                key = "userId";
                break;
            case 3:
                key = "userPhone";
                break;
            case 4:
                key = "keyUrl";
                break;
            case 5:
                key = "keyChargeTerminal_details";
                break;
            case 6:
                key = "key_base_activity_broadcast_receiver";
                break;
            case 7:
                key = "key_is_worker";
                break;
            case 8:
                key = "key_is_my_more";
                break;
            case 9:
                key = "key_user_token";
                break;
            case 10:
                key = "key_user_uuid";
                break;
            case 11:
                key = "keyActionNotification";
                break;
            case 12:
                key = "keyNotificationType";
                break;
            case 13:
                key = "key_download_file_url";
                break;
            case 14:
                key = "key_file_storage_path";
                break;
            case 15:
                key = "key_download_file_name";
                break;
            case 16:
                key = "refresh_station_list_time_stamp";
                break;
            case 17:
                key = "key_fragment_tag";
                break;
            case 18:
                key = "station_name_timestamp";
                break;
            case 19:
                key = "broadcast_type";
                break;
            case 20:
                key = "broadcast_json";
                break;
            case 21:
                key = "act_broadcast_type";
                break;
            case 22:
                key = "project_contain_charge_taxi";
                break;
            case 23:
                key = "paytype";
                break;
            default:
                break;
        }
        return key;
    }
}
