/*
 * Checks two views under Robolectric: ScaleImageView and MainFragment. For ScaleImageView it feeds
 * one 400 by 300 drawable and reads both the listener calls and the measured sizes. For
 * MainFragment it expects a TextView.
 */
package net.ixvanix.delivery;

import static org.junit.Assert.assertEquals;

import android.helper.widget.ScaleImageView;
import android.graphics.drawable.ShapeDrawable;
import android.view.LayoutInflater;
import android.view.View.MeasureSpec;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    /**
     * width and height are MeasureSpec values, not pixels; the result is the measured size as
     * "WxH".
     */
    private static String measure(ScaleImageView view, int width, int height) {
        view.measure(width, height);
        return view.getMeasuredWidth() + "x" + view.getMeasuredHeight();
    }

    @Test
    public void scaleImageViewKeepsTheAspectRatioAndReportsEmptiness() {
        ScaleImageView view = new ScaleImageView(RuntimeEnvironment.getApplication());
        List<Boolean> heard = new ArrayList<>();
        // Each setImageDrawable call reports once: false while an image is set, true when it is
        // null.
        view.setImageChangeListener(heard::add);
        ShapeDrawable image = new ShapeDrawable();
        image.setIntrinsicWidth(400);
        image.setIntrinsicHeight(300);
        view.setImageDrawable(image);
        view.setImageDrawable(null);
        view.setImageDrawable(image);
        assertEquals("[false, true, false]", heard.toString());

        int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // 400x300 is 4:3, so an exact width of 1080 with free height gives 1080 * 300 / 400 = 810.
        assertEquals("1080x810",
                measure(view, MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), unbounded));
        // The height limit wins over the exact width: at most 600 high forces 600 * 400 / 300 =
        // 800 wide.
        assertEquals("800x600", measure(view, MeasureSpec.makeMeasureSpec(1080,
                MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(600, MeasureSpec.AT_MOST)));
        // With free width and an exact height of 300, the drawable's own 400x300 comes back.
        assertEquals("400x300",
                measure(view, unbounded, MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY)));
    }

    @Test
    public void mainFragmentShowsFragmentMain() {
        // Called directly with no container or saved state, outside any activity.
        TextView view = (TextView) new MainFragment().onCreateView(
                LayoutInflater.from(RuntimeEnvironment.getApplication()), null, null);
        assertEquals("Delivery", view.getText().toString());
    }
}
