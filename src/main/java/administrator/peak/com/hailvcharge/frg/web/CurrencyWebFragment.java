/*
 * Shows a web page inside a WebView under a header whose left icon and title text both call
 * goBack. The header text is replaced by each page's title as it arrives. onCreateView only
 * inflates the layout. onActivityCreated wires the views and loads the URL from the arguments.
 * onDestroyView releases the WebView and clears both view fields.
 */
package administrator.peak.com.hailvcharge.frg.web;

import administrator.peak.com.hailvcharge.base.BaseFragment;
import administrator.peak.com.hailvcharge.config.IntentKeys;
import administrator.peak.com.hailvcharge.support.SkinManager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.techsum.tomorrow.R;

/**
 * Shows the web page whose URL comes under "keyUrl" (IntentKeys 4) inside the app, under the
 * common header. Hosted by UrlActivity.
 */
public class CurrencyWebFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Kept as a field so onDestroyView can destroy it; it is null once the view is gone.
     */
    private WebView webView;
    private TextView txvHeadLeftTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_currency_web, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        View view = getView();
        adjustStatusBarHeight(view.findViewById(R.id.view_status_bar));
        view.findViewById(R.id.rel_the_inc_head).setBackgroundColor(
                SkinManager.getInstance().getColor(getContext(), R.color.color_inc_head));
        view.findViewById(R.id.imv_head_left).setOnClickListener(this);
        txvHeadLeftTitle = (TextView) view.findViewById(R.id.txv_head_left_title);
        // The title text takes clicks too, so tapping it goes back just like the left icon.
        txvHeadLeftTitle.setOnClickListener(this);

        webView = (WebView) view.findViewById(R.id.web_view_currency);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links open in this WebView instead of an outside browser; the page title goes to the
        // header.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // A title can arrive after onDestroyView has cleared the field, and this check
                // skips setText then.
                if (txvHeadLeftTitle != null) {
                    txvHeadLeftTitle.setText(title);
                }
            }
        });

        Bundle bundle = getArguments();
        // With no arguments, or no string under that key, nothing is loaded and the WebView stays
        // blank.
        String url = bundle != null ? bundle.getString(IntentKeys.getKey(4)) : null;
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onClick(View v) {
        goBack();
    }

    @Override
    public void onDestroyView() {
        if (webView != null) {
            // Setting the field to null after destroy makes a second pass through onDestroyView do
            // nothing.
            webView.destroy();
            webView = null;
        }
        txvHeadLeftTitle = null;
        super.onDestroyView();
    }
}
