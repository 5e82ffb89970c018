/*
 * Holds the string keys and values the app shares, decoded once when the class is first loaded and
 * exposed through the single INSTANCE. Most values are read through getters on INSTANCE, while
 * downloadedBytesKey, chapterPositionKey, shareFileName and fileLengthKey are read directly as
 * public static fields. Solutions_Activity shows the pattern: one key both reads an intent extra
 * and names a fragment argument, and preference file names are paired with the keys stored inside
 * them. Because the static block assigns everything, no getter can return a value before decoding
 * has finished.
 */
package com.fenvobex.ncertsolutions;

import app.strings.StringDecoder;

import java.util.ArrayList;

public final class Constants {
    /**
     * The only instance, since the constructor is private; it carries no state of its own and its
     * getters read the static fields.
     */
    public static final Constants INSTANCE;
    private static final String indexExtraKey;
    private static String titleExtraKey;
    private static String positionExtraKey;
    private static String chapterExtraKey;
    private static String subjectExtraKey;
    private static final String chapterFolderPrefix;
    private static final String serverUrl;
    private static final String interstitialAdUnitId;
    private static boolean adsEnabled;
    private static String urlExtraKey;
    private static String fileNameExtraKey;
    private static String chapterTitleExtraKey;
    private static final String themePrefsName;
    private static final String themeColorKey;
    public static final String downloadedBytesKey;
    public static final String chapterPositionKey;
    public static final String shareFileName;
    public static final String fileLengthKey;
    private static final String nightModePrefsName;
    private static final String nightModeKey;

    static {
        // Some decoded values are not stored; the calls are kept as they are.
        StringDecoder.decode(6187945481673223009L);
        // INSTANCE is built before the keys are assigned, which is harmless because each getter
        // reads its static field when called, and other code cannot see the class until this whole
        // block has run.
        INSTANCE = new Constants();
        indexExtraKey = StringDecoder.decode(6187945391478909793L);
        titleExtraKey = StringDecoder.decode(6187945365709106017L);
        positionExtraKey = StringDecoder.decode(6187945322759433057L);
        chapterExtraKey = StringDecoder.decode(6187945284104727393L);
        subjectExtraKey = StringDecoder.decode(6187945223975185249L);
        StringDecoder.decode(6187945146665773921L);
        StringDecoder.decode(6187945112306035553L);
        chapterFolderPrefix = StringDecoder.decode(6187945056471460705L);
        StringDecoder.decode(6187944987751983969L);
        StringDecoder.decode(6187944927622441825L);
        StringDecoder.decode(6187944884672768865L);
        serverUrl = StringDecoder.decode(6187944738643880801L);
        StringDecoder.decode(6187944541075385185L);
        StringDecoder.decode(6187944334916954977L);
        StringDecoder.decode(6187944287672314721L);
        interstitialAdUnitId = StringDecoder.decode(6187944145938393953L);
        StringDecoder.decode(6187943978434669409L);
        StringDecoder.decode(6187943767981271905L);
        StringDecoder.decode(6187943497398332257L);
        StringDecoder.decode(6187943291239902049L);
        StringDecoder.decode(6187943059311668065L);
        StringDecoder.decode(6187943003477093217L);
        StringDecoder.decode(6187942977707289441L);
        StringDecoder.decode(6187942810203564897L);
        StringDecoder.decode(6187942561095461729L);
        new ArrayList<>();
        new ArrayList<>();
        StringDecoder.decode(6187942535325657953L);
        StringDecoder.decode(6187942492375984993L);
        // No code in this class ever assigns adsEnabled again, so isAdsEnabled always returns
        // true.
        adsEnabled = true;
        urlExtraKey = StringDecoder.decode(6187942453721279329L);
        fileNameExtraKey = StringDecoder.decode(6187942423656508257L);
        chapterTitleExtraKey = StringDecoder.decode(6187942385001802593L);
        themePrefsName = StringDecoder.decode(6187942359231998817L);
        themeColorKey = StringDecoder.decode(6187942329167227745L);
        // This key and the three after it are public, so callers use them as
        // Constants.downloadedBytesKey and so on, not through INSTANCE.
        downloadedBytesKey = StringDecoder.decode(6187942303397423969L);
        chapterPositionKey = StringDecoder.decode(6187942264742718305L);
        shareFileName = StringDecoder.decode(6187942221793045345L);
        fileLengthKey = StringDecoder.decode(6187942174548405089L);
        // nightModePrefsName and nightModeKey are read together to decide whether the saved theme
        // is applied.
        nightModePrefsName = StringDecoder.decode(6187942135893699425L);
        nightModeKey = StringDecoder.decode(6187942110123895649L);
    }

    /**
     * Private so that INSTANCE stays the sole object of this class.
     */
    private Constants() {
    }

    public final String getIndexExtraKey() {
        return indexExtraKey;
    }

    public final String getInterstitialAdUnitId() {
        return interstitialAdUnitId;
    }

    public final String getFileNameExtraKey() {
        return fileNameExtraKey;
    }

    public final String getServerUrl() {
        return serverUrl;
    }

    /**
     * Names a boolean stored in the preferences file named by getNightModePrefsName;
     * Solutions_Activity reads it with a default of false.
     */
    public final String getNightModeKey() {
        return nightModeKey;
    }

    /**
     * Solutions_Activity uses this key to read the toolbar title string from its starting intent.
     */
    public final String getTitleExtraKey() {
        return titleExtraKey;
    }

    public final String getChapterFolderPrefix() {
        return chapterFolderPrefix;
    }

    public final String getNightModePrefsName() {
        return nightModePrefsName;
    }

    public final String getUrlExtraKey() {
        return urlExtraKey;
    }

    /**
     * Used both to read an int extra from an intent and as the argument key for the fragment that
     * receives it, so the two sides must stay the same string.
     */
    public final String getPositionExtraKey() {
        return positionExtraKey;
    }

    public final String getSubjectExtraKey() {
        return subjectExtraKey;
    }

    public final String getChapterExtraKey() {
        return chapterExtraKey;
    }

    /**
     * Names an int color kept in the preferences file named by getThemePrefsName; readers fall
     * back to 0 when it is missing.
     */
    public final String getThemeColorKey() {
        return themeColorKey;
    }

    public final String getThemePrefsName() {
        return themePrefsName;
    }

    public final String getChapterTitleExtraKey() {
        return chapterTitleExtraKey;
    }

    public final boolean isAdsEnabled() {
        return adsEnabled;
    }
}
