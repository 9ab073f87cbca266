/*
 * HOST RUNNER for the start command (README): Robolectric is the Android host here. It starts the
 * stand-in server on its default port (the app's base_url), launches the launcher activity as the
 * device would, waits for the first screen to load, prints its texts and writes a PNG of it to
 * target/start-screen.png. It does the host's part only; the app's code does the rest.
 */
package mh.matka.stubs;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import mh.matka.R;
import mh.matka.screen.MainActivity;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartHost {

  public static void main(String[] args) throws Exception {
    int code;
    try (StandInServer server = new StandInServer(8080)) {
      System.out.println("stand-in server at " + server.baseUrl());
      Result result = JUnitCore.runClasses(StartHost.class);
      result.getFailures().forEach(f -> System.out.println(f.getTrace()));
      code = result.wasSuccessful() ? 0 : 1;
    }
    System.exit(code);
  }

  @Test
  public void start() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    TextView name = activity.findViewById(R.id.tvName);
    long deadline = System.currentTimeMillis() + 15_000;
    while (name.getText().length() == 0 && System.currentTimeMillis() < deadline) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("---- first screen ----");
    printTexts(root);
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    File out = new File("target/start-screen.png");
    try (FileOutputStream os = new FileOutputStream(out)) {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
    }
    System.out.println("---- wrote " + out.getAbsolutePath());
  }

  private static void printTexts(View view) {
    if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
      System.out.println(((TextView) view).getText());
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        printTexts(((ViewGroup) view).getChildAt(i));
      }
    }
  }
}
