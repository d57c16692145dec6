package top.sexy.beauty.wallpapers.belta.moda;

/**
 * One wallpaper of a server list or of the local favourites. The filename has no extension and
 * names both the thumbnail and the big image.
 */
public class ModaWpsm {

    private String filename;
    private String title;

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getTitle() {
        return title;
    }
}
