package com.veldarix.voicescreenlock.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldarix.voicescreenlock.databinding.RowPinStyleBinding;

/**
 * The PIN button styles to choose from: each row shows one style drawable; the tapped one gets the
 * selection mark and is reported to the listener by its position.
 */
public class ButtonStyleAdapter extends RecyclerView.Adapter<ButtonStyleAdapter.StyleViewHolder> {

    public interface OnStyleSelectedListener {
        void onStyleSelected(int position);
    }

    private final Context context;
    private final Integer[] styles;
    private final OnStyleSelectedListener listener;
    private int selected = -1;

    public ButtonStyleAdapter(Context context, Integer[] styles, OnStyleSelectedListener listener) {
        this.context = context;
        this.styles = styles;
        this.listener = listener;
    }

    @NonNull
    @Override
    public StyleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StyleViewHolder(RowPinStyleBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StyleViewHolder holder, int position) {
        holder.binding.ivTeamImage.setImageResource(styles[position]);
        holder.binding.ivSelectore.setVisibility(position == selected ? View.VISIBLE : View.GONE);
        holder.binding.ivPremium.setVisibility(View.GONE);
        holder.binding.ivDownLoad.setVisibility(View.GONE);
        holder.binding.downloadProgress.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(v -> {
            int previous = selected;
            selected = holder.getAdapterPosition();
            if (previous >= 0) {
                notifyItemChanged(previous);
            }
            notifyItemChanged(selected);
            listener.onStyleSelected(selected);
        });
    }

    @Override
    public int getItemCount() {
        return styles.length;
    }

    static class StyleViewHolder extends RecyclerView.ViewHolder {
        final RowPinStyleBinding binding;

        StyleViewHolder(RowPinStyleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
