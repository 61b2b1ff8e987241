/*
 * Bundles a route path with optional values, each field tagged with an annotation naming its key
 * from RouteKeys. Only the path is fixed at construction; the other fields are public and mutable.
 */
package app.route.params;

import com.business.router.annotation.AroutPath;
import com.business.router.annotation.ArouterParams;

import java.io.Serializable;
import java.util.ArrayList;

public class RouteParams {
    /**
     * The path is set once, by the constructor. Every other field keeps its Java default (null,
     * false or 0) until a caller assigns it.
     */
    @AroutPath
    public final String path;

    @ArouterParams(key = RouteKeys.FROM_KEY)
    public String from;

    /**
     * This is a raw ArrayList, as is listDataExtra, so element types are not checked at compile
     * time.
     */
    @ArouterParams(key = RouteKeys.LIST_DATA_KEY)
    public ArrayList listData;

    @ArouterParams(key = RouteKeys.DATA_KEY)
    public Serializable data;

    @ArouterParams(key = RouteKeys.CHECK_KEY)
    public boolean checked;

    @ArouterParams(key = RouteKeys.INT_2_KEY)
    public int listPosition;

    @ArouterParams(key = RouteKeys.INT_3_KEY)
    public int listDataCount;

    @ArouterParams(key = RouteKeys.LIST_DATA_2_KEY)
    public ArrayList listDataExtra;

    @ArouterParams(key = RouteKeys.INT_4_KEY)
    public int listDataOffset;

    @ArouterParams(key = RouteKeys.NAME_KEY)
    public Object nameParam;

    @ArouterParams(key = RouteKeys.INT_1_KEY)
    public int intParam1;

    public RouteParams(String path) {
        this.path = path;
    }
}
