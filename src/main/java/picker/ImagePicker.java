/*
 * pick only launches the picker from the fragment. The files arrive later through
 * onActivityResult, which the owning fragment must forward its results to. There the returned
 * paths become File objects and go to the callback in one list.
 */
package picker;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.picker.ImagePickerHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Picks up to a given number of pictures with the app's picture picker and hands the chosen files
 * to the callback (the sell screen's screenshots).
 */
public final class ImagePicker {
    private final Function1<? super List<? extends File>, Unit> onPicked;

    public ImagePicker(Function1<? super List<? extends File>, Unit> onPicked) {
        this.onPicked = onPicked;
    }

    public final void pick(Fragment fragment, int limit) {
        // limit caps how many pictures can be chosen in multi-select mode; the callback is not
        // used here.
        ImagePickerHelper.builder().setMode(ImagePickerHelper.multiSelectMode).setLimit(limit).start(fragment);
    }

    /** True when the result was the picker's: the picked files have then gone to the callback. */
    public final boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != ImagePickerHelper.requestCode) {
            return false;
        }
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra("image_paths");
        // A cancel, or a result without image_paths, still returns true but skips the callback, so
        // the callback only ever sees an OK result.
        if (resultCode == Activity.RESULT_OK && paths != null) {
            List<File> files = new ArrayList<>();
            for (String path : paths) {
                files.add(new File(path));
            }
            onPicked.invoke(files);
        }
        return true;
    }
}
