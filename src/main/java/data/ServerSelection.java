package data;

/**
 * Index of the server chosen for this run.
 */
public class ServerSelection {

    public static int selectedServer;
}
