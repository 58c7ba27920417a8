package com.elrovik.sound.kids.toddler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as the launcher does: the manifest's launcher activity, then wherever it forwards, and writes a
 * screenshot of the screen reached to target/screens/. Run alone, it is the app's start command (see README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void launcherShowsMainMenu() throws Exception {
    Activity activity = Screens.launch();
    assertEquals(MainMenuAnimalSounds.class, activity.getClass());
    assertTrue(activity.findViewById(R.id.imageButton1).isShown());

    View screen = activity.getWindow().getDecorView();
    Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
    screen.draw(new Canvas(bitmap));
    File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
    file.getParentFile().mkdirs();
    try (FileOutputStream out = new FileOutputStream(file)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screen reached: " + activity.getClass().getName() + ", screenshot " + file.getAbsolutePath());
  }
}
