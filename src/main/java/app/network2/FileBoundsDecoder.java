package app.network2;

import android.graphics.BitmapFactory;

import app.image.b_2;

import java.io.File;
import java.io.IOException;

public final class FileBoundsDecoder implements t2.k_2<File, BitmapFactory.Options> {

    @Override
    public w2.v_2<BitmapFactory.Options> a(File file, int width, int height,
        t2.i_2 options) {
        BitmapFactory.Options option = new BitmapFactory.Options();
        // With inJustDecodeBounds, decodeFile fills only the size fields of the options and
        // allocates no bitmap.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), option);
        return new b_2<>(option);
    }

    /**
     * Every file is accepted without being inspected.
     */
    @Override
    public boolean b(File file, t2.i_2 options) throws IOException {
        return true;
    }
}
