/*
 * Draws a full-screen quad with a fragment shader loaded from an asset, feeding it detail,
 * resolution, elapsed time and a scroll offset as uniforms. The constructor reads the shader text,
 * onSurfaceCreated links it with a fixed pass-through vertex shader and binds the quad,
 * onSurfaceChanged sets the viewport and resolution, and onDrawFrame updates time and offset
 * before each draw. setOffset may run on another thread than the GL one.
 */
package ru.branetor.hexshaders;

import static android.opengl.GLES20.*;

import android.content.res.AssetManager;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.*;
import java.util.Scanner;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import ru.branetor.wallpaper.WallpaperRenderer;

public class ShaderRenderer implements GLSurfaceView.Renderer, WallpaperRenderer
{
    /**
     * Four 2D corners (8 floats, 32 bytes) spanning clip space, drawn as a triangle strip; the
     * direct buffer in native order is what GL reads vertex data from.
     */
    private final FloatBuffer quad = ByteBuffer.allocateDirect(32).order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(new float[] { -1, -1, 1, -1, -1, 1, 1, 1 });
    private final long startTime = SystemClock.elapsedRealtime();
    private final int detail;
    private final float timeScale;
    private String source = "";
    private int program, timeLocation, offsetLocation;
    /**
     * Volatile, because the writes come from setOffset while the GL thread reads the values in
     * onDrawFrame.
     */
    private volatile float offsetX, offsetY;

    public ShaderRenderer(AssetManager assets, String shaderName, int detail, float timeScale)
    {
        this.detail = detail;
        this.timeScale = timeScale;
        // The \A delimiter makes next() return the whole asset as a single token.
        try (Scanner scanner = new Scanner(assets.open(shaderName)).useDelimiter("\\A"))
        {
            source = scanner.next();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    private void attachShader(int type, String code)
    {
        int shader = glCreateShader(type);
        glShaderSource(shader, code);
        glCompileShader(shader);
        glAttachShader(program, shader);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config)
    {
        program = glCreateProgram();
        attachShader(GL_VERTEX_SHADER, "attribute vec2 p;void main(){gl_Position=vec4(p,0,1);}");
        attachShader(GL_FRAGMENT_SHADER, source);
        // Attribute 0 has to be bound to p before linking, or the binding does not take effect.
        glBindAttribLocation(program, 0, "p");
        glLinkProgram(program);
        glUseProgram(program);
        // Detail never changes after construction, so it is uploaded once while the program is in
        // use.
        glUniform1f(glGetUniformLocation(program, "detail"), detail);
        timeLocation = glGetUniformLocation(program, "time");
        offsetLocation = glGetUniformLocation(program, "offset");
        glEnableVertexAttribArray(0);
        glVertexAttribPointer(0, 2, GL_FLOAT, false, 0, quad.position(0));
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height)
    {
        glViewport(0, 0, width, height);
        // This relies on the program made current in onSurfaceCreated; resolution is set here
        // because it follows the surface size.
        glUniform2f(glGetUniformLocation(program, "resolution"), width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl)
    {
        // Elapsed milliseconds become seconds scaled by timeScale, e.g. 2500 ms at 0.4 gives time
        // 1.0.
        glUniform1f(timeLocation, (SystemClock.elapsedRealtime() - startTime) / 1000f * timeScale);
        glUniform2f(offsetLocation, offsetX, offsetY);
        glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
    }

    @Override
    public void setOffset(float x, float y)
    {
        offsetX = x;
        offsetY = y;
    }
}
