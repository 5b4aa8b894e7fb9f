// Stand-in for the Samsung in-app purchase library's consume result, one for each purchase consumed.
package com.samsung.android.sdk.iap.lib.vo;

public class ConsumeVo {
}
