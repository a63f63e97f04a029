/*
 * A process-wide stack of activities, newest at the top, reached through a lazily created
 * singleton. Only activities added through pushActivity can be found or finished, so activities
 * must push themselves and call removeActivity or finishActivity when they go away. finishActivity
 * removes an activity and finishes it, while removeActivity only removes it. Most methods print
 * and swallow exceptions.
 */
package administrator.peak.com.hailvcharge.module.manager;

import android.app.Activity;
import android.app.Application;

import java.util.Stack;

public class AppManager extends Application {

    private Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
        if (activityStack == null)
            activityStack = new Stack<Activity>();
    }

    /**
     * Double-checked locking creates the instance on the first call.
     */
    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the oldest activity whose class matches exactly, ignoring subclasses, or null if
     * none matches.
     */
    public Activity findActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                if (activity.getClass().equals(cls))
                    return activity;
            }
        }
        return null;
    }

    public void pushActivity(Activity activity) {
        activityStack.add(activity);
    }

    public Activity getTopActivity() {
        // lastElement throws on an empty stack; getCurrentActivity returns null instead.
        return activityStack.lastElement();
    }

    public void finishTopActivity() {
        finishActivity(activityStack.lastElement());
    }

    /**
     * An activity that is not on the stack is neither removed nor finished.
     */
    public void finishActivity(Activity activity) {
        try {
            if (activity != null && activityStack.contains(activity)) {
                activityStack.remove(activity);
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public synchronized void removeActivity(Activity activity) {
        try {
            if (activity != null && activityStack.contains(activity)) {
                activityStack.remove(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void finishOtherActivities() {
        try {
            // Removes from the bottom and keeps only the top activity; for a stack [A, B, C],
            // count is 2, so A and then B are finished and C remains.
            int count = activityStack.size() - 1;
            if (count > 0) {
                for (int i = 0; i < count; i++) {
                    Activity activity = activityStack.get(0);
                    if (activity != null) {
                        activityStack.remove(activity);
                        activity.finish();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Activity getCurrentActivity() {
        Activity activity = null;
        try {
            if (activityStack != null && activityStack.size() != 0)
                activity = activityStack.lastElement();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    public int getActivityCount() {
        return activityStack.size();
    }

    /**
     * Finishes every activity from the bottom up, clears the stack, then ends the process with
     * System.exit(0).
     */
    public void exitApp() {
        try {
            int count = activityStack.size();
            for (int i = 0; i < count; i++) {
                if (activityStack.get(0) != null)
                    finishActivity(activityStack.get(0));
            }
            activityStack.clear();
            System.exit(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
