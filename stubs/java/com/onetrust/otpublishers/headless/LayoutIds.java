// Stand-in for the OneTrust SDK core's layout id holder (the core is not in the tree): the named
// layouts the consent-UI pages inflate, pointing at this app's res/layout/ot_*.xml.
package com.onetrust.otpublishers.headless;

public final class LayoutIds {
    private LayoutIds() {}

    public static final int purposeOptionItem = R.layout.ot_uc_purpose_option_item;
    public static final int preferenceCenterLayout = R.layout.ot_uc_preference_center;
    public static final int preferenceItem = R.layout.ot_uc_preference_item;
    public static final int fragmentSdkList = R.layout.ot_tv_sdk_list;
    public static final int tvPurposeDetail = R.layout.ot_tv_purpose_detail;
    public static final int tvCategoryDetailLayout = R.layout.ot_tv_category_detail;
    public static final int fragmentIabIllustrationDetails = R.layout.ot_iab_illustration_details;
}
