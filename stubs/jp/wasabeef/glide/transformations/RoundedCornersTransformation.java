// Stand-in for glide-transformations 2.x (Glide 3 line), jp.wasabeef.glide.transformations.
// RoundedCornersTransformation: rounds the chosen corners (inside a margin) and clips the rest.
package jp.wasabeef.glide.transformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        ALL, TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT, TOP, BOTTOM, LEFT, RIGHT,
        OTHER_TOP_LEFT, OTHER_TOP_RIGHT, OTHER_BOTTOM_LEFT, OTHER_BOTTOM_RIGHT,
        DIAGONAL_FROM_TOP_LEFT, DIAGONAL_FROM_TOP_RIGHT
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(Context context, int radius, int margin, CornerType cornerType) {
        super(context);
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
        int width = source.getWidth();
        int height = source.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        RectF rect = new RectF(margin, margin, width - margin, height - margin);
        float r = radius;
        boolean tl = rounded(CornerType.TOP_LEFT);
        boolean tr = rounded(CornerType.TOP_RIGHT);
        boolean bl = rounded(CornerType.BOTTOM_LEFT);
        boolean br = rounded(CornerType.BOTTOM_RIGHT);
        float[] radii = {tl ? r : 0, tl ? r : 0, tr ? r : 0, tr ? r : 0, br ? r : 0, br ? r : 0, bl ? r : 0, bl ? r : 0};
        Path path = new Path();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private boolean rounded(CornerType corner) {
        switch (cornerType) {
            case ALL:
                return true;
            case TOP:
                return corner == CornerType.TOP_LEFT || corner == CornerType.TOP_RIGHT;
            case BOTTOM:
                return corner == CornerType.BOTTOM_LEFT || corner == CornerType.BOTTOM_RIGHT;
            case LEFT:
                return corner == CornerType.TOP_LEFT || corner == CornerType.BOTTOM_LEFT;
            case RIGHT:
                return corner == CornerType.TOP_RIGHT || corner == CornerType.BOTTOM_RIGHT;
            case OTHER_TOP_LEFT:
                return corner != CornerType.TOP_LEFT;
            case OTHER_TOP_RIGHT:
                return corner != CornerType.TOP_RIGHT;
            case OTHER_BOTTOM_LEFT:
                return corner != CornerType.BOTTOM_LEFT;
            case OTHER_BOTTOM_RIGHT:
                return corner != CornerType.BOTTOM_RIGHT;
            case DIAGONAL_FROM_TOP_LEFT:
                return corner == CornerType.TOP_LEFT || corner == CornerType.BOTTOM_RIGHT;
            case DIAGONAL_FROM_TOP_RIGHT:
                return corner == CornerType.TOP_RIGHT || corner == CornerType.BOTTOM_LEFT;
            default:
                return corner == cornerType;
        }
    }

    @Override
    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", margin=" + margin + ", cornerType=" + cornerType + ")";
    }
}
