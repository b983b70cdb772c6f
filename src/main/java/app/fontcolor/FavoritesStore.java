/*
 * Keeps FavoriteItem objects as one JSON array string under Product_Favorite in the PRODUCT_APP
 * preferences. Adding reads the whole list, appends the item and rewrites the string.
 */
package app.fontcolor;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FavoritesStore {

    public static void addFavorite(Context context, FavoriteItem favoriteItem) {

        ArrayList<FavoriteItem> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // No duplicate check is made, so adding the same item twice stores it twice.
        favorites.add(favoriteItem);

        SharedPreferences.Editor editor = context.getSharedPreferences("PRODUCT_APP", 0).edit();
        Gson gson = new Gson();
        Class type = favorites.getClass();
        editor.putString("Product_Favorite", gson.toJson(favorites, type));
        // commit writes synchronously, so the new list is already saved when this method returns.
        editor.commit();
    }

    /**
     * Returns null when nothing was ever saved; stored text that holds no array ends in an NPE below.
     */
    public static ArrayList<FavoriteItem> loadFavorites(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("PRODUCT_APP", 0);
        boolean contains = mPrefs.contains("Product_Favorite");
        if (!contains) {
            return null;
        }

        Gson gson = new Gson();
        String json = mPrefs.getString("Product_Favorite", null);
        FavoriteItem[] parsed = gson.fromJson(json, FavoriteItem[].class);

        // A null parsed value makes Arrays.asList throw NullPointerException.
        List list = Arrays.asList(parsed);
        // The copy is needed because Arrays.asList gives a fixed-size list, and addFavorite
        // appends to the list it gets back.
        return new ArrayList<>(list);
    }
}
