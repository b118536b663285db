/*
 * Lists cart items with each product's name and formatted price, and emits the CartItem whose
 * remove button was tapped. The adapter only reports the tap. Callers change the cart and pass the
 * new list to swap, which rebinds every row.
 */
package pt.brisk.tiqetdesk.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pt.brisk.tiqetdesk.databinding.RowCartItemBinding;
import pt.brisk.tiqetdesk.models.CartItem;
import pt.brisk.tiqetdesk.utils.Utils;

public class CartAdapter extends RecyclerView.Adapter<CartAdapter.CartViewHolder> {

    List<CartItem> mItems;
    private final PublishSubject<CartItem> onRemoveClick = PublishSubject.create();

    public CartAdapter(List<CartItem> items) {
        mItems = items;
    }

    @Override
    public CartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartViewHolder(RowCartItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(CartViewHolder holder, int position) {
        final CartItem item = mItems.get(position);
        holder.binding.tvProductName.setText(item.getProduct().getName());
        // The price text is the product's price passed through Utils.fmt.
        holder.binding.tvPrice.setText(Utils.fmt(item.getProduct().getPrice()));
        // The listener captures the item bound at this position, so the emitted value is the same
        // CartItem object held in the current list.
        holder.binding.bRemove.setOnClickListener(view -> onRemoveClick.onNext(item));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every visible row is rebound
     * because no per-item changes are computed.
     */
    public void swap(List<CartItem> items) {
        mItems = items;
        notifyDataSetChanged();
    }

    class CartViewHolder extends RecyclerView.ViewHolder {

        RowCartItemBinding binding;

        public CartViewHolder(RowCartItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Observable<CartItem> getOnRemoveClick() {
        return onRemoveClick;
    }
}
