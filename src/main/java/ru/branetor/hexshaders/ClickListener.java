/*
 * Button handler that opens the system live-wallpaper picker with this app's LiveWallpaper service
 * already chosen.
 */
package ru.branetor.hexshaders;

import static android.app.WallpaperManager.*;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

public class ClickListener implements View.OnClickListener
{
    private final ActivityShaders activity;

    public ClickListener(ActivityShaders activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        // The picker's outcome comes back to the activity with request code 0.
        activity.startActivityForResult(new Intent(ACTION_CHANGE_LIVE_WALLPAPER).putExtra(
                EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(activity, LiveWallpaper.class)), 0);
    }
}
