// Stand-in for JVerification's JVerifyUIConfig (not served by any registry): only the members Duta calls.
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * Look of the one-click login page, passed to {@link JVerificationInterface#setCustomUIWithConfig}.
 * The stand-in only records the settings; it has no login page to apply them to.
 */
public class JVerifyUIConfig {

    /** A custom view placed on the login page and what a click on it does. */
    static class CustomView {
        final View view;
        final boolean finishFlag;
        final JVerifyUIClickCallback callback;

        CustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            this.view = view;
            this.finishFlag = finishFlag;
            this.callback = callback;
        }
    }

    boolean navHidden;
    boolean navTransparent;
    boolean statusBarTransparent;
    boolean statusBarDarkMode;
    boolean logoHidden;
    String logBtnText;
    int logBtnTextColor;
    int logBtnTextSize;
    int logBtnHeight;
    String logBtnImgPath;
    int logBtnOffsetY;
    int numberColor;
    int numberSize;
    int numberFieldHeight;
    boolean numberTextBold;
    int numFieldOffsetY;
    int sloganTextColor;
    int sloganTextSize;
    int sloganOffsetY;
    String appPrivacyOneName;
    String appPrivacyOneUrl;
    String appPrivacyTwoName;
    String appPrivacyTwoUrl;
    int privacyCheckboxSize;
    int privacyOffsetX;
    boolean privacyWithBookTitleMark;
    int appPrivacyBaseColor;
    int appPrivacyLinkColor;
    int privacyTextSize;
    int privacyTopOffsetY;
    int privacyNavColor;
    int privacyNavTitleTextColor;
    boolean privacyNavTitleTextBold;
    boolean privacyStatusBarDarkMode;
    boolean privacyState;
    String checkedImgPath;
    String uncheckedImgPath;
    final List<CustomView> customViews = new ArrayList<>();
    boolean hintToastEnabled;
    Toast hintToast;
    String authBGImgPath;
    String authBGVideoPath;

    private JVerifyUIConfig() {
    }

    public static class Builder {
        private final JVerifyUIConfig config = new JVerifyUIConfig();

        public Builder setNavHidden(boolean hidden) {
            config.navHidden = hidden;
            return this;
        }

        public Builder setNavTransparent(boolean transparent) {
            config.navTransparent = transparent;
            return this;
        }

        public Builder setStatusBarTransparent(boolean transparent) {
            config.statusBarTransparent = transparent;
            return this;
        }

        public Builder setStatusBarDarkMode(boolean darkMode) {
            config.statusBarDarkMode = darkMode;
            return this;
        }

        public Builder setLogoHidden(boolean hidden) {
            config.logoHidden = hidden;
            return this;
        }

        public Builder setLogBtnText(String text) {
            config.logBtnText = text;
            return this;
        }

        public Builder setLogBtnTextColor(int color) {
            config.logBtnTextColor = color;
            return this;
        }

        public Builder setLogBtnTextSize(int size) {
            config.logBtnTextSize = size;
            return this;
        }

        public Builder setLogBtnHeight(int height) {
            config.logBtnHeight = height;
            return this;
        }

        public Builder setLogBtnImgPath(String imgPath) {
            config.logBtnImgPath = imgPath;
            return this;
        }

        public Builder setLogBtnOffsetY(int offsetY) {
            config.logBtnOffsetY = offsetY;
            return this;
        }

        public Builder setNumberColor(int color) {
            config.numberColor = color;
            return this;
        }

        public Builder setNumberSize(int size) {
            config.numberSize = size;
            return this;
        }

        public Builder setNumberFieldHeight(int height) {
            config.numberFieldHeight = height;
            return this;
        }

        public Builder setNumberTextBold(boolean bold) {
            config.numberTextBold = bold;
            return this;
        }

        public Builder setNumFieldOffsetY(int offsetY) {
            config.numFieldOffsetY = offsetY;
            return this;
        }

        public Builder setSloganTextColor(int color) {
            config.sloganTextColor = color;
            return this;
        }

        public Builder setSloganTextSize(int size) {
            config.sloganTextSize = size;
            return this;
        }

        public Builder setSloganOffsetY(int offsetY) {
            config.sloganOffsetY = offsetY;
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            config.appPrivacyOneName = name;
            config.appPrivacyOneUrl = url;
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            config.appPrivacyTwoName = name;
            config.appPrivacyTwoUrl = url;
            return this;
        }

        public Builder setPrivacyCheckboxSize(int size) {
            config.privacyCheckboxSize = size;
            return this;
        }

        public Builder setPrivacyOffsetX(int offsetX) {
            config.privacyOffsetX = offsetX;
            return this;
        }

        public Builder setPrivacyWithBookTitleMark(boolean withMark) {
            config.privacyWithBookTitleMark = withMark;
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            config.appPrivacyBaseColor = baseColor;
            config.appPrivacyLinkColor = linkColor;
            return this;
        }

        public Builder setPrivacyTextSize(int size) {
            config.privacyTextSize = size;
            return this;
        }

        public Builder setPrivacyTopOffsetY(int offsetY) {
            config.privacyTopOffsetY = offsetY;
            return this;
        }

        public Builder setPrivacyNavColor(int color) {
            config.privacyNavColor = color;
            return this;
        }

        public Builder setPrivacyNavTitleTextColor(int color) {
            config.privacyNavTitleTextColor = color;
            return this;
        }

        public Builder setPrivacyNavTitleTextBold(boolean bold) {
            config.privacyNavTitleTextBold = bold;
            return this;
        }

        public Builder setPrivacyStatusBarDarkMode(boolean darkMode) {
            config.privacyStatusBarDarkMode = darkMode;
            return this;
        }

        public Builder setPrivacyState(boolean checked) {
            config.privacyState = checked;
            return this;
        }

        public Builder setCheckedImgPath(String imgPath) {
            config.checkedImgPath = imgPath;
            return this;
        }

        public Builder setUncheckedImgPath(String imgPath) {
            config.uncheckedImgPath = imgPath;
            return this;
        }

        public Builder addCustomView(View view, boolean finishFlag, JVerifyUIClickCallback callback) {
            config.customViews.add(new CustomView(view, finishFlag, callback));
            return this;
        }

        public Builder enableHintToast(boolean enable, Toast toast) {
            config.hintToastEnabled = enable;
            config.hintToast = toast;
            return this;
        }

        public Builder setAuthBGImgPath(String imgPath) {
            config.authBGImgPath = imgPath;
            return this;
        }

        public Builder setAuthBGVideoPath(String videoPath, String imgPath) {
            config.authBGVideoPath = videoPath;
            config.authBGImgPath = imgPath;
            return this;
        }

        public JVerifyUIConfig build() {
            return config;
        }
    }
}
