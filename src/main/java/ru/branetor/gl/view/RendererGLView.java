/*
 * GLSurfaceView that asks for an OpenGL ES 2.0 context and starts the given renderer as soon as it
 * is built.
 */
package ru.branetor.gl.view;

import android.content.Context;
import android.opengl.GLSurfaceView;

import ru.branetor.gl.GLView;

public class RendererGLView extends GLView
{
    public RendererGLView(Context context, GLSurfaceView.Renderer renderer)
    {
        super(context);
        // This has to come before setRenderer, because that call starts the render thread.
        setEGLContextClientVersion(2);
        setRenderer(renderer);
    }
}
