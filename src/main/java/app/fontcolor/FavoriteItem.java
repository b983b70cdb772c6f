/*
 * Favorite record serialized by Gson; id starts empty, name null.
 */
package app.fontcolor;

public final class FavoriteItem {

    public String id;

    public String name;

    public FavoriteItem() {
        this.id = "";
    }
}
