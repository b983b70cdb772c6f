/*
 * Grid adapter for saved images, backed by a list of file paths that it keeps as passed in, not as
 * a copy, and edits in place. getView reuses cells through ViewHolder, loads each thumbnail with
 * Glide and gives every cell fresh listeners bound to its position. A tap on the thumbnail opens
 * the full preview. Delete, share and set-wallpaper each open a sheet dialog whose OK handler does
 * the work and whose cancel handler just dismisses it.
 */
package app.gallery;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.dorletec.cutcopypastephoto.Full_Image_Preview_Activity;
import com.dorletec.cutcopypastephoto.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

@SuppressLint({"WrongConstant", "ResourceType", "LongLogTag", "NewApi", "StaticFieldLeak", "ClickableViewAccessibility"})
public final class ImageAdapter extends BaseAdapter {
    public final Activity activity;
    // One path per grid cell; removals made here also change the caller's list, since it is the
    // same object.
    public final ArrayList<String> paths;

    public ImageAdapter(FragmentActivity activity, ArrayList<String> arrayList) {
        this.activity = activity;
        this.paths = arrayList;
    }

    @Override
    public final int getCount() {
        // One cell per path, so an empty list gives an empty grid.
        return this.paths.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position itself, boxed, not the path; code that needs the path must read
        // paths directly.
        return i;
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        View view2;
        ViewHolder viewHolder;
        // A null view means there is no recycled cell, so the layout is inflated and its four
        // image views are cached in a ViewHolder tag; otherwise the holder is read back from the
        // tag.
        if (view == null) {
            viewHolder = new ViewHolder();
            view2 = LayoutInflater.from(activity).inflate(R.layout.creation_item_list, viewGroup, false);
            viewHolder.imageView = view2.findViewById(R.id.Iv_details_img);
            viewHolder.deleteView = view2.findViewById(R.id.Iv_deledt_img_list);
            viewHolder.shareView = view2.findViewById(R.id.Iv_share_img_list);
            viewHolder.wallpaperView = view2.findViewById(R.id.set_wallpaper);
            view2.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
            view2 = view;
        }
        // Listeners are rebuilt on every call, not only on inflate, because a recycled cell may
        // now show another position, and old listeners would act on the wrong path.
        viewHolder.wallpaperView.setOnClickListener(new SetWallpaperClickListener(position));
        viewHolder.shareView.setOnClickListener(new ShareClickListener(position));
        viewHolder.deleteView.setOnClickListener(new DeleteClickListener(position));
        viewHolder.imageView.setOnClickListener(new PreviewClickListener(position));

        // The request manager is tied to this activity's lifecycle, so loads stop with it.
        String path = this.paths.get(position);
        Glide.with(activity).load(path).into(viewHolder.imageView);
        System.gc();
        return view2;
    }

    // Thumbnail: opens the picture in the full preview; the rest of the cell is the grid's item tap.
    public final class PreviewClickListener implements View.OnClickListener {
        public final int position;

        public PreviewClickListener(int i) {
            this.position = i;
        }

        @Override
        public final void onClick(View view) {
            // The path is passed as the ImagePath string extra of the intent that starts
            // Full_Image_Preview_Activity.
            activity.startActivity(new Intent(activity, Full_Image_Preview_Activity.class).putExtra("ImagePath", paths.get(position)));
        }
    }

    // Opens a confirm dialog for deleting the image at this position; nothing is deleted until OK
    // is tapped.
    public final class DeleteClickListener implements View.OnClickListener {
        public final int position;

        public DeleteClickListener(int i) {
            this.position = i;
        }

        @Override
        public final void onClick(View view) {
            // Each tap builds a new dialog from dialog_delete, and its ok and cancle buttons get
            // handlers that hold this dialog so that either one can close it.
            Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.dialog_delete);
            dialog.findViewById(R.id.ok).setOnClickListener(new DeleteConfirmListener(dialog));
            ((Button) dialog.findViewById(R.id.cancle)).setOnClickListener(new DeleteCancelListener(dialog));
            dialog.show();
        }

