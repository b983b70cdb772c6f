/*
 * Shows the images saved in a second DCIM subfolder as a grid, newest first, and opens a tapped
 * image in the sharing screen. onCreateView clears and refills the static imagePaths list each
 * time the view is created, and turns the empty animation on when no file qualifies. The click
 * listener maps the grid position straight back into that list.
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

public class SquareImageFragment extends Fragment {

    public ImageAdapter adapter;
    public LottieAnimationView emptyView;
    /**
     * Static, so all instances share it and each new view replaces its contents; it is filled
     * before the adapter is attached.
     */
    public static final ArrayList<String> imagePaths = new ArrayList<>();
    public static int selectedIndex;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.square_fragmentimage, container, false);
        GridView gridView = view.findViewById(R.id.image_back_grid);

        emptyView = view.findViewById(R.id.ivnophoto);

        adapter = new ImageAdapter(getActivity(), imagePaths);

        imagePaths.clear();

        File f = new File(Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM), "Cut Out Background Eraser" + File.separator + getString(R.string.blend));

        // Null means the folder is missing or unreadable; an empty folder also shows the empty
        // view.
        File[] files = f.listFiles();
        if (files != null && files.length > 0) {
            emptyView.setVisibility(View.GONE);
            // The saves are named by their time, so name order is the order they were saved in.
            Arrays.sort(files);
            // Walks the sorted array backwards, so the latest save gets grid position 0.
            for (int i = files.length - 1; i >= 0; i--) {
                String path = files[i].toString();
                File file = new File(path);
                Log.d("" + file.length(), "" + file.length());
                // Files of at most 1024 bytes are skipped, as are names that do not contain .jpg,
                // .png or .jpeg anywhere.
                if (file.length() <= 1024) {
                    Log.e("Invalid Image", "Delete Image");
                } else if (file.toString().contains(".jpg") || file.toString().contains(".png") || file.toString().contains(".jpeg")) {
                    imagePaths.add(path);
                }
                System.out.println(path);
            }
            // Reached when files exist but none passed the filters, so the empty view hidden above
            // is shown again.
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


    public final class ImageItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public final void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            // Because the list was built newest first, position 0 opens the latest save. The URI
            // is both stored in ImageHolder.sharePath and set as the intent data.
            selectedIndex = position;
            Uri fileUri = Uri.fromFile(new File(imagePaths.get(selectedIndex)));
            ImageHolder.sharePath = fileUri.toString();
            Intent intent = new Intent(getActivity(), Share_Image_Activity.class);
            intent.setData(fileUri);
            startActivity(intent);
        }
    }


}
