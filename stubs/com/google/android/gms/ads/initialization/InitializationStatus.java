// Stand-in for the AdMob SDK's InitializationStatus (the ad service is not rebuilt here): carries
// nothing; it only marks that start-up has finished.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
