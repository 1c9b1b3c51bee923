/*
 * Fills a grid of row_place cells from two parallel collections. The name array sets the cell
 * count and the text, and the bitmap list is read at the same index. Both are held by reference.
 * Cells are recycled through a ViewHolder, and each bind sets both the image and the text, so a
 * reused cell keeps nothing of the cell it showed before.
 */
package com.melneno.app.truecallerid.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melneno.app.truecallerid.R;

import java.util.ArrayList;

/**
 * Grid cells of nearby place categories: one cell per name, with the bitmap at the same index.
 * A name without a bitmap (missing or undecodable file) shows a stock map icon instead.
 */
public class PlaceAdapter extends BaseAdapter {

    private Context context;
    private ArrayList<Bitmap> images;
    private String[] names;
    private LayoutInflater inflater;

    public PlaceAdapter(Context context, ArrayList<Bitmap> images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The name array alone decides the count. A shorter bitmap list does not shrink the grid;
        // the extra cells just get the fallback icon.
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.row_place, parent, false);
            holder = new ViewHolder();
            holder.imgPlace = convertView.findViewById(R.id.imgPlace);
            holder.txtPlace = convertView.findViewById(R.id.txtPlace);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // This bounds check avoids an IndexOutOfBoundsException. With 5 names and 3 bitmaps,
        // positions 3 and 4 get null here and take the stock icon.
        Bitmap bitmap = position < images.size() ? images.get(position) : null;
        // Both branches set an image, so a recycled cell never keeps the bitmap of the place it
        // showed before.
        if (bitmap != null) {
            holder.imgPlace.setImageBitmap(bitmap);
        } else {
            holder.imgPlace.setImageResource(android.R.drawable.ic_dialog_map);
        }
        holder.txtPlace.setText(names[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView imgPlace;
        TextView txtPlace;
    }
}
