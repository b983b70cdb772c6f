package filters;

/**
 * One entry of the filter list: its thumbnail and its name.
 */
public class FilterItem {
    /**
     * A drawable resource id, passed to ImageView.setImageResource.
     */
    public final int thumbnail;
    public final String name;

    public FilterItem(int thumbnail, String name) {
        this.thumbnail = thumbnail;
        this.name = name;
    }
}
