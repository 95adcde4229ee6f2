// Stand-in for the Android wheel picker (kankan.wheel.widget, not served by Maven Central).
package kankan.wheel.widget;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
