/*
 * String keys for route parameters; the top-level keys are used in RouteParams' ArouterParams
 * annotations, and the nested AlbumKeys and OrderKeys group further keys.
 */
package app.route.params;

@SuppressWarnings("unused")
public class RouteKeys {

    // keys
    public static final String UID_KEY = "uid";
    /**
     * DATA_KEY, LIST_DATA_KEY, FROM_KEY, CHECK_KEY and NAME_KEY each back one RouteParams field.
     */
    public static final String DATA_KEY = "data";
    public static final String LIST_DATA_KEY = "list_data";
    public static final String URL_KEY = "url";

    public static final String CHECK_KEY = "check";
    public static final String REQUEST_CODE_KEY = "request_code";
    public static final String FROM_KEY = "from";

    public static final String LIST_DATA_2_KEY = "list_data_2";
    public static final String NAME_KEY = "name";
    public static final String INT_1_KEY = "INT_1";
    public static final String INT_2_KEY = "INT_2";
    public static final String INT_3_KEY = "INT_3";
    public static final String INT_4_KEY = "INT_4";

    /**
     * The nested holder keeps keys that share a short name, such as URL_KEY, apart from the
     * top-level ones.
     */
    public static final class AlbumKeys {
        public static final String TO_ALBUM_KEY = "to_album";
        public static final String TYPE_KEY = "type";
        /**
         * Holds the same string as the outer URL_KEY, so the two constants give the same key.
         */
        public static final String URL_KEY = "url";
        public static final String SHOW_BURN_KEY = "show_burn";
        public static final String AVATAR_CROP_KEY = "avatar_crop";
    }

    /**
     * None of these keys is referenced in RouteParams.
     */
    public static final class OrderKeys {
        public static final String CONTENT_KEY = "content";
        public static final String RELATED_UID_KEY = "related_uid";
        public static final String ORDER_TYPE_KEY = "order_type";
        public static final String MONEY_KEY = "money";
        public static final String IS_VIP_TYPE_KEY = "is_vip_type";
    }
}
