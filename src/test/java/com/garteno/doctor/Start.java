/*
 * Launches the login screen against the stub server, prints its visible texts and the server
 * address, and saves the drawn screen as target/screenshot.png. NATIVE graphics mode makes draw
 * produce real pixels. The test passes only if the login label is among the texts.
 */
package com.garteno.doctor;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.garteno.doctor.ui.login.LoginActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * The start command (README): the launcher with the backend replacement running; prints what the
 * first screen shows and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends AppTestCase {

    @Test
    public void start() throws Exception {
        LoginActivity activity = launch(LoginActivity.class);
        View root = activity.getWindow().getDecorView();
        List<String> texts = texts(root);
        System.out.println("First screen (" + activity.getClass().getSimpleName() + "): " + texts);
        System.out.println("Backend replacement at " + server.address());
        // setup has already laid out the decor view, so its width and height give the bitmap size.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // A relative path, so the file lands in target under the working directory.
        File file = new File("target/screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
        assertTrue(texts.contains("登录"));
    }
}
