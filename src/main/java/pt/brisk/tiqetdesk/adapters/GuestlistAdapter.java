/*
 * Shows guests with their name and email under sticky letter headers, and emits the Guest whose
 * row was tapped. The sticky-header decoration asks getHeaderId for each position and calls
 * onBindHeaderViewHolder to draw a header, grouping rows by those ids. swap replaces the list and
 * redraws everything, including the headers.
 */
package pt.brisk.tiqetdesk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ca.barrenechea.widget.recyclerview.decoration.StickyHeaderAdapter;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import pt.brisk.tiqetdesk.databinding.RowGuestBinding;
import pt.brisk.tiqetdesk.databinding.RowHeaderGuestBinding;
import pt.brisk.tiqetdesk.models.Guest;
import pt.brisk.tiqetdesk.utils.Utils;

public class GuestlistAdapter extends RecyclerView.Adapter<GuestlistAdapter.GuestViewHolder>
        implements StickyHeaderAdapter<GuestlistAdapter.HeaderHolder> {

    public final static String TAG = "GuestAdapter";

    private List<Guest> mItems;
    private final PublishSubject<Guest> onGuestClick = PublishSubject.create();

    public GuestlistAdapter(List<Guest> items) {mItems = items;}

    @Override
    public GuestViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GuestViewHolder(RowGuestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(GuestViewHolder holder, int position) {
        final Guest guest = mItems.get(position);
        holder.binding.tvName.setText(guest.getName());
        holder.binding.tvEmail.setText(guest.getEmail());
        // The anonymous listener captures the guest from this bind and replaces any listener left
        // from an earlier use of the recycled row.
        holder.binding.rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onGuestClick.onNext(guest);
            }
        });
    }

    public void swap(List<Guest> guests) {
        mItems = guests;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mItems.size();
    }

    // Groups guests by the first letter of the stripped first name; blank names fall under '%'
    @Override
    public long getHeaderId(int position) {
        // For "  Rui Lopes " the name is trimmed, passed through Utils.getStrippedName and split
        // on spaces, and the first character of the first word becomes the id as its char code.
        String name = mItems.get(position).getName();

        // The character '%' is widened to long, so every guest with a null or blank name shares
        // one group.
        if(name == null) return '%';

        name = name.trim();
        if(name.equals("")) return '%';

        name = Utils.getStrippedName(name);

        String firstName = name.split(" ")[0];
        return firstName.charAt(0);
    }

    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(RowHeaderGuestBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderHolder viewholder, int position) {

        // The header text is derived separately from getHeaderId: it uses the trimmed name without
        // Utils.getStrippedName, and it shows "%" for null or blank names.
        String name = mItems.get(position).getName();
        if(name == null) {
            viewholder.binding.tvHeader.setText("%");
            return;
        }

        name = name.trim();
        if(name.equals("")) {
            viewholder.binding.tvHeader.setText("%");
            return;
        }


        String[] names = name.split(" ");

        // For "Bruno Costa" this shows "B", and substring keeps the result a String for setText.
        viewholder.binding.tvHeader.setText(names[0].substring(0, 1));
    }

    public class HeaderHolder extends RecyclerView.ViewHolder {

        RowHeaderGuestBinding binding;

        public HeaderHolder(RowHeaderGuestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public class GuestViewHolder extends RecyclerView.ViewHolder {
        RowGuestBinding binding;

        public GuestViewHolder(RowGuestBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public Observable<Guest> getOnGuestClick() {
        return onGuestClick;
    }
}
