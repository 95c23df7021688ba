/*
 * Callback through which the wallpaper engine hands scroll offsets to a renderer.
 */
package ru.branetor.wallpaper;

public interface WallpaperRenderer
{
    void setOffset(float x, float y);
}
