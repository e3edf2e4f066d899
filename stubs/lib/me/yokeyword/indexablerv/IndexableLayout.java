// Stand-in for indexablerv (me.yokeyword.indexablerv): a list that shows the adapter's entities
// sorted and grouped under their initial letter (A-Z, anything else under "#"), each group led
// by a title row. There is no side index bar.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_CONTENT = 1;

    private final RecyclerView recyclerView;
    private final RowAdapter rowAdapter = new RowAdapter();
    private IndexableAdapter<IndexableEntity> adapter;

    /** The grouped rows: a title string, or the entity's index in the adapter's list. */
    private final List<Object> rows = new ArrayList<>();

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndexableLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        recyclerView = new RecyclerView(context);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    @SuppressWarnings("unchecked")
    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = (IndexableAdapter<IndexableEntity>) adapter;
        adapter.attach(this);
        recyclerView.setAdapter(rowAdapter);
        onDatasChanged();
    }

    /**
     * The library centres the letter overlay of its index bar; this stand-in has no index bar.
     */
    public void setOverlayStyle_Center() {
    }

    /** Initial letter of the key, upper-cased; "#" when it is not a letter from A to Z. */
    static String indexTitle(String key) {
        if (key == null || key.isEmpty()) {
            return "#";
        }
        char c = Character.toUpperCase(key.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /** Letters first in A-Z order, "#" last. */
    private static String sortTitle(String title) {
        return "#".equals(title) ? "~" : title;
    }

    void onDatasChanged() {
        rows.clear();
        if (adapter != null) {
            final List<IndexableEntity> items = adapter.getItems();
            List<Integer> order = new ArrayList<>();
            for (int i = 0; i < items.size(); i++) {
                String key = items.get(i).getFieldIndexBy();
                // The key is handed back unchanged as the sort key, so a name in Chinese
                // characters is sorted and grouped under "#" in this stub, unlike indexablerv,
                // which turns such characters into pinyin first.
                items.get(i).setFieldPinyinIndexBy(key == null ? "" : key);
                order.add(i);
            }
            Collections.sort(order, (a, b) -> {
                String ka = items.get(a).getFieldIndexBy() == null ? "" : items.get(a).getFieldIndexBy();
                String kb = items.get(b).getFieldIndexBy() == null ? "" : items.get(b).getFieldIndexBy();
                int byTitle = sortTitle(indexTitle(ka)).compareTo(sortTitle(indexTitle(kb)));
                return byTitle != 0 ? byTitle : ka.compareToIgnoreCase(kb);
            });
            String lastTitle = null;
            for (Integer position : order) {
                String title = indexTitle(items.get(position).getFieldIndexBy());
                if (!title.equals(lastTitle)) {
                    rows.add(title);
                    lastTitle = title;
                }
                rows.add(position);
            }
        }
        rowAdapter.notifyDataSetChanged();
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemViewType(int position) {
            return rows.get(position) instanceof String ? TYPE_TITLE : TYPE_CONTENT;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return viewType == TYPE_TITLE ? adapter.onCreateTitleViewHolder(parent)
                    : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            Object row = rows.get(position);
            if (row instanceof String) {
                adapter.onBindTitleViewHolder(holder, (String) row);
                holder.itemView.setOnClickListener(null);
                return;
            }
            final int originalPosition = (Integer) row;
            final IndexableEntity entity = adapter.getItems().get(originalPosition);
            adapter.onBindContentViewHolder(holder, entity);
            holder.itemView.setOnClickListener(v -> {
                IndexableAdapter.OnItemContentClickListener<IndexableEntity> listener =
                        adapter.getOnItemContentClickListener();
                if (listener != null) {
                    listener.onItemClick(v, originalPosition, holder.getBindingAdapterPosition(), entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }
    }
}
