// Stand-in for the Android wheel picker (kankan.wheel.widget, not served by Maven Central).
// A wheel adapter over a list; subclasses say how an item reads.
package kankan.wheel.widget.adapters;

import android.content.Context;

import java.util.List;

public class ListWheelAdapter<T> implements WheelViewAdapter {

    protected final Context context;
    protected List<T> items;

    public ListWheelAdapter(Context context, List<T> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        T item = items.get(index);
        return item == null ? "" : item.toString();
    }
}
