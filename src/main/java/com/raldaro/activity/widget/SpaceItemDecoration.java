/*
 * Adds gaps around items laid out two to a row. The top two items get a top gap and every item
 * gets a bottom gap. Each item gets the full gap on one side and half the gap on the other, chosen
 * by its position.
 */
package com.raldaro.activity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtil;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;//item间的间隔大小

    public SpaceItemDecoration(int spacing){
        // Takes dp and stores pixels, so every offset below is in pixels; an odd pixel count loses
        // one to the integer halving.
        this.spacing = DensityUtil.dp2px(spacing);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,RecyclerView parent, RecyclerView.State state) {
        int curPosition = parent.getChildAdapterPosition(view);
        if(curPosition==0 || curPosition==1){
            outRect.top = spacing;
        }

        outRect.bottom=spacing;
        //表示左右数量为2
        if(curPosition==0){//左
            outRect.left = spacing;
            outRect.right = spacing/2;
        }else if(curPosition==1){
            outRect.left = spacing/2;
            outRect.right = spacing;
        }else if(curPosition%2==1){//左
            outRect.left = spacing;
            outRect.right = spacing/2;
        }else if(curPosition%2==0){
            outRect.left = spacing/2;
            outRect.right = spacing;
        }
    }
}
