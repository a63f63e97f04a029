/*
 * A ViewPager whose touch interception swallows IllegalArgumentException from the base class and
 * reports no interception instead. It also holds a handler that, when autoScroll is true and
 * message 1314 arrives, advances one page, wraps from the last page to the first, and sends itself
 * the same message again after interval milliseconds.
 */
package administrator.peak.com.hailvcharge.picture;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class HackyViewPager extends ViewPager {
  private boolean autoScroll = false;
  private int interval;
  public HackyViewPager(Context context) {
    super(context);
  }

  public HackyViewPager(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    boolean result = false;

    try {
      // On the exception result stays false, so the gesture stays with the child view.
      result = super.onInterceptTouchEvent(ev);
    } catch (IllegalArgumentException e) {
      e.printStackTrace();
    }

    return result;
  }


  //自动滚动
  private Handler autoScrollHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what){
        case 1314:
          if(autoScroll){
            int position = getCurrentItem();
            int count = getItemCount();
            // With 4 pages, position 1 becomes 2 and position 3 wraps to 0. With 0 pages, neither
            // branch matches and setCurrentItem(0) is called.
            if(position < count - 1){
              position ++;
            }else if (position == count - 1){
              position = 0;
            }
            setCurrentItem(position);
            sendEmptyMessageDelayed(1314,interval);
          }
          break;
      }
    }
  };


  //获取数量
  public int getItemCount(){
    // Requires an adapter to be set; otherwise getAdapter() returns null and this throws.
    return getAdapter().getCount();
  }
}
