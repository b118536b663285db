/*
 * Stand-in for header-decor's StickyHeaderDecoration (ca.barrenechea.widget.recyclerview.decoration),
 * which the registry here does not serve. Written from this project's caller (GuestlistPresenter).
 */
package ca.barrenechea.widget.recyclerview.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Leaves room above the first row of each header id and draws the adapter's header view there.
 * The header of the topmost visible row sticks to the top while its section scrolls, and is
 * pushed up by the next section's header. Header holders are kept by id until the data changes.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyHeaderAdapter<RecyclerView.ViewHolder> mAdapter;
    /**
     * Cached headers are dropped here by the data observer below or by a width change. In
     * header-decor the cache is emptied only through its public clearHeaderCache(), which this
     * stub does not have.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    private RecyclerView.Adapter<?> mObservedAdapter;
    private int mHeaderWidth = -1;

    // Headers are bound once per id, so they are dropped whenever the rows may have changed.
    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            mHeaderCache.clear();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            mHeaderCache.clear();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mHeaderCache.clear();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            mHeaderCache.clear();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            mHeaderCache.clear();
        }
    };

    @SuppressWarnings("unchecked")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        mAdapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            outRect.top = getHeader(parent, position).getHeight();
        }
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        int left = parent.getPaddingLeft();
        boolean stickyDrawn = false;

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int childTop = child.getTop() + (int) child.getTranslationY();

            if (!stickyDrawn) {
                // The topmost row's header, held at the top but pushed up by the next section.
                stickyDrawn = true;
                View header = getHeader(parent, position);
                int top = Math.max(parent.getPaddingTop(), childTop - header.getHeight());
                long id = mAdapter.getHeaderId(position);
                for (int j = i + 1; j < count; j++) {
                    View next = parent.getChildAt(j);
                    int nextPosition = parent.getChildAdapterPosition(next);
                    if (nextPosition != RecyclerView.NO_POSITION && mAdapter.getHeaderId(nextPosition) != id) {
                        int nextTop = next.getTop() + (int) next.getTranslationY();
                        int nextHeaderTop = nextTop - getHeader(parent, nextPosition).getHeight();
                        top = Math.min(top, nextHeaderTop - header.getHeight());
                        break;
                    }
                }
                drawHeader(canvas, header, left, top);
            } else if (isFirstInSection(position)) {
                View header = getHeader(parent, position);
                drawHeader(canvas, header, left, childTop - header.getHeight());
            }
        }
    }

    private boolean isFirstInSection(int position) {
        // No header id has a special meaning in this stub. In header-decor, an id of NO_HEADER_ID
        // (-1) marks a row that gets no header at all.
        return position == 0 || mAdapter.getHeaderId(position) != mAdapter.getHeaderId(position - 1);
    }

    /**
     * The laid-out header view of the row's section, created and bound on first use.
     */
    private View getHeader(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != mObservedAdapter) {
            if (mObservedAdapter != null) {
                mObservedAdapter.unregisterAdapterDataObserver(mObserver);
            }
            if (adapter != null) {
                adapter.registerAdapterDataObserver(mObserver);
            }
            mObservedAdapter = adapter;
            mHeaderCache.clear();
        }

        int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
        if (width != mHeaderWidth) {
            mHeaderWidth = width;
            mHeaderCache.clear();
        }

        long id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            layoutHeader(holder.itemView, width);
            mHeaderCache.put(id, holder);
        }
        return holder.itemView;
    }

    private static void layoutHeader(View header, int width) {
        ViewGroup.LayoutParams lp = header.getLayoutParams();
        int lpWidth = lp != null ? lp.width : ViewGroup.LayoutParams.MATCH_PARENT;
        int lpHeight = lp != null ? lp.height : ViewGroup.LayoutParams.WRAP_CONTENT;
        int parentWidthSpec = width > 0
                ? View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY)
                : View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int parentHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        header.measure(ViewGroup.getChildMeasureSpec(parentWidthSpec, 0, lpWidth),
                ViewGroup.getChildMeasureSpec(parentHeightSpec, 0, lpHeight));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }

    private static void drawHeader(Canvas canvas, View header, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        header.draw(canvas);
        canvas.restore();
    }
}
