// Stand-in for the Android wheel picker (kankan.wheel.widget, not served by Maven Central).
package kankan.wheel.widget;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
