/*
 * Spinner listener that reapplies the activity's settings whenever an item is selected; losing the
 * selection does nothing.
 */
package ru.branetor.hexshaders;

import android.view.View;
import android.widget.AdapterView;

public class ShaderSelectListener implements AdapterView.OnItemSelectedListener
{
    private final ActivityShaders activity;

    public ShaderSelectListener(ActivityShaders activity)
    {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.applySettings();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
