/*
 * What the side menu's link items do: open the store page, write feedback, share the app, open the
 * privacy policy or the FAQ, and choose the app's language.
 */
package actions;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import app.settings.LocaleHelper;
import cloud.zentetro.base.util.AppEnvironment;
import cloud.zentetro.base.util.Logger;
import res.R;

/**
 * Static helpers for the side menu's link items; each one builds an Intent and passes it to open,
 * so a device with no app to handle it only logs the failure instead of crashing.
 */
public final class MenuLinks {
    /** Language codes offered by the language item; Arabic is written right to left. */
    static final String[] LANGUAGES = {"en", "de", "es", "ar"};

    private MenuLinks() {
    }

    public static void rateApp(Activity activity) {
        // The market scheme URI carries the installed package name from AppEnvironment; on a
        // device where nothing handles that scheme, open logs it and nothing appears.
        open(activity, new Intent(Intent.ACTION_VIEW,
                Uri.parse("market://details?id=" + AppEnvironment.getInstance().getPackageName())));
    }

    public static void sendFeedback(Activity activity) {
        // ACTION_SENDTO with a mailto URI offers only apps that handle that scheme; the address is
        // read from a string resource.
        Intent intent = new Intent(Intent.ACTION_SENDTO,
                Uri.parse("mailto:" + activity.getString(R.string.feedback_email)));
        // The subject is the app name and the feedback string joined by one space.
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name) + " "
                + activity.getString(R.string.feedback_str));
        open(activity, intent);
    }

    public static void shareApp(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // ACTION_SEND with text/plain carries only the store link as text, built from the
        // installed package name.
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id="
                + AppEnvironment.getInstance().getPackageName());
        // createChooser makes the system show its app picker with this title every time, even when
        // the user has chosen a default app for plain text.
        open(activity, Intent.createChooser(intent, activity.getString(R.string.tell_your_friends_str)));
    }

    public static void showPrivacyPolicy(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))));
    }

    public static void showFaq(Activity activity) {
        open(activity, new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.faq_url))));
    }

    public static void showLanguageSettings(Activity activity) {
        // The tapped position indexes LANGUAGES, so this array must list the same languages in the
        // same order; an extra entry here would throw ArrayIndexOutOfBoundsException when tapped.
        String[] names = activity.getResources().getStringArray(R.array.language_names);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.language_str)
                .setItems(names, (dialog, which) -> LocaleHelper.applyLanguage(activity, LANGUAGES[which]))
                .show();
    }

    /**
     * Only ActivityNotFoundException is caught; any other exception from startActivity still
     * reaches the caller.
     */
    private static void open(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Logger.logError("no app for " + intent, e);
        }
    }
}
