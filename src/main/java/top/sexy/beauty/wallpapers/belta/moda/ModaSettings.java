/*
 * Plain data holder that Gson fills by reflection, matching each JSON key to the field of the same
 * name, so renaming a field makes its value silently fall back to the default.
 * SettingsResponseListener stores the parsed object in AppState.modaSettings, where ItemLoader and
 * other code read it. Most members are getters; a few setters let code change the watermark and
 * lock limits after parsing. Missing keys leave ints at 0, strings null and booleans false, apart
 * from the two fields with initializers.
 */
package top.sexy.beauty.wallpapers.belta.moda;

/**
 * Remote settings parsed by Gson from settings/settings.json; the field names are the JSON keys.
 * The defaults let the app run before the settings arrive: classic list style, no unlock
 * handling, ads off.
 */
public class ModaSettings {

    private int adLabelLevel;
    private int bannerMode;
    private String bannerUnitId1;
    private String bannerUnitId2;
    private String bannerUnitId3;
    private String bannerUnitId4;
    private String bannerUnitId5;
    private String bannerUnitId9;
    private int interstitialMode;
    private int interstitialSetting;
    private String interstitialUnitId;
    private int retryMode;
    private int nativeAdMode;
    private int nativeAdPoolSize;
    private int nativeAdSwitch;
    private String firstTabNativeAdId;
    private String secondTabNativeAdId;
    private String thirdTabNativeAdId;
    private String fourthTabNativeAdId;
    private String fifthTabNativeAdId;
    /**
     * Gson builds this object through the implicit no-arg constructor, so this initializer runs
     * and the value stays 1 when the key is absent.
     */
    private int listStyle = 1;
    private int permissionLevel;
    private int sortSeed;
    private int sortMode;
    private int wpsmUnlockClicksCount;
    /**
     * Stays -1 when the key is absent, for the same reason as listStyle.
     */
    private int unlockLevel = -1;
    private int countdownFlag;
    private int resetVersionCode;
    private int updateVersionCode;
    private String updateMessage;
    private int featureState;
    private int featureLevel;
    /**
     * ItemLoader.loadItems sends these two as the wm and pwm parameters of every list request.
     */
    private int maxWaterMark;
    private int maxPremiumWaterMark;
    private int maxLockPremiumWpsm;
    /**
     * SettingsResponseListener saves this in preferences as remote_top.
     */
    private int remoteTop;
    private String marketId;
    /**
     * SettingsResponseListener saves this in preferences as blok_open_disable.
     */
    private boolean blokOpenDisable;

    public int getAdLabelLevel() {
        return adLabelLevel;
    }

    public int getBannerMode() {
        return bannerMode;
    }

    public String getBannerUnitId1() {
        return bannerUnitId1;
    }

    public String getBannerUnitId2() {
        return bannerUnitId2;
    }

    public String getBannerUnitId3() {
        return bannerUnitId3;
    }

    public String getBannerUnitId4() {
        return bannerUnitId4;
    }

    public String getBannerUnitId5() {
        return bannerUnitId5;
    }

    public String getBannerUnitId9() {
        return bannerUnitId9;
    }

    public int getInterstitialMode() {
        return interstitialMode;
    }

    public int getInterstitialSetting() {
        return interstitialSetting;
    }

    public String getInterstitialUnitId() {
        return interstitialUnitId;
    }

    public int getRetryMode() {
        return retryMode;
    }

    /**
     * These native ad accessors have no get prefix. Gson reads fields, not methods, so their names
     * do not affect parsing.
     */
    public int nativeAdMode() {
        return nativeAdMode;
    }

    public int nativeAdPoolSize() {
        return nativeAdPoolSize;
    }

    public int nativeAdSwitch() {
        return nativeAdSwitch;
    }

    public String firstTabNativeAdId() {
        return firstTabNativeAdId;
    }

    public String secondTabNativeAdId() {
        return secondTabNativeAdId;
    }

    public String thirdTabNativeAdId() {
        return thirdTabNativeAdId;
    }

    public String fourthTabNativeAdId() {
        return fourthTabNativeAdId;
    }

    public String fifthTabNativeAdId() {
        return fifthTabNativeAdId;
    }

    public int getListStyle() {
        return listStyle;
    }

    public int getPermissionLevel() {
        return permissionLevel;
    }

    public int getSortSeed() {
        return sortSeed;
    }

    public int getSortMode() {
        return sortMode;
    }

    public int getWpsmUnlockClicksCount() {
        return wpsmUnlockClicksCount;
    }

    public int getUnlockLevel() {
        return unlockLevel;
    }

    public int getCountdownFlag() {
        return countdownFlag;
    }

    public int getResetVersionCode() {
        return resetVersionCode;
    }

    public int getUpdateVersionCode() {
        return updateVersionCode;
    }

    public String getUpdateMessage() {
        return updateMessage;
    }

    /**
     * featureState and featureLevel have setters but no getters in this class.
     */
    public void setFeatureState(int featureState) {
        this.featureState = featureState;
    }

    public void setFeatureLevel(int featureLevel) {
        this.featureLevel = featureLevel;
    }

    public int getMaxWaterMark() {
        return maxWaterMark;
    }

    public void setMaxWaterMark(int maxWaterMark) {
        this.maxWaterMark = maxWaterMark;
    }

    public int getMaxPremiumWaterMark() {
        return maxPremiumWaterMark;
    }

    public void setMaxPremiumWaterMark(int maxPremiumWaterMark) {
        this.maxPremiumWaterMark = maxPremiumWaterMark;
    }

    public int getMaxLockPremiumWpsm() {
        return maxLockPremiumWpsm;
    }

    public void setMaxLockPremiumWpsm(int maxLockPremiumWpsm) {
        this.maxLockPremiumWpsm = maxLockPremiumWpsm;
    }

    public int getRemoteTop() {
        return remoteTop;
    }

    public String getMarketId() {
        return marketId;
    }

    public boolean isBlokOpenDisable() {
        return blokOpenDisable;
    }
}
