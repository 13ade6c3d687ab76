/*
 * Turns an array of change-note strings into numbered text rows. Position and array index are the
 * same, so each row shows its entry under the number position + 1.
 */
package com.zalrolio.live.mall.ui.menu.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalrolio.live.mall.R;

/**
 * Lists the entries of a version's change notes, one text row per entry.
 */
public class VersionContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Fixed for the adapter's life: there is no setter, so new notes need a new adapter.
     */
    private String[] versionContent;

    public VersionContentAdapter(Context context, String[] versionContent) {
        this.context = context;
        this.versionContent = versionContent;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches rows itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_version_content, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Rows are numbered from 1: "1. first entry".
        ((ItemViewHolder) holder).content.setText((position + 1) + ". " + versionContent[position]);
    }

    @Override
    public int getItemCount() {
        // An empty array shows no rows.
        return versionContent.length;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView content;

        ItemViewHolder(@NonNull View view) {
            super(view);
            content = view.findViewById(R.id.version_content_txt);
        }
    }
}
