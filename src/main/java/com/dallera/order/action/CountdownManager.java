/*
 * Runs one-second countdowns for order detail screens. Views and their countdown view models are
 * registered in pairs, and a single Handler task lowers each view model's hour, minute and second
 * fields on every tick. The tick re-posts itself while any pair remains, and stops once the map is
 * empty; a later register starts it again. When a countdown reaches zero, the view model is marked
 * cancelled, the listener is told, and the pair is dropped. The ticking flag makes register and
 * clear wait while a tick walks the map.
 */
package com.dallera.order.action;

import android.os.Handler;
import android.os.Looper;

import com.talrelin.fastandroiddev3.base.utils.ThreadUtils;
import com.dallera.order.binding.OrderDetailView;
import com.dallera.order.viewmodel.CountdownViewModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CountdownManager {

    private final int intervalMillis = 1000;
    private Handler handler;

    /**
     * True while a tick is pending, so register does not start a second loop. It is reset when a
     * tick finds no pairs.
     */
    private boolean scheduled = false;
    private boolean ticking = false;

    /**
     * Both sides are weak, so the manager never keeps a screen alive. WeakReference keeps Object
     * identity equality, so each register call adds a new entry even for the same view. Lookups
     * only work with the exact key object taken from the map.
     */
    private HashMap<WeakReference<OrderDetailView>, WeakReference<CountdownViewModel>> countdownMap;

    private Runnable tickTask = new Runnable() {
        @Override
        public void run() {
            if (countdownMap == null || countdownMap.isEmpty()) {
                //没有待触发的订单了
                if (handler != null) handler.removeCallbacksAndMessages(null);
                scheduled = false;
                return;
            }

            try {
                ticking = true;
                //取出来逐个调用倒计时
                for (Map.Entry<WeakReference<OrderDetailView>, WeakReference<CountdownViewModel>> entry : new HashMap<>(countdownMap).entrySet()) {
                    update(entry.getValue().get(), entry.getKey());
                }
            }catch (Exception e) {
                e.printStackTrace();
            }finally {
                ticking = false;
            }

            //循环调用自己
            if (handler != null) {
                // Clearing first leaves exactly one pending tick, even if register has also posted
                // one.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(tickTask, intervalMillis);
            }
        }
    };

    private CountdownManager() {
        handler = new Handler();
        countdownMap = new HashMap<>();
    }

    public void clear() {
        ThreadUtils.execute(new Runnable() {
            @Override
            public void run() {
                while (ticking) {

                }
                if (countdownMap != null) {
                    countdownMap.clear();
                }
                countdownMap = null;
            }
        });
        // The next getInstance builds a fresh manager while the old map is still being emptied.
        instance = null;
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        handler = null;
    }

    public CountdownManager register(final OrderDetailView view, final CountdownViewModel viewModel) {
        if (countdownMap == null) return this;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (countdownMap == null) return;
                // Waits for a running tick to finish walking the map before inserting.
                while (ticking) {

                }
                countdownMap.put(new WeakReference<OrderDetailView>(view), new WeakReference<CountdownViewModel>(viewModel));
                if (handler == null) handler = new Handler();
                if (!scheduled) {
                    //没有在执行倒计时,, 开启计时器
                    handler.postDelayed(tickTask, intervalMillis);
                    scheduled = true;
                }
            }
        });
        return this;
    }

    //调用具体的vm来更新ui
    private void update(CountdownViewModel vm, WeakReference<OrderDetailView> viewRef) {
        // A collected view model returns without removing its entry; only a collected view removes
        // it.
        if (viewRef == null || vm == null || countdownMap == null) {
            return;
        }

        if (viewRef.get() == null) {
            //绑定的订单已回收,不必再起倒计时
            countdownMap.remove(viewRef);
            return;
        }

        if (!tickSeconds(vm)) {
            //时间到了
            CountdownViewModel vmStrong = countdownMap.get(viewRef) == null ? null : countdownMap.get(viewRef).get();
            if (vmStrong != null) {
                vmStrong.minuteText.set("已取消");
                vmStrong.running.set(false);
                if (listener != null) listener.onFinish(vmStrong);
            }
            countdownMap.remove(viewRef);

        }
    }


    /**
     * Counts down with borrowing. At 1:00:00, seconds and minutes are both zero, so tickHours
     * lowers hours to 0, minutes become 59 and seconds become 59, giving 0:59:59. It returns false
     * only at 0:00:00, leaving all fields unchanged, which ends the countdown.
     */
    private boolean tickSeconds(CountdownViewModel vm) {
        int seconds = vm.secondValue.get();
        if (seconds > 0) {
            seconds--;
            vm.secondValue.set(seconds);
            return true;
        }
        if (tickMinutes(vm)) {
            seconds = 59;
            vm.secondValue.set(seconds);
            return true;
        }
        return false;
    }

    private boolean tickMinutes(CountdownViewModel vm) {
        int minutes = vm.minuteValue.get();
        if (minutes > 0) {
            minutes--;
            vm.minuteValue.set(minutes);
            return true;
        }
        if (tickHours(vm)) {
            minutes = 59;
            vm.minuteValue.set(minutes);
            return true;
        }
        return false;
    }

    private boolean tickHours(CountdownViewModel vm) {
        int hours = vm.hourValue.get();
        if (hours > 0) {
            hours--;
            vm.hourValue.set(hours);
            return true;
        }
        return false;
    }

    private static CountdownManager instance = null;
    public static CountdownManager getInstance() {
        if (instance == null) {
            synchronized (CountdownManager.class) {
                if (instance == null) {
                    instance = new CountdownManager();
                }
            }
        }
        return instance;
    }

    /**
     * Given the view model whose countdown reached zero; when null, nothing is called.
     */
    public ThreadUtils.OnFinishListener listener;
}
