/*
 * Live wallpaper service base in which each engine drives a GLSurfaceView that draws onto the
 * wallpaper's own surface, with subclasses supplying the renderer. The engine pauses and resumes
 * rendering as visibility changes and passes home-screen scroll offsets on to the renderer.
 */
package ru.branetor.wallpaper;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public abstract class GLWallpaperBase extends WallpaperService
{
    public abstract WallpaperRenderer getRenderer(GLSurfaceView v);

    @Override
    public Engine onCreateEngine()
    {
        return new GLEngine();
    }

    private class GLEngine extends Engine
    {
        /**
         * Overriding getHolder points the view at the engine's wallpaper surface instead of a
         * window surface.
         */
        private final GLSurfaceView view = new GLSurfaceView(GLWallpaperBase.this)
        {
            @Override
            public SurfaceHolder getHolder()
            {
                return getSurfaceHolder();
            }
        };
        /**
         * Field initializers run in order, so the view already exists when getRenderer receives
         * it.
         */
        private final WallpaperRenderer renderer = getRenderer(view);

        @Override
        public void onVisibilityChanged(boolean visible)
        {
            if (visible)
                view.onResume();
            else
                view.onPause();
        }

        @Override
        public void onOffsetsChanged(float xOffset, float yOffset, float xStep, float yStep,
                int xPixels, int yPixels)
        {
            // Offsets run from 0 to 1; the renderer takes them centred on 0.
            renderer.setOffset(xOffset - 0.5f, yOffset - 0.5f);
        }
    }
}
