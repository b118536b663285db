/*
 * Shows a list of signed-in accounts followed by one extra row for adding an account, and reports
 * taps as Rx events. The row kind depends only on the position: indexes below the account count
 * are account rows, and the last index is the add row. Click handlers push into PublishSubjects
 * that are exposed as Observables. Screens that subscribe receive the tapped Me account or, for
 * the add row, a true value. Taps made before a screen subscribes are not replayed to it.
 */
package pt.brisk.tiqetdesk.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pt.brisk.tiqetdesk.R;
import pt.brisk.tiqetdesk.models.Me;

public class AccountsAdapter extends RecyclerView.Adapter {
    public static final int VIEW_TYPE_ACCOUNT = 1;
    public static final int VIEW_TYPE_ADD = 2;

    private List<Me> mAccounts;

    private final PublishSubject<Boolean> onAddClick = PublishSubject.create();
    private final PublishSubject<Me> onAccountClick = PublishSubject.create();
    private final PublishSubject<Me> onAccountRemoveClick = PublishSubject.create();

    public AccountsAdapter(List<Me> accounts) {
        mAccounts = accounts;
    }

    @Override
    public int getItemViewType(int position) {
        // With 2 accounts, positions 0 and 1 give VIEW_TYPE_ACCOUNT and position 2, the extra row,
        // gives VIEW_TYPE_ADD.
        return position < mAccounts.size() ? VIEW_TYPE_ACCOUNT : VIEW_TYPE_ADD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than VIEW_TYPE_ACCOUNT gets the add-account layout and holder.
        if(viewType == VIEW_TYPE_ACCOUNT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_account, parent, false);
            return new AccountViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_add_account, parent, false);
            return new AddAccountViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast matches the holder created for the same view type in onCreateViewHolder.
        if(getItemViewType(position) == VIEW_TYPE_ACCOUNT) {
            bindAccount((AccountViewHolder)holder, mAccounts.get(position));
        } else {
            // throttleFirst passes the first tap and drops later taps on the add row for the next
            // 500 ms, so a quick double tap emits only once.
            RxView.clicks(((AddAccountViewHolder)holder).rlContainer)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .subscribe(o -> onAddClick.onNext(true));
        }
    }

    /**
     * Both listeners capture this row's account, so rebinding a recycled holder replaces them with
     * listeners for the new account.
     */
    private void bindAccount(AccountViewHolder holder, final Me account) {
        holder.tvWorkzone.setText(account.getWorkzone());
        holder.ivLogout.setOnClickListener(view -> onAccountRemoveClick.onNext(account));
        holder.rlAccountContainer.setOnClickListener(view -> onAccountClick.onNext(account));
    }

    @Override
    public int getItemCount() {
        // The extra one is the add row after the accounts, so an empty account list still shows
        // one row.
        return mAccounts.size() + 1;
    }

    public Observable<Me> getOnAccountClick() {
        return onAccountClick;
    }

    public Observable<Me> getOnAccountRemoveClick() {
        return onAccountRemoveClick;
    }

    public Observable<Boolean> getOnAddClick() {
        return onAddClick;
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        TextView tvWorkzone;
        ImageView ivLogout;
        RelativeLayout rlAccountContainer;

        public AccountViewHolder(View itemView) {
            super(itemView);
            tvWorkzone = itemView.findViewById(R.id.tvWorkzone);
            ivLogout = itemView.findViewById(R.id.ivLogout);
            rlAccountContainer = itemView.findViewById(R.id.rlAccountContainer);
        }
    }

    class AddAccountViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlContainer;
        public AddAccountViewHolder(View itemView) {
            super(itemView);
            rlContainer = itemView.findViewById(R.id.rlAddAccountContainer);
        }
    }
}
