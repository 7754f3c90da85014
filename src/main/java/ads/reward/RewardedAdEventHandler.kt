/*
 * Forwards rewarded-ad listener events to mediation callbacks. A successful load stores the object
 * returned by e in currentAd. Later shown, reward, close and click events reach that object only
 * if it exists, so events that arrive before a load succeeds are dropped.
 */
package ads.reward

import com.yandex.mobile.ads.common.AdRequestError
import com.yandex.mobile.ads.common.ImpressionData
import com.yandex.mobile.ads.rewarded.Reward
import com.yandex.mobile.ads.rewarded.RewardedAdEventListener
import d6.e_2
import d6.q_2
import d6.r_2

internal class RewardedAdEventHandler(
    private val mediationRewardedAd: q_2,
    private val mediationAdLoadCallback: e_2<q_2, r_2>,
) : RewardedAdEventListener {

    private val errorConverter = x2.a_2()

    private var currentAd: r_2? = null

    @Override
    override fun onAdLoaded() {
        currentAd = mediationAdLoadCallback.e(mediationRewardedAd)
    }

    @Override
    override fun onAdFailedToLoad(error: AdRequestError) {
        mediationAdLoadCallback.i(errorConverter.b(error))
    }

    override fun onLeftApplication() {}

    override fun onReturnedToApplication() {}

    @Override
    override fun onImpression(impressionData: ImpressionData?) {
        // no-op
    }

    @Override
    override fun onRewarded(reward: Reward) {
        // The Reward overload is used here, so the receiver can read the reward through code2 and
        // type2.
        currentAd?.d(ParamHolder(reward))
    }

    @Override
    override fun onAdShown() {
        currentAd?.also {
            it.onAdOpened()
            it.g()
        }
    }

    @Override
    override fun onAdDismissed() {
        currentAd?.onAdClosed()
    }

    @Override
    override fun onAdClicked() {
        currentAd?.h()
    }
}
