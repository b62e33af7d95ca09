package com.quarora.wingchuntrainingmaster;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import newsfeed.NewsFeed;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: under Robolectric, with the news-feed stand-in on this machine, launches the app's
 * launcher activity, taps the first category and then its first news item, and for each screen
 * prints what it shows and draws it to target/NAME.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    public static void main(String[] args) {
        // This runs the class as a test so that Robolectric sets up Android; a plain main could
        // not build activities.
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        // The exit code is 1 on any failure, after all the traces are printed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // The server is not stopped here; when run from main, System.exit ends it.
        NewsFeed.start();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity main = show("main", launch, R.id.ivThumbnails);
        // findViewById returns the first match in the tree, so this clicks the first category row.
        main.findViewById(R.id.llCategory).performClick();
        Activity list = show("list", shadowOf(main).getNextStartedActivity(), R.id.ivThumbnails);
        list.findViewById(R.id.llNewsList).performClick();
        show("detail", shadowOf(list).getNextStartedActivity(), R.id.ivImage);
    }

    /**
     * Starts the activity an intent names, waits until the feed has answered and the first image has
     * arrived, then prints and draws the screen.
     */
    private static Activity show(String name, Intent intent, int image) throws Exception {
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        // This waits for the image as well as the text, so the drawing shows the feed's picture
        // rather than the placeholder.
        assertTrue(Screens.waitFor(() -> Screens.loaded(activity.findViewById(image))));
        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + name + ": " + activity.getTitle() + " ==");
        Screens.texts(screen).forEach(System.out::println);
        // The decor view must be laid out, because a width or height of 0 makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return activity;
    }
}
