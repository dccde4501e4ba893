package com.eldaza.instagramphoto;

/**
 * One row of a list: an id and the caption that the row shows.
 */
public class Item {
    private final int id;
    private final String caption;

    public Item(int id, String caption) {
        this.id = id;
        this.caption = caption;
    }

    /**
     * ItemListAdapter reads this as the row's text.
     */
    public String getCaption() {
        return caption;
    }
}
