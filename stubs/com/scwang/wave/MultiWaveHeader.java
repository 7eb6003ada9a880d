// Stand-in for the third-party MultiWaveHeader wave view, which no registry here serves.
package com.scwang.wave;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {

    public ValueAnimator animator;

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
