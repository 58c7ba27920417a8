// Stand-in for Google Mobile Ads (play-services-ads), written for this project: no ad is ever served.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
