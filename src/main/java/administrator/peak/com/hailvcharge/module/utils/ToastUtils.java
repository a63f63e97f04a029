/*
 * Shows toasts through one static Toast, so only one of these messages is on screen at a time. The
 * public show methods log empty text, the literal text "null" and resource id 0 instead of showing
 * them, and pass everything else to a showToast overload. While cancelPrevious is true, each call
 * cancels and clears the current toast first, so a new Toast is built from the given Context every
 * time.
 */
package administrator.peak.com.hailvcharge.module.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils
{
    private static Toast toast;
    private static boolean cancelPrevious=true;
    public static void showShort(Context ctx,String text)
    {
        // Rejects null, empty and the text "null"; the log line adds the caller's class name,
        // which reads ctx.
        if(!TextUtils.isEmpty(text)&&!("null".equals(text)))
        {
            showToast(ctx,text,Toast.LENGTH_SHORT);
        }
        else
            com.logging.Logger.log("吐司为空或null"+ctx.getClass().getSimpleName());
    }

    public static void showShortResource(Context ctx,int resId)
    {
        if(resId==0)
            com.logging.Logger.log("资源id为空"+ctx.getClass().getSimpleName());
        else
            showToast(ctx,resId,Toast.LENGTH_SHORT);
    }

    public static void showLong(Context ctx,String text)
    {
        if(!TextUtils.isEmpty(text)&&!("null".equals(text)))
        {
            showToast(ctx,text,Toast.LENGTH_LONG);
        }
        else
            com.logging.Logger.log("吐司为空或null"+ctx.getClass().getSimpleName());
    }

    public static void showResource(Context ctx,int resId)
    {
        showShortResource(ctx, resId); // 有需要的请更改
    }

    public static void showText(Context ctx,String text)
    {
        showShort(ctx, text); // 有需要的请更改
    }

    private static void showToast(Context ctx,int resId,int lemgth)
    {
        if(cancelPrevious)cancel();

        // The reuse branch runs only when the previous toast is still held, and it keeps the
        // Context that toast was made with.
        if(toast==null)
        {
            toast = Toast.makeText(ctx,resId,lemgth);
        }
        else
        {
            toast.setText(resId );
            toast.setDuration(lemgth);
        }

        toast.show();
    }

    private static void showToast(Context ctx,CharSequence text,int lemgth)
    {
        if(cancelPrevious)cancel();

        if(toast==null)
            toast = Toast.makeText(ctx,text,lemgth);
        else
        {
            toast.setText(text);
            toast.setDuration(lemgth);
        }

        toast.show();
    }

    public static void cancel()
    {
        if(toast!=null)
        {
            toast.cancel();
            // Clearing the field makes the next show create a new Toast rather than reuse the
            // cancelled one.
            toast=null;
        }
    }
}
