/*
 * Rotates a view about the Y axis from fromDegrees to toDegrees while pushing it along the
 * camera's Z axis by up to depth. A Camera built in initialize computes the 3D matrix for each
 * frame, so initialize must run before applyTransformation. The rotation pivots on centerX,
 * centerY, given in the view's own pixel coordinates.
 */
package com.welmelor.caiiyuan.widget;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class Rotate3dAnimation extends Animation {
    private final float fromDegrees;
    private final float toDegrees;
    private final float centerX;
    private final float centerY;
    private final float depth;
    private final boolean reverse;
    private Camera camera;

    public Rotate3dAnimation(float fromDegrees, float toDegrees, float centerX,
            float centerY, float depth, boolean reverse) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
        this.centerX = centerX;
        this.centerY = centerY;
        this.depth = depth;
        this.reverse = reverse;
    }

    @Override
    public void initialize(int width, int height, int parentWidth,
            int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees;
        // Linear in interpolated time: from 0 to 90 degrees at time 0.5 gives 45.
        float degrees = fromDegrees
                + ((toDegrees - fromDegrees) * interpolatedTime);

        final float centerX = this.centerX;
        final float centerY = this.centerY;
        final Camera camera = this.camera;

        final Matrix matrix = t.getMatrix();

        // save and restore keep each frame's translate and rotate from piling up on the shared
        // camera.
        camera.save();
        // With reverse the Z offset grows from 0 to depth, otherwise it shrinks from depth to 0;
        // with depth 300 both give 150 at time 0.5.
        if (reverse) {
            camera.translate(0, 0, depth * interpolatedTime);
        } else {
            camera.translate(0, 0, depth * (1 - interpolatedTime));
        }
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();

        // Shifting the pivot to the origin before the camera matrix and back after makes the
        // rotation turn about (centerX, centerY) instead of the top-left corner.
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
