/*
 * Renders a list of AdminItem entries as buttons and publishes the id of the tapped item through a
 * PublishSubject. Each bind sets the button text and replaces its click listener, so a recycled
 * holder reports the id of the item it currently shows.
 */
package pt.brisk.tiqetdesk.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pt.brisk.tiqetdesk.databinding.RowAdminButtonBinding;
import pt.brisk.tiqetdesk.models.AdminItem;

public class AdminAdapter extends RecyclerView.Adapter<AdminAdapter.AdminViewHolder> {

    private List<AdminItem> mItems;
    private final PublishSubject<Integer> onButtonClick = PublishSubject.create();

    public AdminAdapter(List<AdminItem> items) {
        mItems = items;
    }

    @Override
    public AdminViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AdminViewHolder(RowAdminButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(AdminViewHolder holder, final int position) {
        final AdminItem item = mItems.get(position);
        // Concatenating with an empty string turns the description into text whatever its type,
        // and a null description shows as "null".
        holder.binding.bAdmin.setText("" + item.getDesc());
        holder.binding.bAdmin.setOnClickListener(view -> onButtonClick.onNext(item.getId()));
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    /**
     * Subscribers receive only taps made after they subscribe.
     */
    public Observable<Integer> getOnButtonClick() {
        return onButtonClick;
    }

    class AdminViewHolder extends RecyclerView.ViewHolder {

        RowAdminButtonBinding binding;

        public AdminViewHolder(RowAdminButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
