/*
 * Holder for BaseRecycleAdapter rows. It looks up child views by id on every call, without caching
 * them.
 */
package com.business.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class CommonViewHolder extends RecyclerView.ViewHolder {

    public CommonViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public <T extends View> T getView(int id) {
        return itemView.findViewById(id);
    }

    public void setText(int id, String text) {
        // The id must name a TextView in this row, or the cast or the setText call fails.
        TextView textView = getView(id);
        textView.setText(text);
    }
}
