/*
 * Lists the mediation providers, pairing each constant with the fully qualified name of its
 * provider configuration class and a readable name for display. The class is named only by a
 * string, so the enum itself can load whether or not that class is present.
 */
package ad.mediation;

import org.jetbrains.annotations.NotNull;

public enum MediationProvider {
    FAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.FanProviderConfiguration", "Meta Audience Network"),
    DFP_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.DfpProviderConfiguration", "Google Play Ad Service"),

    IMA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ImaProviderConfiguration", "Google IMA"),
    INMOBI_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.InMobiProviderConfiguration", "InMobi"),
    NDA_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.NdaProviderConfiguration", "Naver Ad"),
    NDA_VIDEO_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.NdaVideoProviderConfiguration", "Naver Ad(InStream)"),
    UNITY_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.UnityProviderConfiguration", "Unity Ads"),

    APPLOVIN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.AppLovinProviderConfiguration", "AppLovin"),
    VUNGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.VungleProviderConfiguration", "Vungle"),
    DT_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.DtProviderConfiguration", "Digital Turbine"),
    IRONSOURCE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.IronSourceProviderConfiguration", "IronSource"),
    APS_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ApsProviderConfiguration", "Amazon Publisher Services"),
    LAN_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.LanProviderConfiguration", "Line Ad Network"),
    CHARTBOOST_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.ChartboostProviderConfiguration", "Chartboost"),
    BIDMACHINE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.BidMachineProviderConfiguration", "BidMachine"),
    PANGLE_PROVIDER_CONFIGURATION("com.naver.gfpsdk.mediation.PangleProviderConfiguration", "Pangle");

    @NotNull
    public final String className;

    @NotNull
    public final String displayName;

    /**
     * Both arguments are stored as given, with no checks.
     */
    MediationProvider(@NotNull String className, @NotNull String displayName) {
        this.className = className;
        this.displayName = displayName;
    }
}
