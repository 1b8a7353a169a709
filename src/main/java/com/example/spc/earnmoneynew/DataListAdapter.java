/*
 * Shows a list whose rows come from three parallel arrays of resource ids, one row per index. Each
 * holder inflates app_list_row, and binding sets the row's subtitle, title and icon from the
 * arrays at that position. A tap on a row hands its position to the callback given through
 * setItemClickListener.
 */
package com.example.spc.earnmoneynew;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DataListAdapter extends RecyclerView.Adapter<DataListAdapter.ViewHolder>
{
    /**
     * All three arrays are read by the same index, so TitleList and SubTitleList must be at least
     * as long as ImageList, which alone sets the item count.
     */
    int[] ImageList,TitleList,SubTitleList;
    /**
     * Must be set through setItemClickListener before any row is tapped, since the click handler
     * calls it with no null check.
     */
    private SingleCallback<Integer> mSingleCallback;


    public DataListAdapter(Context context, int[] app_icon, int[] app_title, int[] app_subtitle)
    {
        this.ImageList = app_icon;
        this.TitleList = app_title;
        this.SubTitleList = app_subtitle;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_row,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position)
    {
        holder.task_subtitle.setText(SubTitleList[position]);
        holder.task_title.setText(TitleList[position]);
        holder.task_img.setImageResource(ImageList[position]);
        // The listener captures the position from this bind, and rebinding a recycled holder
        // replaces it.
        holder.list_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                mSingleCallback.onSingleCallback(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ImageList.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
    {
        TextView task_subtitle,task_title;
        ImageView task_img;
        LinearLayout list_row;

        public ViewHolder(@NonNull View itemView)
        {
            super(itemView);
            task_subtitle = (TextView)itemView.findViewById(R.id.task_subtitle);
            task_title = (TextView)itemView.findViewById(R.id.task_title);
            list_row = (LinearLayout) itemView.findViewById(R.id.list_row);
            task_img = (ImageView)itemView.findViewById(R.id.task_img);
        }
    }

    public void setItemClickListener(SingleCallback<Integer> callbackPosition)
    {
        this.mSingleCallback = callbackPosition;
    }
}
