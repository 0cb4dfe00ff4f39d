/*
 * Renders MainActivity's home screen to a PNG file. After signIn with a phone number it builds the
 * activity and waits until the category list has items. It then lays the window's decor view out
 * at a fixed 480 by 800 pixels, draws it onto a bitmap of the same size and compresses that bitmap
 * to disk.
 */
package com.sollano.r64films.activities;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The README's "run the app": launches MainActivity against the stand-in, waits for the home data
 * and writes the screen to a PNG.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunAppTest extends AppTestBase {

    @Test
    public void homeScreenToPng() throws Exception {
        signIn("9000000001");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drawing before the category adapter holds any rows would capture an empty list, so the
        // test blocks until the adapter has at least one item.
        waitFor(() -> activity.binding.rvCategory.getAdapter().getItemCount() > 0);
        View decor = activity.getWindow().getDecorView();
        // EXACTLY specs force the view to exactly 480x800, matching the bitmap below, so draw
        // fills the whole image.
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path comes from the app.shot system property and defaults to target/home.png,
        // relative to the working directory; it is made absolute so the printed path can be found
        // directly.
        File out = new File(System.getProperty("app.shot", "target/home.png")).getAbsoluteFile();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // compress returns false when the PNG cannot be written, and that fails the test; the
            // quality value 100 has no effect on lossless PNG.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        System.out.println("Home screen PNG: " + out);
    }
}
