/*
 * ViewHolder that finds child views by id once and caches them in a SparseArray; the typed getters
 * cast the cached view. setImageByUrlCir10 loads a URL with Glide, center-crops it, then rounds
 * its corners through the nested RoundTransform, whose radius is 10 dp converted to pixels.
 */
package com.garbelio.library.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * 通用 ViewHolder，按 id 缓存子 View
 */
public class MyRecylerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Keyed by view id; filled lazily by getView.
     */
    private final SparseArray<View> views = new SparseArray<>();

    public MyRecylerViewHolder(View itemView) {
        super(itemView);
    }

    public View getView(int id) {
        View view = views.get(id);
        // A stored null reads back as a miss, so an id that is not found is looked up again on
        // each call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public TextView getTextView(int id) {
        // The typed getters throw ClassCastException when the id belongs to another view type.
        return (TextView) getView(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) getView(id);
    }

    public CheckBox getCheckBox(int id) {
        return (CheckBox) getView(id);
    }

    public LinearLayout getLinearLayout(int id) {
        return (LinearLayout) getView(id);
    }

    public EditText getEditText(int id) {
        return (EditText) getView(id);
    }

    public FrameLayout getFrameLayout(int id) {
        return (FrameLayout) getView(id);
    }

    public void setText(int id, String text) {
        getTextView(id).setText(text);
    }

    /**
     * 圆角 10 的网络图片
     */
    public void setImageByUrlCir10(Context context, int id, String url) {
        // CenterCrop runs first, so the corners are rounded on the cropped bitmap that fills the
        // ImageView.
        Glide.with(context).load(url).transform(new CenterCrop(context), new RoundTransform(context, 10)).into(getImageView(id));
    }

    private static class RoundTransform extends BitmapTransformation {
        private final float radius;

        RoundTransform(Context context, int dp) {
            super(context);
            // dp becomes pixels through screen density: 10 dp at density 3.0 gives a 30 px radius.
            radius = context.getResources().getDisplayMetrics().density * dp;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The output has the input's size; ARGB_8888 keeps the alpha channel, so the corners
            // outside the rounded rectangle stay transparent.
            Bitmap result = Bitmap.createBitmap(toTransform.getWidth(), toTransform.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(result).drawRoundRect(new RectF(0, 0, result.getWidth(), result.getHeight()), radius, radius, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide uses this id to tell cached results apart, so radii from different densities
            // get different keys.
            return "round" + radius;
        }
    }
}
