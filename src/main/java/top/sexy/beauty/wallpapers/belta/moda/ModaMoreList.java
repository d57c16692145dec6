/*
 * Gson-filled wrapper; appCount is read from the JSON, not derived from apps, and apps is null
 * when the key is absent.
 */
package top.sexy.beauty.wallpapers.belta.moda;

import java.util.List;

/**
 * The apps.json answer: {"appCount":N,"apps":[...]}.
 */
public class ModaMoreList {

    private int appCount;
    private List<ModaMore> apps;

    public int getAppCount() {
        return appCount;
    }

    public List<ModaMore> getApps() {
        return apps;
    }
}
