/*
 * The screen that chooses which installed apps go through the VPN: every launchable app with a
 * check box; the chosen package names are kept as a string set in the settings.
 */
package proxy;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.settings.PreferenceProxy;
import cloud.zentetro.common.activity.ToolbarBaseActivity;
import res.R;

/**
 * Lists every launchable app with a check box and, on each tap, saves the checked package names as
 * a string set through PreferenceProxy.
 */
public class ProxyAppsLauncher extends ToolbarBaseActivity {
    /**
     * The stored set holds package names, not the labels shown in the list.
     */
    public static final String KEY_PROXY_APPS = "key_proxy_apps";

    /**
     * Row i of the list, label i of the adapter and package i here are the same app, so check
     * states map back to packages by position alone.
     */
    private final List<String> packages = new ArrayList<>();

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ProxyAppsLauncher.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.proxy_apps_activity);
        setTitle(R.string.proxy_filter_str_2);

        PackageManager pm = getPackageManager();
        Intent launchable = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        List<String> labels = new ArrayList<>();
        for (ResolveInfo info : pm.queryIntentActivities(launchable, 0)) {
            // queryIntentActivities can return several launcher activities from one package. The
            // contains check keeps only the first, so each package has one row and packages and
            // labels stay the same length.
            if (!packages.contains(info.activityInfo.packageName)) {
                packages.add(info.activityInfo.packageName);
                labels.add(String.valueOf(info.loadLabel(pm)));
            }
        }

        ListView list = findViewById(R.id.proxy_apps_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, labels));
        // With nothing saved, the empty default leaves every row unchecked.
        Set<String> chosen = PreferenceProxy.getInstance(this).getStringSet(KEY_PROXY_APPS, new HashSet<>());
        // Saved packages that are no longer installed get no row, so they drop out of the set on
        // the next save.
        for (int i = 0; i < packages.size(); i++) {
            list.setItemChecked(i, chosen.contains(packages.get(i)));
        }
        // By the time this listener runs, ListView in multiple-choice mode has already toggled the
        // tapped row. The whole selection is then rebuilt from the check states and overwrites the
        // stored set.
        list.setOnItemClickListener((parent, view, position, id) -> {
            Set<String> selection = new HashSet<>();
            for (int i = 0; i < packages.size(); i++) {
                if (list.isItemChecked(i)) {
                    selection.add(packages.get(i));
                }
            }
            PreferenceProxy.getInstance(this).putStringSet(KEY_PROXY_APPS, selection);
        });
    }
}
