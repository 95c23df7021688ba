/*
 * Thin wrapper over a private SharedPreferences file named "settings" that holds the shader asset
 * name, detail level and time scale, each with its own default when unset.
 */
package ru.branetor.hexshaders;

import android.content.Context;
import android.content.SharedPreferences;

public class Settings
{
    private final SharedPreferences prefs;

    public Settings(Context context)
    {
        prefs = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    public String getShaderName()
    {
        // When nothing has been saved yet, the hexagons.sp asset is used.
        return prefs.getString("shader", "hexagons.sp");
    }

    public void setShaderName(String name)
    {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the getters see the new value right away.
        prefs.edit().putString("shader", name).apply();
    }

    public int getDetailLevel()
    {
        return prefs.getInt("detail", 2);
    }

    public void setDetailLevel(int level)
    {
        prefs.edit().putInt("detail", level).apply();
    }

    public int getTimeScale()
    {
        return prefs.getInt("time_scale", 4);
    }

    public void setTimeScale(int scale)
    {
        prefs.edit().putInt("time_scale", scale).apply();
    }
}
