/*
 * Keeps the UI language in line with the code stored in ConsentManager. wrapContext returns a
 * Context whose configuration uses that language. applyLanguage saves a new choice and then
 * recreates the activity. recreateIfLanguageChanged only compares and schedules a recreate.
 * syncLayoutDirection copies the configuration's layout direction onto the window's decor view.
 * Most entry points do nothing below API 17.
 */
package app.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.LocaleList;
import android.text.TextUtils;

import java.util.Locale;

// Helper class for switching the app language.
public class LocaleHelper {

	// Use to show a different locale than the system locale.
	public static Context wrapContext(Context context) {
		if (!supportsLocaleApi()) {
			return context;
		}

		String language = getLanguage();
		// The stored string is used as the language code, which is "en" by default.
		Locale locale = new Locale(language);

		Configuration configuration = context.getResources().getConfiguration();
		configuration.setLocale(locale);
		// The direction is taken from the locale that setLocale just applied, so a right-to-left
		// language turns the layout right to left.
		configuration.setLayoutDirection(configuration.locale);

		// Sets the JVM default so code that uses Locale.getDefault formats text in the chosen
		// language too.
		Locale.setDefault(locale);

		// LocaleList exists only from API 24. Older devices rely on Locale.setDefault alone.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			LocaleList localeList = new LocaleList(locale);
			LocaleList.setDefault(localeList);
		}

		// Returns a new Context, so the caller must use it in place of the one passed in.
		return context.createConfigurationContext(configuration);
	}

	public static String getLanguage() {
		return ConsentManager.getInstance().getLanguage();
	}

	private static boolean isCurrentLanguage(String language) {
		// TextUtils.equals treats two nulls as equal and otherwise compares the strings' contents.
		return TextUtils.equals(language, getLanguage());
	}

	public static boolean supportsLocaleApi() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1;
	}

	private static void recreateActivity(Activity activity) {
		activity.recreate();
	}

	/**
	 * 设置activity的LayoutDirection跟语言匹配
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
	public static void syncLayoutDirection(Activity activity) {
		if (!supportsLocaleApi()) {
			return;
		}
		Configuration conf = activity.getResources().getConfiguration();
		int dir = conf.getLayoutDirection();
		// dir: 0 left to right, 1 right to left.
		if (dir != activity.getWindow().getDecorView().getLayoutDirection()) {
			activity.getWindow().getDecorView().setLayoutDirection(dir);
		}
	}

	public static void recreateIfLanguageChanged(Activity activity, String language) {
		if (!supportsLocaleApi()) {
			return;
		}
		// Only recreate if the language differs from the stored one.
		if (!isCurrentLanguage(language)) {
			// new Handler() binds to the calling thread's Looper, so this must run on a thread
			// that has one. Posting delays the recreate until the current message finishes. This
			// method never saves the language.
			new Handler()
					.post(() -> {
						recreateActivity(activity);
					});
		}
	}

	public static void applyLanguage(Activity activity, String language) {
		// Both null and "" fall back to "en".
		if (TextUtils.isEmpty(language)) {
			language = getDefaultLanguage();
		}
		if (!isCurrentLanguage(language)) {
			// The language is saved before recreating, so any getLanguage read during recreation
			// sees the new value. Unlike recreateIfLanguageChanged, this skips the API-level check
			// and recreates at once.
			saveLanguage(language);
			activity.recreate();
		}
	}

	private static void saveLanguage(String language) {
		ConsentManager.getInstance().setLanguage(language);
	}

	private static String getDefaultLanguage() {
		return ConsentManager.DEFAULT_LANGUAGE;
	}
}
