// Stand-in for RongCloud IMKit's adapter ViewHolder (not served by any registry): only what Duta uses.
package io.rong.imkit.widget.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ViewHolder extends RecyclerView.ViewHolder {
    private final Context context;

    public ViewHolder(@NonNull View itemView) {
        this(itemView.getContext(), itemView);
    }

    public ViewHolder(Context context, @NonNull View itemView) {
        super(itemView);
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }

    public ViewHolder setText(int id, CharSequence text, TextView.BufferType type) {
        TextView view = getView(id);
        view.setText(text, type);
        return this;
    }
}
