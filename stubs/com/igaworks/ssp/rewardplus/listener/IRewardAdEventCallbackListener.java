// Stand-in for the IGAWorks AdPopcorn SSP SDK (not served): the reward page's event listener.
package com.igaworks.ssp.rewardplus.listener;

public interface IRewardAdEventCallbackListener {
    void OnClosedRewardAdPlusPage();

    void OnEventResult(int resultCode, String resultMessage);
}
