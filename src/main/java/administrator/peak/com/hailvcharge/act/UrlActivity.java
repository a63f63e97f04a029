package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;

/**
 * Host of the web page screen (CurrencyWebFragment).
 * The fragment to show comes with the launching intent (see BaseActivity).
 */
public class UrlActivity extends BaseActivity {
}
