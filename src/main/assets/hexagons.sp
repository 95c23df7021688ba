precision mediump float;
uniform vec2 resolution, offset;
uniform float detail, time;
void main()
{
    vec2 r = vec2(1, 1.732), p = (gl_FragCoord.xy / resolution.x + offset) * detail;
    vec2 a = mod(p, r) - r / 2.0, b = mod(p + r / 2.0, r) - r / 2.0;
    if (dot(b, b) < dot(a, a)) a = b;
    gl_FragColor = vec4(sin(time + p - a) / 2.0 + 0.5, length(a), 1);
}
