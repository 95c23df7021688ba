/*
 * Robolectric test that moves through the settings screen, the wallpaper picker and the wallpaper
 * service. It sets both sliders and a touch move, then checks the renderer's fields and changes
 * the spinner. A new activity then checks that the shader choice persisted, clicks the
 * set-wallpaper button, returns RESULT_OK (-1) and expects the activity to finish.
 */
package ru.branetor.hexshaders;

import static android.view.MotionEvent.*;
import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.*;
import static org.robolectric.util.ReflectionHelpers.*;

import android.widget.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JobsTest
{
    @Test
    public void jobs()
    {
        ActivityShaders a = setupActivity(ActivityShaders.class);
        a.<SeekBar>findViewById(R.id.seek_detail_level).setProgress(3);
        a.<SeekBar>findViewById(R.id.seek_time_scale).setProgress(1);
        a.onTouchEvent(obtain(0, 0, ACTION_MOVE, -800, 0, 0));
        Object r = getField(a, "renderer");
        // The activity's mapping of slider progress 3 and 1 and touch x -800 is expected to yield
        // detail 64, time scale 0.4 and offsetX 0.5.
        assertEquals("64 0.4 0.5", getField(r, "detail") + " " + getField(r, "timeScale") + " "
                + getField(r, "offsetX"));
        a.<Spinner>findViewById(R.id.spinner_shader).setSelection(1);

        a = setupActivity(ActivityShaders.class);
        // The selection made on the first activity must come back through Settings on a fresh one.
        assertEquals("waves.sp", a.<Spinner>findViewById(R.id.spinner_shader).getSelectedItem());
        a.findViewById(R.id.button_set_wallpaper).performClick();
        var i = shadowOf(a).getNextStartedActivity();
        assertTrue(i.getExtras().toString().contains("LiveWallpaper"));
        shadowOf(a).receiveResult(i, -1, null);
        assertTrue(a.isFinishing());

        LiveWallpaper w = setupService(LiveWallpaper.class);
        w.onCreateEngine().onOffsetsChanged(1, 0, 0, 0, 0, 0);
        // The engine centres xOffset 1 to 1 - 0.5 = 0.5 before it reaches the service's renderer.
        assertEquals("0.5", getField(getField(w, "renderer"), "offsetX") + "");
    }
}
