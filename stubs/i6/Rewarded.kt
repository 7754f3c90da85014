// Stand-in for Google Mobile Ads (AdMob, play-services-ads), called by the obfuscated names of one build
// that no served artifact holds (see u5/Ads.kt). i6 holds the rewarded ad: showing it plays as an ad watched to its end, on the main
// thread: shown, the user earned the reward (the SDK's default item: no type, amount 0), then dismissed. A failed load (an empty ad
// unit id) gives no ad, so nothing is earned.
package i6

import android.app.Activity
import u5.OnUserEarnedRewardListener

class RewardItem(val type: String, val amount: Int)

abstract class RewardedAdLoadCallback {
    open fun onAdLoaded(ad: LoadedRewardedAd) {}
    open fun onAdFailedToLoad(error: u5.a_2) {}
}

class LoadedRewardedAd internal constructor(val adUnitId: String) {
    private val showing = u5.FullScreenShowing()

    fun setFullScreenContentCallback(callback: u5.l_2?) {
        showing.callback = callback
    }

    fun show(activity: Activity, rewardListener: OnUserEarnedRewardListener) =
        showing.show { rewardListener.onUserEarnedReward(RewardItem("", 0)) }
}
