// Stand-in for RongCloud IMKit's adapter ViewHolder (not served by any registry): only what Duta uses.
package io.rong.imkit.widget.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    public ViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
