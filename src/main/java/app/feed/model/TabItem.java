package app.feed.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Serializable, so any field added later must also be serializable.
 */
public class TabItem  implements Serializable {
    public String id;
    public int icon;
    public String title;

    public TabItem() {
        // the list is created but not kept
        new ArrayList<>();
    }

}
