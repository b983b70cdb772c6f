/*
 * Lists the saved images of one DCIM subfolder, newest first, in a grid and opens a tapped image
 * in the sharing screen. onCreateView rebuilds the static imagePaths list each time the view is
 * created, shows or hides the empty animation, then attaches the adapter and the click listener.
 * The listener later reads the same list by grid position, so the list order must match the grid
 * order.
 */
package app.gallery;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.airbnb.lottie.LottieAnimationView;
import com.dorletec.cutcopypastephoto.R;
import com.dorletec.cutcopypastephoto.Share_Image_Activity;

import common.ImageHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PortraitImageFragment extends Fragment {

    public ImageAdapter adapter;
    public LottieAnimationView emptyView;
    /**
     * Static, so every instance of this fragment shares it and each onCreateView replaces its
     * contents.
     */
    public static final ArrayList<String> imagePaths = new ArrayList<>();
    public static int selectedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.portrait_fragmentimage, container, false);
            GridView gridView = view.findViewById(R.id.image_back_grid);

            emptyView = view.findViewById(R.id.ivnophoto);

            // The adapter is given this list before it is cleared and refilled below, and it is
            // the same list object the click handler later indexes.
            adapter = new ImageAdapter(requireActivity(), imagePaths);

        imagePaths.clear();

        File f = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Cut Out Background Eraser" + File.separator + getString(R.string.autocut));

        // listFiles returns null when the folder is missing or unreadable; an existing but empty
        // folder gives an empty array; both show the empty view.
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            emptyView.setVisibility(View.GONE);
            // The saves are named by their time, so name order is the order they were saved in.
            Arrays.sort(files);
            // Walks the sorted array backwards, so the newest save comes first in the grid.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // Files of 1024 bytes or less are only logged and skipped, never listed.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else
                    if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                        imagePaths.add(path);
                    }
                System.out.println(path);
            }
            // Every file may have been filtered out, for example three files each under 1 KB, so
            // the empty view hidden above is shown again.
            if (imagePaths.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            emptyView.setVisibility(View.VISIBLE);
            System.out.println("Empty Folder");
        }
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new ImageItemClickListener());
        return view;
    }


    /**
     * Passes the tapped image's file URI to Share_Image_Activity both as the intent data and
     * through ImageHolder.sharePath.
     */
    public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            try {
                // Position 0 is the newest image, because imagePaths was filled in reverse name
                // order.
                selectedIndex = position;
                Uri fileUri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));
                ImageHolder.sharePath = fileUri.toString();
                Intent intent = new Intent(getActivity(), Share_Image_Activity.class);
                intent.setData(fileUri);
                startActivity(intent);
            } catch (OutOfMemoryError | IllegalStateException | NullPointerException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
