/*
 * Seek bar listener that reapplies the activity's settings on every progress change, including
 * calls to setProgress from code, since fromUser is not checked; touch start and stop are ignored.
 */
package ru.branetor.hexshaders;

import android.widget.SeekBar;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private final ActivityShaders activity;

    public SeekBarListener(ActivityShaders activity)
    {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        activity.applySettings();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
