/*
 * Receives the result of server-side reward verification: success, failure with an SDK error, or
 * an error response.
 */
package ad.mediation;

import com.naver.gfpsdk.GfpError;

import org.jetbrains.annotations.NotNull;

public interface RewardVerificationListener {

    void onSuccessServerRewardVerification();

    void onFailedServerRewardVerification(@NotNull GfpError gfpError);

    void onReceiveErrorServerRewardVerification();

}
