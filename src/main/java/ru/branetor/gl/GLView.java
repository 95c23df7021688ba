/*
 * Plain GLSurfaceView subclass that only passes the context to its parent.
 */
package ru.branetor.gl;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class GLView extends GLSurfaceView
{
    public GLView(Context context)
    {
        super(context);
    }
}
