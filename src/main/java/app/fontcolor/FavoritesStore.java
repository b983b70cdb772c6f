package app.fontcolor;

import android.content.Context;
import android.content.SharedPreferences;

import b8.h_2;
import b8.m_2;
import b8.r_2;

import d8.k_2;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Persists favorites as a JSON array under one SharedPreferences key.
 */
public final class FavoritesStore {

    /**
     * Read-modify-write with no deduplication, so adding the same item twice stores it twice.
     */
    public static void addFavorite(Context context, FavoriteItem favoriteItem) {

        ArrayList<FavoriteItem> favorites = loadFavorites(context);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        favorites.add(favoriteItem);

        SharedPreferences.Editor editor = context.getSharedPreferences("PRODUCT_APP", 0).edit();
        h_2 gson = new h_2();
        Class type = favorites.getClass();
        StringWriter writer = new StringWriter();
        try {
            // keeps the IOException handler legal for the compiler
            if (false) {
                throw (IOException) null;
            }
            i8.c_2 jsonWriter = new i8.c_2(writer);
            // Turns off a writer flag before serializing the whole list.
            jsonWriter.n = false;
            gson.d(favorites, type, jsonWriter);
        } catch (IOException e) {
            throw new m_2(e);
        }

        editor.putString("Product_Favorite", writer.toString());
        // commit writes synchronously, so the new list is stored before this method returns.
        editor.commit();
    }

    /**
     * Returns null when nothing was ever saved, and an empty list when the stored text is empty.
     */
    public static ArrayList<FavoriteItem> loadFavorites(Context context) {
        SharedPreferences mPrefs = context.getSharedPreferences("PRODUCT_APP", 0);
        boolean contains = mPrefs.contains("Product_Favorite");
        Object parsed = null;
        if (!contains) {
            // Callers must handle null here; addFavorite does.
            return null;
        }

        h_2 gson = new h_2();
        String json = mPrefs.getString("Product_Favorite", (String) null);
        Class type = FavoriteItem[].class;
        if (json != null) {
            StringReader reader = new StringReader(json);
            i8.a_2 jsonReader = new i8.a_2(reader);
            // stays true while the input turns out to be empty
            boolean isEmpty = true;
            jsonReader.h = true;
            try {
                // keeps the EOFException handler legal for the compiler
                if (false) {
                    throw (EOFException) null;
                }
                // Peeking first lets empty input end in EOFException, which is accepted as "no
                // data".
                jsonReader.V();
                isEmpty = false;
                parsed = gson.b(new h8.a_2<>(FavoriteItem[].class)).a(jsonReader);
            } catch (EOFException e) {
                if (!isEmpty) {
                    // End of input after parsing began means truncated JSON and is rethrown.
                    throw new r_2(e);
                }
            } catch (IllegalStateException e) {
                throw new r_2(e);
            } catch (IOException e) {
                throw new r_2(e);
            } catch (AssertionError e) {
                String message = "AssertionError (GSON 2.8.5): " + e.getMessage();
                throw new AssertionError(message, e);
            } finally {
                // Restores the reader flag even when parsing fails.
                jsonReader.h = false;
            }
            if (parsed != null) {
                try {
                    // keeps the i8.d_2 handler legal for the compiler
                    if (false) {
                        throw (i8.d_2) null;
                    }
                    // 10 is the token for the end of the document
                    if (jsonReader.V() != 10) {
                        throw new m_2("JSON document was not fully consumed.");
                    }
                } catch (i8.d_2 e) {
                    throw new r_2(e);
                } catch (IOException e) {
                    throw new m_2(e);
                }
            }
        }

        Class wrapped = k_2.a.get(FavoriteItem[].class);
        // A null parsed value casts to null, and Arrays.asList then throws NullPointerException.
        List list = Arrays.asList((FavoriteItem[]) (wrapped != null ? wrapped : type).cast(parsed));
        return new ArrayList<>(list);
    }
}
