/*
 * Gson-filled entry of the apps list with getters only; any key missing from the JSON leaves its
 * field null.
 */
package top.sexy.beauty.wallpapers.belta.moda;

/**
 * One entry of apps.json.
 */
public class ModaMore {

    private String packageName;
    private String iconUrl;
    private String label;
    private String countText;

    public String getPackageName() {
        return packageName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getCountText() {
        return countText;
    }
}
