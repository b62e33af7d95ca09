package com.quarora.wingchuntrainingmaster;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests and the start share: waiting for the feed's answers and reading the screen. */
final class Screens {
    private Screens() {
    }

    /**
     * Runs the main looper, 50 ms of its clock at a time, until the condition holds or five seconds
     * have passed; says whether it holds.
     */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 50 ms make five seconds of looper time. The real sleep lets
        // background network and image threads finish.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        // Checked once more, so a condition met in the last round still counts.
        return condition.getAsBoolean();
    }

    /** Whether the image view shows a picture other than its placeholder, the launcher icon. */
    static boolean loaded(ImageView view) {
        // Constant states are compared because each drawable instance differs. A null view or a
        // null drawable counts as not loaded.
        return view != null && view.getDrawable() != null && view.getDrawable().getConstantState()
                != view.getContext().getDrawable(R.mipmap.ic_launcher).getConstantState();
    }

    /** The texts shown under a view, in order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
