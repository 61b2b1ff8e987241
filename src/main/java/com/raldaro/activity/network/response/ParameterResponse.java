/*
 * Holds option lists for profile fields, each a list of ItemData, plus default expected ages.
 * getRelationShipData splits the relationship list into rows of at most six.
 */
package com.raldaro.activity.network.response;

import com.business.NoProguard;

import java.util.ArrayList;
import java.util.List;

public class ParameterResponse extends BaseResponse{

    public Data data;

    public static class Data implements NoProguard{
        public List<ItemData> education;
        public List<ItemData> emotion;
        public List<ItemData> expect_age;
        public List<ItemData> expect_height;
        public List<ItemData> expect_weight;
        public List<ItemData> relationship;
        public List<ItemData> work;
        public List<ItemData> woman_work;
        public List<ItemData> income;
        public List<ItemData> bodily;
        public List<ItemData> figure;
        public List<ItemData> interest;
        public List<ItemData> signature;

        public int man_age_default;// 默认男期望年龄
        public int woman_age_default;// 默认女期望年龄

        /**
         * Walks relationship with a 1-based index, closing a row after each sixth item and adding
         * any last partial row. For example, 14 items give rows of 6, 6 and 2, and exactly 12 give
         * two rows of 6. It throws NullPointerException if relationship is null, and returns an
         * empty list if relationship is empty.
         */
        public List<List<ItemData>> getRelationShipData(){
            List<List<ItemData>> twoD = new ArrayList<>();
            List<ItemData> list = new ArrayList<>();
            for (int i = 1 ; i <= relationship.size(); i++){
                list.add(relationship.get(i - 1));
                // With fewer than six items, this branch adds the single row at the last item; for
                // example, 4 items give one row of 4.
                if (relationship.size() < 6 && i == relationship.size()){
                    twoD.add(list);
                }else if (i%6 == 0){
                    twoD.add(list);
                    list = new ArrayList<>();
                } else if (i == relationship.size()){
                    twoD.add(list);
                }
            }
            return twoD;
        }

        public static class ItemData implements NoProguard{
            public String name;
            public String id;
            public String url;
            public int isSelected;
        }
    }

}
