/* Stand-in for the yoadx ad SDK: reward ad listener; also told when a shown reward ad closes. */
package com.yoadx.yoadx.listener;

public interface RewardAdLoadListener extends AdLoadListener {

    void onAdClosed();
}
