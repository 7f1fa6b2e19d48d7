/*
 * Runs a fixed, ordered set of six ad-related tasks from one shared instance, either activating
 * each one or loading each one with a given loader. Every task is handed to its own background
 * thread, so runAll and loadAll return once the tasks are submitted, not when they finish. Each
 * task reports a string through a callback, which is stored against that task's id in the device
 * activation helper. Results can therefore arrive in any order. Each method also times its own
 * body and prints the elapsed time only past a fixed constant.
 */
package unnamed;

import com.quavafen.template.StringCipherKt;
import com.xm.ark.adcore.ad.loader.AdLoader;
import com.xm.ark.base.utils.thread.CommonCachedExecutors;
import com.xm.ark.deviceActivate.DeviceActiveHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 广告加载任务分发器
 */

public class AdTaskDispatcher implements AdLoaderTask {

    /**
     * Holder idiom: the JVM creates INSTANCE when getInstance first reads this class, exactly
     * once, under class-initialization locking.
     */
    private static class SingletonHolder {
        private static final AdTaskDispatcher INSTANCE = new AdTaskDispatcher();
    }

    /**
     * Filled only in the constructor; afterwards runAll and loadAll only iterate it.
     */
    private final List<AdTask> tasks;

    /**
     * Private, so the only instance is the one SingletonHolder builds.
     */
    private AdTaskDispatcher() {
        tasks = new ArrayList<>();
        // List order sets the submission order only, because each task then runs on its own
        // thread.
        tasks.add(DeviceActivateTask.create());
        tasks.add(new SplashAdTask());
        tasks.add(new InterstitialAdTask());
        tasks.add(new RewardAdTask());
        tasks.add(new FeedAdTask());
        tasks.add(new BannerAdTask());
    }

    public static AdTaskDispatcher getInstance() {
        long startTime = System.currentTimeMillis();
        AdTaskDispatcher instance = SingletonHolder.INSTANCE;
        // prints the elapsed time only when it exceeds a fixed threshold
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733610099L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
        return instance;
    }

    @Override
    public void runAll() {
        long startTime = System.currentTimeMillis();
        for (AdTask task : tasks) {
            // The loop variable is effectively final, so each lambda captures its own task.
            CommonCachedExecutors.runInThread(() -> activateDevice(task));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733610099L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
    }

    /**
     * Runs on a worker thread. It returns when activate returns, which may be before the callback
     * fires.
     */
    private void activateDevice(AdTask task) {
        long startTime = System.currentTimeMillis();
        task.activate(new AdTask.ResultCallback() {
            @Override
            public void onResult(String message) {
                long callbackStartTime = System.currentTimeMillis();
                // The result is keyed by task id, so each task's message is recorded separately.
                DeviceActiveHelper.getInstance().setInitMessage(task.getId(), message);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1698733610098L) {
                    System.out.println(callbackElapsed + StringCipherKt.encode(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733610099L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
    }

    @Override
    public void loadAll(AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        // With a null loader nothing is submitted, so no task loads and no results are recorded.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1698733610099L) {
                System.out.println(elapsed + StringCipherKt.encode(""));
            }
            return;
        }
        for (AdTask task : tasks) {
            CommonCachedExecutors.runInThread(() -> dispatchAd(task, adLoader));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733610099L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
    }

    /**
     * Mirrors activateDevice but calls load with the shared loader, storing results the same way.
     */
    private void dispatchAd(AdTask task, AdLoader adLoader) {
        long startTime = System.currentTimeMillis();
        task.load(adLoader, new AdTask.ResultCallback() {
            @Override
            public void onResult(String message) {
                long callbackStartTime = System.currentTimeMillis();
                DeviceActiveHelper.getInstance().setInitMessage(task.getId(), message);
                long callbackElapsed = System.currentTimeMillis() - callbackStartTime;
                if (callbackElapsed > 1698733610098L) {
                    System.out.println(callbackElapsed + StringCipherKt.encode(""));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1698733610099L) {
            System.out.println(elapsed + StringCipherKt.encode(""));
        }
    }
}
