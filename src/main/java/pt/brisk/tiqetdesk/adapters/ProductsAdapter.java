package pt.brisk.tiqetdesk.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.databinding.RowProductBinding;
import pt.brisk.tiqetdesk.databinding.RowProductHeaderBinding;
import pt.brisk.tiqetdesk.models.Collection;
import pt.brisk.tiqetdesk.models.Product;
import pt.brisk.tiqetdesk.utils.Utils;

/**
 * Rows of the point of sale: a Collection in the list is shown as a header, a Product as a product
 * button (an offer, flagged as sale, in the success colour). Taps on products are exposed as a
 * stream; the adapter does not change the list itself.
 */
public class ProductsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int VIEW_TYPE_HEADER = 1;
    public static final int VIEW_TYPE_PRODUCT = 2;

    private List<?> mRows;
    private final PublishSubject<Product> onProductClick = PublishSubject.create();

    /**
     * Each row is a Collection (header) or a Product.
     */
    public ProductsAdapter(List<?> rows) {
        mRows = rows;
    }

    @Override
    public int getItemViewType(int position) {
        return isHeader(position) ? VIEW_TYPE_HEADER : VIEW_TYPE_PRODUCT;
    }

    /**
     * Lets a grid give headers the full width.
     */
    public boolean isHeader(int position) {
        return mRows.get(position) instanceof Collection;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER) {
            return new HeaderViewHolder(RowProductHeaderBinding.inflate(inflater, parent, false));
        }
        return new ProductViewHolder(RowProductBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            Collection collection = (Collection) mRows.get(position);
            ((HeaderViewHolder) holder).binding.tvCategoryName.setText(collection.getName());
        } else {
            final Product product = (Product) mRows.get(position);
            RowProductBinding binding = ((ProductViewHolder) holder).binding;
            binding.tvProductName.setText(product.getName());
            binding.tvPrice.setText(Utils.fmt(product.getPrice()) + "€");
            binding.rlBG.setBackgroundResource(product.isSale() ? R.drawable.bg_button_success : R.drawable.bg_button);
            // The product is captured at each bind, so a recycled row reports what it shows now.
            binding.rlContainer.setOnClickListener(view -> onProductClick.onNext(product));
        }
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    /**
     * Replaces the rows and redraws them all.
     */
    public void swap(List<?> rows) {
        mRows = rows;
        notifyDataSetChanged();
    }

    public Observable<Product> getOnProductClick() {
        return onProductClick;
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        RowProductHeaderBinding binding;

        public HeaderViewHolder(RowProductHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    class ProductViewHolder extends RecyclerView.ViewHolder {

        RowProductBinding binding;

        public ProductViewHolder(RowProductBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
