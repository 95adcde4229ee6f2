// Stand-in for the Android wheel picker (kankan.wheel.widget, not served by Maven Central).
package kankan.wheel.widget.adapters;

public interface WheelViewAdapter {
    int getItemsCount();

    CharSequence getItemText(int index);
}
