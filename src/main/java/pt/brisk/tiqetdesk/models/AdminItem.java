package pt.brisk.tiqetdesk.models;

/**
 * One admin menu button from roles.php: the staff role it opens and its label.
 */
public class AdminItem {

    int id;
    String desc;

    public AdminItem() {
    }

    public AdminItem(int id, String desc) {
        this.id = id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }
}