        public final class DeleteCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public DeleteCancelListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        }

        public final class DeleteConfirmListener implements View.OnClickListener {
            public final Dialog dialog;

            public DeleteConfirmListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                // The file is deleted only if it exists, but the list entry is removed either way,
                // so a path whose file has already gone still drops out of the grid.
                File file = new File(paths.get(position));
                if (file.exists()) {
                    file.delete();
                }
                paths.remove(position);
                // notifyDataSetChanged makes the grid call getView again, which binds the
                // listeners to the shifted positions.
                notifyDataSetChanged();
                // Shown once the last image is deleted.
                if (paths.size() == 0) {
                    Toast.makeText(activity, "No Image Found..", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        }
    }

    // Opens a confirm dialog before sharing the image at this position.
    public final class ShareClickListener implements View.OnClickListener {
        public final int position;

        public ShareClickListener(int i) {
            this.position = i;
        }

        @Override
        public final void onClick(View view) {
            Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.dialog_share);
            dialog.findViewById(R.id.ok).setOnClickListener(new ShareConfirmListener(dialog));
            ((Button) dialog.findViewById(R.id.cancle)).setOnClickListener(new ShareCancelListener(dialog));
            dialog.show();
        }

        public final class ShareCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public ShareCancelListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        }

        public final class ShareConfirmListener implements View.OnClickListener {
            public final Dialog dialog;

            public ShareConfirmListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                // The share text is the app name followed by a fixed message; it goes to
                // ShareScanListener, which puts it on the send intent.
                String str = activity.getString(R.string.app_name) + " Created By : https://play.google.com/store/apps/details?id=com.dorletec.cutcopypastephoto";
                // Scanning the file first yields a content URI for it. The null MIME array lets
                // the scanner infer the type from the file extension. ShareScanListener starts the
                // chooser only when the scan completes, so the dialog below closes before sharing
                // starts.
                MediaScannerConnection.scanFile(activity, new String[]{paths.get(position)}, null, new ShareScanListener(str, ImageAdapter.this));
                dialog.dismiss();
            }
        }
    }

    // Opens a confirm dialog before setting the image at this position as the wallpaper.
    public final class SetWallpaperClickListener implements View.OnClickListener {
        public final int position;

        public SetWallpaperClickListener(int i) {
            this.position = i;
        }

        @Override
        public final void onClick(View view) {
            Dialog dialog = new Dialog(activity, R.style.MaterialDialogSheet);
            dialog.setContentView(R.layout.dialog_setwallpaper);
            dialog.findViewById(R.id.ok).setOnClickListener(new WallpaperConfirmListener(dialog));
            ((Button) dialog.findViewById(R.id.cancle)).setOnClickListener(new WallpaperCancelListener(dialog));
            dialog.show();
        }

        public final class WallpaperCancelListener implements View.OnClickListener {
            public final Dialog dialog;

            public WallpaperCancelListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                dialog.dismiss();
            }
        }

        public final class WallpaperConfirmListener implements View.OnClickListener {
            public final Dialog dialog;

            public WallpaperConfirmListener(Dialog dialog) {
                this.dialog = dialog;
            }

            @Override
            public final void onClick(View view) {
                String str = paths.get(position);
                WallpaperManager instance = WallpaperManager.getInstance(activity);
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Reads the screen size in pixels; for example, a 1080 by 2400 display gives i2 =
                // 1080 and i = 2400.
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int i = displayMetrics.heightPixels;
                int i2 = displayMetrics.widthPixels;
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    // The file is decoded in full at ARGB_8888, four bytes per pixel, so a 4000 by
                    // 3000 photo needs about 48 MB; decodeFile returns null instead of throwing
                    // when the file cannot be decoded.
                    instance.setBitmap(BitmapFactory.decodeFile(str, options));
                    // Suggests half the screen size as the desired wallpaper size, for example 540
                    // by 1200 for a 1080 by 2400 screen; this runs after setBitmap.
                    instance.suggestDesiredDimensions(i2 / 2, i / 2);
                    Toast.makeText(activity, "Successfully Wallpaper Set", Toast.LENGTH_LONG).show();
                } catch (OutOfMemoryError | IllegalStateException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Wallpaper Not Set", Toast.LENGTH_LONG).show();
                } catch (RuntimeException | IOException e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Wallpaper Not Set", Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        }
    }

    // Views of one cell, found once at inflate time and kept in the cell's tag, so reuse skips
    // findViewById.
    public static final class ViewHolder {
        public ImageView deleteView;
        public ImageView imageView;
        public ImageView shareView;
        public ImageView wallpaperView;
    }
}
