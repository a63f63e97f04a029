package administrator.peak.com.hailvcharge.act;

import administrator.peak.com.hailvcharge.base.BaseActivity;

/**
 * Host of the member's own screens: bills, collections, messages, settings, coupons, profile.
 * The fragment to show comes with the launching intent (see BaseActivity).
 */
public class PersonalCenterActivity extends BaseActivity {
}
