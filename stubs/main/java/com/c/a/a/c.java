// Stand-in for a view-animation builder shipped under an obfuscated name: a(views) picks the
// views, a(ms) the duration, g() fades them in (alpha 0 to 1), f() zooms them in (scale 0 to 1),
// and c() starts the animation on each view.
package com.c.a.a;

import android.view.View;
import android.view.ViewPropertyAnimator;

public class c {

    private View[] views = new View[0];
    private long duration = -1;
    private boolean fadeIn;
    private boolean zoomIn;

    public c a(View... views) {
        this.views = views;
        return this;
    }

    public c a(long duration) {
        this.duration = duration;
        return this;
    }

    public c g() {
        fadeIn = true;
        return this;
    }

    public c f() {
        zoomIn = true;
        return this;
    }

    public void c() {
        for (View view : views) {
            ViewPropertyAnimator animator = view.animate();
            if (fadeIn) {
                view.setAlpha(0f);
                animator.alpha(1f);
            }
            if (zoomIn) {
                view.setScaleX(0f);
                view.setScaleY(0f);
                animator.scaleX(1f).scaleY(1f);
            }
            if (duration >= 0) {
                animator.setDuration(duration);
            }
            animator.start();
        }
    }
}
