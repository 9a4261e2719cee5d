package fert.goi.dbt;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import fert.goi.dbt.Languages.MainActivity;
import fert.goi.dbt.stubs.server.StandInServer;

/**
 * The README's start command: brings up the stand-in server, launches the launcher under
 * Robolectric, prints the texts on the screen and writes target/screen-main.png.
 * Not part of the test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProgramStart {
    @Test
    public void start() throws Exception {
        // Resetting after start clears the stored data, so the launcher reads the server's
        // starting state.
        StandInServer.start().reset();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Spinner languages = activity.findViewById(R.id.spnr_select_language);
        // The spinner gets its adapter only after the language list arrives, which happens
        // asynchronously.
        TestSupport.awaitUntil("the language list", () -> languages.getAdapter() != null);
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName());
        print(root);
        for (int i = 0; i < languages.getAdapter().getCount(); i++) {
            System.out.println("language: " + languages.getAdapter().getItem(i));
        }
        // The bitmap takes the decor view's laid-out size, which the @Config screen qualifiers
        // fix.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist; otherwise opening the stream fails and the run
        // ends with an exception.
        try (FileOutputStream out = new FileOutputStream("target/screen-main.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen written to target/screen-main.png");
    }

    private static void print(View view) {
        // A view that is not VISIBLE is skipped along with its whole subtree, even if some of its
        // children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so their text is printed; views with empty
        // text are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
