package zl.com.baoanapp.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayAdapter for the unit AutoCompleteTextViews whose filter keeps every item that contains the
 * typed text anywhere, not only at the start as ArrayAdapter's own filter does.
 */
public class ArrayAdapterChange<T> extends ArrayAdapter<T> {
    private List<T> mObjects;
    private List<T> mShowObjects;
    private Filter mFilter;

    public ArrayAdapterChange(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
        // Both fields start as the same list. Filtering only replaces mShowObjects with a new
        // list; mObjects is never changed here.
        this.mObjects = objects;
        this.mShowObjects = objects;
    }

    @Override
    public int getCount() {
        return mShowObjects.size();
    }

    @Override
    public T getItem(int position) {
        return mShowObjects.get(position);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    FilterResults results = new FilterResults();
                    List<T> list = new ArrayList<>();
                    // Empty or null text shows every item again.
                    if (constraint == null || constraint.length() == 0) {
                        list.addAll(mObjects);
                    } else {
                        for (T item : mObjects) {
                            // Case-sensitive substring match on toString(), so typing 路 keeps
                            // 大路小区.
                            if (item.toString().contains(constraint)) {
                                list.add(item);
                            }
                        }
                    }
                    results.values = list;
                    results.count = list.size();
                    return results;
                }

                @Override
                @SuppressWarnings("unchecked")
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Runs on the UI thread. With zero matches the adapter is invalidated, so the
                    // dropdown shows nothing.
                    mShowObjects = (List<T>) results.values;
                    if (results.count > 0) {
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }
            };
        }
        return mFilter;
    }
}
