/*
 * Runs a preview screen where the user picks a shader asset, a detail level and a time scale, and
 * the chosen shader is rendered live inside the layout container. onCreate fills the spinner with
 * the ".sp" assets and restores each control from Settings, then onResume and onPause create and
 * tear down the GL view. applySettings saves the control values to Settings and rebuilds the view,
 * because those values only reach the renderer through its constructor. Horizontal touch drags
 * move the renderer's offset.
 */
package ru.branetor.hexshaders;

import android.app.Activity;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import ru.branetor.gl.GLView;
import ru.branetor.gl.view.RendererGLView;
import ru.branetor.wallpaper.WallpaperRenderer;

public class ActivityShaders extends Activity
{
    private GLView shaderView;
    private Spinner shaderSpinner;
    private SeekBar detailSeekBar;
    private SeekBar timeScaleSeekBar;

    private Settings settings;

    private List<String> shaderFiles;

    /**
     * Each listener receives this activity.
     */
    private AdapterView.OnItemSelectedListener itemSelectedListener = new ShaderSelectListener(
            this);
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBarListener(this);
    private View.OnClickListener clickListener = new ClickListener(this);

    private RelativeLayout layoutContainer;

    /**
     * Saves the current control values to Settings and then restarts the preview. The preview must
     * be stopped before it is started again, or a second GL view would be added to the container.
     */
    final void applySettings()
    {
        settings.setShaderName((String) shaderSpinner.getSelectedItem());
        settings.setDetailLevel(detailSeekBar.getProgress());
        settings.setTimeScale(timeScaleSeekBar.getProgress());
        
        stopShaderView();
        startShaderView();
    }

    private void startShaderView()
    {
        // Detail level maps to 16 + level * 16, so level 2 gives 48. Time scale maps to 0.2 +
        // scale * 0.2, so scale 3 gives 0.8. The renderer is also kept in a field so onTouchEvent
        // can change its offset.
        shaderView = new RendererGLView(this,
                (GLSurfaceView.Renderer) (renderer = new ShaderRenderer(getAssets(),
                        settings.getShaderName(), 16 + settings.getDetailLevel() * 16, 0.2f + settings.getTimeScale() * 0.2f)));
        // Index 0 puts the GL view first among the container's children, so it is drawn beneath
        // the other views.
        layoutContainer.addView(shaderView,0);
        shaderView.onResume();
    }
    
    private WallpaperRenderer renderer;

    /**
     * Needs a view already created by startShaderView. Pausing before removal lets the GL view
     * stop rendering first.
     */
    private void stopShaderView()
    {
        shaderView.onPause();
        layoutContainer.removeView(shaderView);
    }

    /**
     * Lists the asset root and keeps the names ending in ".sp". If listing fails, the result is
     * whatever was collected so far, usually an empty list.
     */
    private List<String> listShaderFiles()
    {
        List<String> shaders = new ArrayList<>();

        try
        {
            String[] files = getAssets().list("");

            for (String file : files)
            {
                if (file.endsWith(".sp"))
                {
                    shaders.add(file);
                }
            }

        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        return shaders;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result other than RESULT_CANCELED closes this screen too.
        if (resultCode != RESULT_CANCELED)
            finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        settings = new Settings(this);

        setContentView(R.layout.activity_shaders);

        shaderSpinner = findViewById(R.id.spinner_shader);
        shaderFiles = listShaderFiles();
        shaderSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, shaderFiles));

        // A saved name with no match in the list leaves the spinner on its default item.
        for (int i = 0; i < shaderFiles.size(); i++)
        {
            if (settings.getShaderName().equals(shaderFiles.get(i)))
            {
                shaderSpinner.setSelection(i);
            }
        }
        shaderSpinner.setOnItemSelectedListener(itemSelectedListener);

        detailSeekBar = findViewById(R.id.seek_detail_level);
        // The progress is set before the listener is attached, so restoring the saved value does
        // not trigger it.
        detailSeekBar.setProgress(settings.getDetailLevel());
        detailSeekBar.setOnSeekBarChangeListener(seekBarListener);

        timeScaleSeekBar = findViewById(R.id.seek_time_scale);
        timeScaleSeekBar.setProgress(settings.getTimeScale());
        timeScaleSeekBar.setOnSeekBarChangeListener(seekBarListener);

        layoutContainer = findViewById(R.id.layout_container);
        findViewById(R.id.button_set_wallpaper).setOnClickListener(clickListener);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        stopShaderView();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        startShaderView();
    }
    
    /**
     * Drag offset, kept within [-0.5, 0.5].
     */
    private float offset = 0;
    private float lastTouchX;

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            lastTouchX = event.getX();
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE || event.getAction() == MotionEvent.ACTION_UP)
        {
            float dx = event.getX() - lastTouchX;
            
            lastTouchX = event.getX();
            
            // horizontal drag shifts the preview offset, clamped to [-0.5, 0.5]
            offset -= dx / findViewById(R.id.layout_container).getWidth();
    
            if (offset < -0.5) offset = -0.5f;
            if (offset > 0.5) offset = 0.5f;
            
            renderer.setOffset( offset , 0);
        }
        
        return super.onTouchEvent(event);
    }
}
