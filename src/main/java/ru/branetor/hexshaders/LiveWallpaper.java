/*
 * Supplies the live wallpaper's renderer, built from the saved Settings with the same detail and
 * time-scale mapping used by the preview screen.
 */
package ru.branetor.hexshaders;

import android.opengl.GLSurfaceView;

import ru.branetor.wallpaper.GLWallpaperBase;
import ru.branetor.wallpaper.WallpaperRenderer;

public class LiveWallpaper extends GLWallpaperBase
{
    private ShaderRenderer renderer;

    @Override
    public WallpaperRenderer getRenderer(GLSurfaceView v)
    {
        final Settings settings = new Settings(this);

        // A GLES 2 context is requested before setRenderer, as GLSurfaceView requires.
        v.setEGLContextClientVersion(2);
        renderer = new ShaderRenderer(getAssets(),
                settings.getShaderName(), 16 + settings.getDetailLevel() * 16, 0.2f + settings.getTimeScale() * 0.2f);
        v.setRenderer(renderer);
        return renderer;
    }
}
