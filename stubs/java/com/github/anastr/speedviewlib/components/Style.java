// Stand-in for SpeedView's Style (library not served here): how a gauge section's ends are drawn.
package com.github.anastr.speedviewlib.components;

public enum Style {
    BUTT
}
