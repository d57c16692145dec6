package top.sexy.beauty.wallpapers.belta.moda;

/**
 * A row of the local category table: the server category, its title string and icon drawable
 * ids, and the permission level it needs.
 */
public class ModaCategory {

    private String category;
    private int categoryName;
    private int categoryIcon;
    private int permission;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(int categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * The icon drawable id.
     */
    public int getCategoryIcon() {
        return categoryIcon;
    }

    public void setCategoryIcon(int categoryIcon) {
        this.categoryIcon = categoryIcon;
    }

    public void setPermission(int permission) {
        this.permission = permission;
    }
}
