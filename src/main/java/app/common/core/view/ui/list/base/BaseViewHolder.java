package app.common.core.view.ui.list.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

/** A list row: its views are bound by ButterKnife, and the adapter sets its position and listener. */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public int mPosition;
    public ClickListener mClickListener;

    public BaseViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setPosition(int position) {
        this.mPosition = position;
    }

    public void setClickListener(ClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    public abstract void bind(T data);
}
