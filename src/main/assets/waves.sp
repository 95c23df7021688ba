precision mediump float;
uniform vec2 resolution, offset;
uniform float detail, time;
void main()
{
    vec2 p = (gl_FragCoord.xy / resolution.x + offset) * detail / 3.0;
    gl_FragColor = vec4(sin(p.x + time) * sin(p.y - time) / 2.0 + 0.5, 0.3, 0.6, 1);
}
