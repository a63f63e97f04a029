package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;

/**
 * Host of the charging screens: terminal details, charging progress, unit prices, comments.
 * The fragment to show comes with the launching intent (see BaseActivity).
 */
public class ChargeActivity extends BaseActivity {
}
