/*
 * Animator listener bound to one MultiWaveHeader; only the end of an animation is handled, and it
 * sets the header's animator field to null.
 */
package app.wave;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.scwang.wave.MultiWaveHeader;

public class WaveAnimationListener extends AnimatorListenerAdapter {

    public final MultiWaveHeader header;

    public WaveAnimationListener(MultiWaveHeader header) {
        this.header = header;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Clear the header's reference once the animation has finished
        header.animator = null;
    }
}
